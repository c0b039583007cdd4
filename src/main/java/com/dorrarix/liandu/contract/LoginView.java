/*
 * Marker view contract that adds no members to IView.
 */
package com.dorrarix.liandu.contract;

import com.jess.arms.mvp.IView;

public interface LoginView extends IView {

}
