/*
 * Builds one page fragment per category up front and serves them to a ViewPager by position. The
 * type code decides the fragment class. Each fragment gets arguments with the category id and app
 * name, and receives the shared header view through onClick2 before it is stored. getCount reads
 * the category list and getItem reads the prebuilt fragment list; the two line up because the same
 * loop fills them.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.dorrarix.liandu.app.PageTrackVisibleFragment;
import com.dorrarix.liandu.mvp.model.entity.Categorie;
import com.dorrarix.liandu.mvp.ui.fragment.EventsFragment;
import com.dorrarix.liandu.mvp.ui.fragment.IndexItemFragment;
import com.dorrarix.liandu.mvp.ui.fragment.OnViewClickListener;
import com.dorrarix.liandu.mvp.ui.fragment.PolicyFragment;

import java.util.ArrayList;
import java.util.List;

public class CategoryPagerAdapter extends FragmentPagerAdapter {
	private List<Categorie> categories;
	/**
	 * Index i holds the fragment built for categories.get(i), and getItem relies on that pairing.
	 */
	private List<Fragment> fragments = new ArrayList<>();
	private View headerView;

	public CategoryPagerAdapter(FragmentManager fm,
								List<Categorie> categories,
								Activity activity,
								View headerView) {
		super(fm);
		this.categories = categories;
		this.headerView = headerView;
		fragments = new ArrayList<>();
		for (int i = 0; i < categories.size(); i++) {
			Categorie categorie = categories.get(i);

			Bundle bundle = new Bundle();

			PageTrackVisibleFragment visibleFragment;
			OnViewClickListener click;
			// Every type code other than 3 and 4 takes the generic branch. Each branch casts the
			// same instance to OnViewClickListener, so any fragment class used here must implement
			// it or the cast throws ClassCastException.
			if (categorie.getTypeCode() == 3) {
				// 活动页
				visibleFragment = EventsFragment.newInstance();
				click = (EventsFragment) visibleFragment;
			} else if (categorie.getTypeCode() == 4) {
				//政策
				visibleFragment = PolicyFragment.newInstance();
				click = (PolicyFragment) visibleFragment;
			} else {
				visibleFragment = IndexItemFragment.newInstance();
				click = (IndexItemFragment) visibleFragment;
				// Stores the pager index, not the type code, so a generic category at index 2 gets
				// type 2.
				bundle.putInt("type", i);
			}
			bundle.putInt("cid", categorie.getId());
			bundle.putString("pageName", categorie.getNameApp());
			visibleFragment.setArguments(bundle);

			click.onClick2(headerView);
			fragments.add(visibleFragment);
		}
	}

	/**
	 * Skipping super means FragmentPagerAdapter does not detach a fragment whose page leaves the
	 * offscreen range.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		//默认不实现
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
}
