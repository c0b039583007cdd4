// Stand-in for youth Banner 1.4.x (com.youth.banner): the page-click listener.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position: index of the clicked image in the list given to setImages (from 0). */
    void OnBannerClick(int position);
}
