/*
 * Builds the RecyclerView adapter for the user list. get() pulls a list from the injected
 * provider, hands it to RecyclerModule.createAdapter, which wraps it in a UserListAdapter, and
 * throws NullPointerException if the result is null. Nothing runs until get() is called.
 */
package com.dorrarix.liandu.di.factory;

import android.support.v7.widget.RecyclerView;

import com.dorrarix.liandu.mvp.model.entity.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class AdapterFactory implements Factory<RecyclerView.Adapter> {
  private final RecyclerModule module;
  private final Provider<List<User>> userListProvider;

  public AdapterFactory(RecyclerModule module, Provider<List<User>> userListProvider) {
    this.module = module;
    this.userListProvider = userListProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    RecyclerView.Adapter provided = module.createAdapter(userListProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static AdapterFactory create(RecyclerModule module, Provider<List<User>> userListProvider) {
    return new AdapterFactory(module, userListProvider);
  }
}
