/*
 * Binds User entries to list rows, creating a UserItemHolder for every row view; the list itself
 * goes to DefaultAdapter.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.view.View;

import com.dorrarix.liandu.mvp.model.entity.User;
import com.dorrarix.liandu.mvp.ui.holder.UserItemHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class UserListAdapter extends DefaultAdapter<User> {

	public UserListAdapter(List<User> infos) {
		super(infos);
	}

	@Override
	public BaseHolder<User> getHolder(View view, int viewType) {
		return new UserItemHolder(view);
	}

	@Override
	public int getLayoutId(int position) {
		// Every position uses the same layout, so viewType carries no distinction for getHolder.
		return com.dorrarix.liandu.R.layout.recycle_list;
	}

}
