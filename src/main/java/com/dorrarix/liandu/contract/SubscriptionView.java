package com.dorrarix.liandu.contract;

import com.jess.arms.mvp.c_2;

/**
 * Declares no members of its own; everything comes from c_2.
 */
public interface SubscriptionView  extends c_2 {

}
