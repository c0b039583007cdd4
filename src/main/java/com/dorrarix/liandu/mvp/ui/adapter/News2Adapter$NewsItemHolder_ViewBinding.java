/*
 * Fills each view field of a News2Adapter.NewsItemHolder from its row layout and clears them again
 * later. The constructor looks up every id under the given source view and stores the holder, so
 * unbind can later null the same eleven fields. TextView, ImageView and LinearLayout fields are
 * also type-checked during lookup. unbind can run only once per binding: a second call finds the
 * stored holder gone and throws.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class News2Adapter$NewsItemHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are bound here. unbind sets it to null, which marks this binding as
     * released.
     */
    private News2Adapter.NewsItemHolder target;

    @UiThread
    public News2Adapter$NewsItemHolder_ViewBinding(News2Adapter.NewsItemHolder target, View source) {
        this.target = target;

        // Each lookup is required. Butter Knife's Utils throws if the id is missing under source,
        // and its message uses the quoted field name. A layout lacking any of these ids therefore
        // fails here rather than later with a null field.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_editor = Utils.findRequiredViewAsType(source, R.id.tv_editor, "field 'tv_editor'", TextView.class);
        target.tv_viewnum = Utils.findRequiredViewAsType(source, R.id.tv_viewnum, "field 'tv_viewnum'", TextView.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.iv_stick = Utils.findRequiredViewAsType(source, R.id.iv_stick, "field 'iv_stick'", ImageView.class);
        target.iv_hot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'iv_hot'", ImageView.class);
        // ll_item and v_segmentation are declared as plain View, so no type check is made for
        // them.
        target.ll_item = Utils.findRequiredView(source, R.id.ll_item, "field 'll_item'");
        target.v_segmentation = Utils.findRequiredView(source, R.id.v_segmentation, "field 'v_segmentation'");
        target.iv_original = Utils.findRequiredViewAsType(source, R.id.iv_original, "field 'iv_original'", ImageView.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the holder into a local before resetting the field, so the nulling below still
        // has its target.
        News2Adapter.NewsItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_editor = null;
        target.tv_viewnum = null;
        target.iv_img = null;
        target.tv_time = null;
        target.iv_stick = null;
        target.iv_hot = null;
        target.ll_item = null;
        target.v_segmentation = null;
        target.iv_original = null;
        target.ll_content = null;
    }
}
