/*
 * Connects SettingActivity's annotated fields and handlers to views in its inflated layout. The
 * constructor finds each required view, stores the fields, and attaches checked-change listeners
 * to the three switches and debounced click listeners to the logout, about and versions views.
 * Each listener only forwards to the matching activity method. unbind nulls the fields and removes
 * every listener, and it can run only once.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * Views that carry listeners are kept here so unbind can detach them.
     */
    private View sw_newView;
    private View sw_mediaView;
    private View sw_subscriptionView;
    private View btn_logoutView;
    private View ll_aboutView;
    private View ll_versionsView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;


        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
        // A single lookup serves both the field and its listener, so the switch in sw_new is the
        // one that calls doNew.
        View view = Utils.findRequiredView(source, R.id.sw_new, "field 'sw_new' and method 'doNew'");
        target.sw_new = Utils.castView(view, R.id.sw_new, "field 'sw_new'", Switch.class);
        sw_newView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.doNew(p0,p1);
        }
        });
        view = Utils.findRequiredView(source, R.id.sw_media, "field 'sw_media' and method 'doFlash'");
        target.sw_media = Utils.castView(view, R.id.sw_media, "field 'sw_media'", Switch.class);
        sw_mediaView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.doFlash(p0,p1);
        }
        });
        view = Utils.findRequiredView(source, R.id.sw_subscription, "field 'sw_subscription' and method 'doSubscription'");
        target.sw_subscription = Utils.castView(view, R.id.sw_subscription, "field 'sw_subscription'", Switch.class);
        sw_subscriptionView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.doSubscription(p0,p1);
        }
        });
        // btn_logout is bound both as a field, for the visibility toggling in initData, and as a
        // debounced click target.
        view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'doLogout'");
        target.btn_logout = Utils.castView(view, R.id.btn_logout, "field 'btn_logout'", Button.class);
        btn_logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
        target.doLogout();
        }
        });


        // ll_subscription is bound only as a field, for visibility, and carries no listener.
        target.ll_subscription = Utils.findRequiredViewAsType(source, R.id.ll_subscription, "field 'll_subscription'", LinearLayout.class);
        // The about and versions rows bind no field; only their clicks are wired.
        view = Utils.findRequiredView(source, R.id.ll_about, "method 'doAbout'");
        ll_aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
        target.doAbout();
        }
        });
        view = Utils.findRequiredView(source, R.id.ll_versions, "method 'doVersions'");
        ll_versionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
        target.doVersions();
        }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // Because target is cleared just below, a repeated unbind fails here instead of touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_title = null;
        target.tv_version = null;
        target.sw_new = null;
        target.sw_media = null;
        target.sw_subscription = null;
        target.btn_logout = null;
        target.ll_subscription = null;
        ((CompoundButton) sw_newView).setOnCheckedChangeListener(null);
        sw_newView = null;
        ((CompoundButton) sw_mediaView).setOnCheckedChangeListener(null);
        sw_mediaView = null;
        ((CompoundButton) sw_subscriptionView).setOnCheckedChangeListener(null);
        sw_subscriptionView = null;
        btn_logoutView.setOnClickListener(null);
        btn_logoutView = null;
        ll_aboutView.setOnClickListener(null);
        ll_aboutView = null;
        ll_versionsView.setOnClickListener(null);
        ll_versionsView = null;
    }
}
