/*
 * ButterKnife binder for ListBaseActivity: the constructor finds the list and empty views in the
 * given root view and assigns them to the activity, and unbind clears those fields and the target.
 */
package com.dorrarix.liandu.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;
import com.jcodecraeer.xrecyclerview.XEmptyView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ListBaseActivity_ViewBinding implements Unbinder {
    private ListBaseActivity target;

    @UiThread
    public ListBaseActivity_ViewBinding(ListBaseActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type, naming the field in the
        // message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", XRecyclerView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", XEmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListBaseActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.ll_empty = null;

    }
}
