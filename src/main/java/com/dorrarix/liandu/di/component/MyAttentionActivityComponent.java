/*
 * Declares one entry point that fills a MyAttentionActivity's injected members.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.MyAttentionActivity;

public interface MyAttentionActivityComponent {
    void inject(MyAttentionActivity activity);
}
