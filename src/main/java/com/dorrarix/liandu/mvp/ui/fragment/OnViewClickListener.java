/*
 * Callback contract with a single method that receives the clicked View.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

import android.view.View;

public interface OnViewClickListener {
    void onClick2(View view);
}
