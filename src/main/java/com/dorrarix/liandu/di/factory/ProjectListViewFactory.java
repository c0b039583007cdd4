/*
 * Supplies the NewsListView held by a ProjectListModule, reading it through getView on every get
 * rather than capturing it at construction.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.contract.NewsListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProjectListViewFactory implements Factory<NewsListView> {
  private final ProjectListModule module;

  public ProjectListViewFactory(ProjectListModule module) {
    this.module = module;
  }

  @Override
  public NewsListView get() {
    // Returns the NewsListView passed to ProjectListModule's constructor; null throws NullPointerException.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; a null module is stored unchecked and fails at the first
   * get.
   */
  public static ProjectListViewFactory create(ProjectListModule module) {
    return new ProjectListViewFactory(module);
  }
}
