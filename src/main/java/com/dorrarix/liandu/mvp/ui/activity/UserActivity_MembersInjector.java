/*
 * Sets UserActivity's permission helper, RecyclerView layout manager and adapter fields from three
 * providers held since construction. injectMembers pulls one value from each provider in the order
 * permissions, layout manager, adapter, and passes each to a static setter. The static setters can
 * also be called on their own with values already in hand.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class UserActivity_MembersInjector implements MembersInjector<UserActivity> {
  /**
   * Providers are stored rather than values, so whether a call receives a fresh or a shared
   * instance is decided by each provider itself.
   */
  private final javax.inject.Provider<RxPermissions> rxPermissionsProvider;

  private final javax.inject.Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private final javax.inject.Provider<RecyclerView.Adapter> adapterProvider;

  public UserActivity_MembersInjector(javax.inject.Provider<RxPermissions> rxPermissionsProvider,
      javax.inject.Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      javax.inject.Provider<RecyclerView.Adapter> adapterProvider) {
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Fills all three fields from the providers, each asked once per call.
   */
  @Override
  public void injectMembers(UserActivity instance) {
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectRxPermissions(UserActivity instance,
      RxPermissions rxPermissions) {
    // Writes the field directly, so UserActivity's field must be visible from this package.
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
