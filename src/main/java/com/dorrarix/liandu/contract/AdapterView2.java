/*
 * View contract whose only added member takes a DefaultAdapter from its caller.
 */
package com.dorrarix.liandu.contract;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IView;

public interface AdapterView2 extends IView {
    void setAdapter(DefaultAdapter adapter);
}
