/*
 * Pages through a list of strings, each page a centered black TextView built in instantiateItem.
 * The view itself serves as the page key. getItemPosition maps a page back to its index by text,
 * so after the list changes and notifyDataSetChanged runs, surviving titles move and missing ones
 * are destroyed.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class StringPagerAdapter extends PagerAdapter {

	private List<String> items;

	public StringPagerAdapter(List<String> items) {
		this.items = items;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		TextView view = new TextView(container.getContext());
		view.setText(items.get(position));
		view.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		view.setTextColor(Color.BLACK);
		view.setTextSize(24f);
		container.addView(view);
		return view;
	}

	@Override
	public int getItemPosition(Object object) {
		String title = ((TextView) object).getText().toString();
		// Example: items go from [A, B, C] to [C, A], so page "A" reports 1 and page "B" gets
		// POSITION_NONE. With duplicate titles, indexOf picks the first match.
		int index = items.indexOf(title);
		if (index >= 0) {
			return index;
		}
		return POSITION_NONE;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object o) {
		return view == o;
	}

	@Override
	public int getCount() {
		// A null list yields zero pages, but getPageTitle and instantiateItem still require a
		// non-null list.
		return items == null ? 0 : items.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return items.get(position);
	}
}
