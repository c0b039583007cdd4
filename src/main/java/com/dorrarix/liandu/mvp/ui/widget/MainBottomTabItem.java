/*
 * A bottom navigation tab built through its Builder. The Builder collects a title, an icon
 * resource and a checkable flag, and build() creates the tab on the tab_main_bottom_item layout.
 * The base class then drives the tab through initView, isSelectable and setSelected. Selection
 * toggles the selected state of both the text and the icon views, so state-list resources on them
 * can change their look, and a small badge icon can be shown or hidden on its own.
 */
package com.dorrarix.liandu.mvp.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.ui.widget.bottomtab.BottomTabItem;

public class MainBottomTabItem extends BottomTabItem {
    private Builder builder;

    private MainBottomTabItem(Context context) {
        super(R.layout.tab_main_bottom_item, context);
    }

    @Override
    protected void setSelected(boolean selected) {
        TextView tabText = (TextView) findView(R.id.tab_text);
        ImageView tabIcon = (ImageView) findView(R.id.tab_icon);
        tabText.setSelected(selected);
        tabIcon.setSelected(selected);
    }

    @Override
    protected boolean isSelectable() {
        // The flag starts as true, and Builder has no setter for it, so only code in this package
        // can change it.
        return builder.checkable;
    }

    @Override
    protected void initView() {
        TextView tabText = (TextView) findView(R.id.tab_text);
        ImageView tabIcon = (ImageView) findView(R.id.tab_icon);

        // A null or empty title leaves the text that the layout already has.
        if (!TextUtils.isEmpty(builder.title)) {
            tabText.setText(builder.title);
        }

        // An icon of 0 means none was set, so the layout's own image stays.
        if (builder.iconRes != 0) {
            tabIcon.setImageResource(builder.iconRes);
        }
    }

    public void hideSmallIcon() {
        View smallIcon = findView(R.id.tab_small_icon);
        smallIcon.setVisibility(View.GONE);
    }

    public void showSmallIcon() {
        View smallIcon = findView(R.id.tab_small_icon);
        smallIcon.setVisibility(View.VISIBLE);
    }

    public static class Builder {
        String title;
        int iconRes;
        boolean checkable = true;
        Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setIcon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public MainBottomTabItem build() {
            return new MainBottomTabItem(this);
        }
    }

    public MainBottomTabItem(Builder builder) {
        this(builder.context);
        this.builder = builder;

    }
}
