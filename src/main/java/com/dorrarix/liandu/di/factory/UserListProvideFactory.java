/*
 * Supplies a List<User> by calling the module's createUserList on every get. A null list throws
 * NullPointerException, while an empty list passes the check unchanged, so consumers always
 * receive a non-null list.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.mvp.model.entity.User;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserListProvideFactory implements Factory<List<User>> {
  private final RecyclerModule module;

  public UserListProvideFactory(RecyclerModule module) {
    this.module = module;
  }

  @Override
  public List<User> get() {
    return Preconditions.checkNotNull(module.createUserList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserListProvideFactory create(RecyclerModule module) {
    return new UserListProvideFactory(module);
  }
}
