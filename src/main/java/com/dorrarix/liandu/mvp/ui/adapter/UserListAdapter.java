package com.dorrarix.liandu.mvp.ui.adapter;

import android.view.View;

import com.dorrarix.liandu.mvp.model.entity.User;
import com.dorrarix.liandu.mvp.ui.holder.UserItemHolder;
import com.jess.arms.base.f_2;
import com.jess.arms.base.g;

import java.util.List;

public class UserListAdapter extends g<User> {

	public UserListAdapter(List<User> infos) {
		super(infos);
	}

	@Override
	public f_2<User> a(View view, int viewType) {
		return new UserItemHolder(view);
	}

	/**
	 * Every position uses the same row layout, so viewType never varies.
	 */
	@Override
	public int b(int position) {
		return com.dorrarix.liandu.R.layout.recycle_list;
	}

}
