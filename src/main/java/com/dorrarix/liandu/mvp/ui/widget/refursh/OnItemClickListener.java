/*
 * Receives the tapped item's position within the inner adapter.
 */
package com.dorrarix.liandu.mvp.ui.widget.refursh;

public interface OnItemClickListener {
    void onItemClick(int position);
}
