package com.dorrarix.liandu.contract;

import com.jess.arms.mvp.IView;

/**
 * Declares no members of its own; everything comes from IView.
 */
public interface SubscriptionView  extends IView {

}
