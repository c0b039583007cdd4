/*
 * Builds the parts of a user-list screen around a LoadMoreView. The layout manager and
 * RxPermissions both take the activity from view.getActivity(), while the adapter wraps whatever
 * list it is given. LayoutManagerFactory, PermissionsFactory and AdapterFactory call into this
 * class.
 */
package com.dorrarix.liandu.di.factory;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dorrarix.liandu.contract.LoadMoreView;
import com.dorrarix.liandu.contract.UserListApi;
import com.dorrarix.liandu.mvp.model.UserModel;
import com.dorrarix.liandu.mvp.model.entity.User;
import com.dorrarix.liandu.mvp.ui.adapter.UserListAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class RecyclerModule {
  private LoadMoreView view;

  public RecyclerModule(LoadMoreView view) {
    this.view = view;
  }

  /**
   * The span count of 2 places items two per row; a null view makes this call throw
   * NullPointerException.
   */
  RecyclerView.LayoutManager createLayoutManager() {
    return new GridLayoutManager(view.getActivity(), 2);
  }

  RxPermissions createPermissions() {
    return new RxPermissions(view.getActivity());
  }

  /**
   * Each call returns a new, empty ArrayList.
   */
  List<User> createUserList() {
    return new ArrayList<>();
  }

  LoadMoreView getView() {
    return view;
  }

  RecyclerView.Adapter createAdapter(List<User> list) {
    return new UserListAdapter(list);
  }

  UserListApi provideUserModel(UserModel model) {
    return model;
  }


}
