/*
 * Shows a list of strings in a RecyclerView, one row from R.layout.item per entry. Taps on a row's
 * text are reported to an optional listener, by adapter position. The items list is public and
 * read directly, and the listener is set through setItemClickListener.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrarix.liandu.R;

import java.util.ArrayList;
import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.ItemViewHolder> {

	/**
	 * Holds the caller's list by reference, so changes the caller makes show up after the next
	 * notify call. getItemCount dereferences it, so it must not be null.
	 */
	public ArrayList<String> items = null;

	public StringListAdapter(ArrayList<String> items) {
		this.items = items;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	private OnItemClickListener listener;

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
		return new ItemViewHolder(view);
	}

	public static class ItemViewHolder extends RecyclerView.ViewHolder {
		public TextView textView;

		public ItemViewHolder(View itemView) {
			super(itemView);
			// The text view is looked up once per holder and reused on every rebind.
			textView = (TextView) itemView.findViewById(R.id.text);
		}
	}

	@Override
	public void onBindViewHolder(ItemViewHolder holder, final int position) {
		holder.textView.setText(items.get(position));
		// A new click listener replaces the old one on each bind, capturing the position bound at
		// that moment. Taps are ignored while no listener is set.
		holder.textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onItemClick(position);
				}
			}
		});
	}

	@Override
	public void onBindViewHolder(ItemViewHolder holder, int position, List<Object> payloads) {
		// The default payload overload forwards to the two-argument onBindViewHolder, so partial
		// updates rebind the whole row.
		super.onBindViewHolder(holder, position, payloads);
	}

	public void setItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	public interface OnItemClickListener {
		void onItemClick(int position);
	}
}
