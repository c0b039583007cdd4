package com.dorrarix.liandu.mvp.model;

import c.c.b_2;

import com.jess.arms.b.g;

import d.a.a_2;

/**
 * Unlike the other model factories, UserModel needs only the repository manager, so there is one
 * provider.
 */
public final class UserModelFactory implements b_2<UserModel> {
  private final a_2<g> repositoryManagerProvider;

  public UserModelFactory(a_2<g> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UserModel get() {
    // A new UserModel is built on every call.
    return new UserModel(repositoryManagerProvider.get());
  }

  public static UserModelFactory create(a_2<g> repositoryManagerProvider) {
    return new UserModelFactory(repositoryManagerProvider);
  }
}
