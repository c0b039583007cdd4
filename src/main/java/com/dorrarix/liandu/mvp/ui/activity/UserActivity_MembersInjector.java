package com.dorrarix.liandu.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Static setters that assign UserActivity's fields directly, so those fields cannot be private.
 */
public final class UserActivity_MembersInjector implements MembersInjector<UserActivity> {

  public static void injectRxPermissions(UserActivity instance,
      RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  public static void injectLayoutManager(UserActivity instance,
      RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectAdapter(UserActivity instance,
      RecyclerView.Adapter adapter) {
    instance.adapter = adapter;
  }
}
