package com.dorrarix.liandu.contract;

import com.jess.arms.base.g;
import com.jess.arms.mvp.IView;

/**
 * Declares only setAdapter, with no refresh or load-more callbacks.
 */
public interface AdapterView2 extends IView {
    void setAdapter(g adapter);
}
