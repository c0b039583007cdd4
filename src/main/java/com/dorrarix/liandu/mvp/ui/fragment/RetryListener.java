/*
 * Callback contract whose single no-argument method is called to request a retry.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

public interface RetryListener {
    void onRetry();
}
