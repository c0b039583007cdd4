/*
 * Shows Fresh.ListBean items through the jess.arms DefaultAdapter, with one NewsItemHolder per row
 * built on the item_fresh layout. setData fills each row's text, colours and group header from its
 * bean. It also stores the bean as the tag of the share, agree and oppose views, so the click
 * handler can read it back. Clicks go from the holder's onClick to the ActionListener set with
 * setListener; until one is set, clicks are ignored.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.model.entity.Fresh;
import com.dorrarix.liandu.util.TimeFormatHelper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class FreshListAdapter extends DefaultAdapter<Fresh.ListBean> {
    /**
     * Read at click time, not at bind time, so a listener set after rows are shown still receives
     * their clicks.
     */
    private ActionListener listener;

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public FreshListAdapter(List<Fresh.ListBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<Fresh.ListBean> getHolder(View v, int viewType) {
        // Every view type gets the same holder, matching the single layout returned by
        // getLayoutId.
        return new NewsItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_fresh;
    }

    class NewsItemHolder extends BaseHolder<Fresh.ListBean> {
        @BindView(R.id.tv_content)
        TextView tv_content;

       @BindView(R.id.tv_share)
        TextView tv_share;

        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.tv_top_time)
        TextView tv_top_time;

        @BindView(R.id.rl_group)
        RelativeLayout rl_group;

        @BindView(R.id.tv_agree)
        TextView tv_agree;

        @BindView(R.id.tv_oppose)
        TextView tv_oppose;

        @BindView(R.id.ll_oppose)
        LinearLayout ll_oppose;

        @BindView(R.id.ll_agree)
        LinearLayout ll_agree;


        @BindView(R.id.tv_agree_hint)
        TextView tv_agree_hint;

        @BindView(R.id.tv_oppose_hint)
        TextView tv_oppose_hint;

        private AppComponent appComponent;
        NewsItemHolder(View itemView) {
            super(itemView);
            // The application context is cast to App, so an application class that doesn't
            // implement it throws ClassCastException as the holder is created.
            appComponent = ((App)itemView.getContext().getApplicationContext()).getAppComponent();
        }

        @Override
        public void onClick(View view) {
            // With no listener set, the click is dropped before its view id is checked.
            if (listener == null) return;
            switch (view.getId()) {
                case R.id.tv_share:
                    // Share passes only the clicked view; the row's bean is reachable through that
                    // view's tag, set in setData.
                    listener.onShareClick(view);
                    break;

                case R.id.ll_agree:
                    // The tag is the bean that setData stored for this row, so the cast holds once
                    // the holder has been bound.
                    listener.onAgreeClick((Fresh.ListBean)view.getTag());
                    break;

                case R.id.ll_oppose:
                    listener.onOpposeClick((Fresh.ListBean)view.getTag());
                    break;
            }

        }

        @Override
        protected void onRelease() {

        }


        @Override
        public void setData(Fresh.ListBean info, int position) {

            // Both time strings come from the same getCreatedAt value. One is formatted with the
            // shared timeFormat pattern for the row; the other goes through TimeFormatHelper for
            // the group header.
            String time = TimeUtils.millis2String(info.getCreatedAt(), TimeFormatHelper.timeFormat);

            String top_time = TimeFormatHelper.formatChineseDateWithWeek(info.getCreatedAt());

            String top_content;
            // A non-empty title is placed in front of the content inside 【】 brackets: title "A"
            // and content "B" give "【A】B". A null or empty title leaves only the content.
            if (!TextUtils.isEmpty(info.getTitle()))
                top_content = "【"+info.getTitle()+"】" + info.getContent();
            else
                top_content = info.getContent();

            tv_content.setText(top_content);
            // Listeners and tags are set on every bind, because a recycled holder may have shown
            // another bean. Refreshing the tag keeps clicks reporting this row's bean.
            tv_share.setOnClickListener(this);

            tv_share.setTag(info);

            tv_time.setText(time);
            tv_top_time.setText(top_time);

            // Only the first item of a group shows the group header
            if(position == info.getGroupPosition()){
                rl_group.setVisibility(View.VISIBLE);
            }
            else {
                rl_group.setVisibility(View.GONE);
            }


            // Only the value 1 marks an item as important; any other value gets the normal colour.
            // Both branches set the colour, so a recycled row never keeps the previous item's
            // colour.
            if (info.getIsImportant() == 1) {
                tv_content.setTextColor(tv_content.getContext().getResources().getColor(R.color.color_ff893c));
                tv_time.setTextColor(tv_content.getContext().getResources().getColor(R.color.color_ff893c));
            } else {
                tv_content.setTextColor(tv_content.getContext().getResources().getColor(R.color.color_333333));
                tv_time.setTextColor(tv_content.getContext().getResources().getColor(R.color.color_333333));
            }
            // These colours are read through the application's resources once per bind. A set
            // agree or oppose flag greys that pair with selectColor; otherwise the pair gets
            // defaultColor.
            int selectColor = appComponent.application().getResources().getColor(R.color.color_aaaaaa);
            int defaultColor = appComponent.application().getResources().getColor(R.color.color_222222);
            if (info.isAgree()){
                tv_agree_hint.setTextColor(selectColor);
                tv_agree.setTextColor(selectColor);
            }
            else {
                tv_agree_hint.setTextColor(defaultColor);
                tv_agree.setTextColor(defaultColor);
            }

            if (info.isOppose()){
                tv_oppose_hint.setTextColor(selectColor);
                tv_oppose.setTextColor(selectColor);
            }
            else {
                tv_oppose_hint.setTextColor(defaultColor);
                tv_oppose.setTextColor(defaultColor);
            }
            // The +"" turns each count into a string, so setText receives text rather than an int,
            // which TextView would treat as a resource id.
            tv_agree.setText(info.getAgree()+"");
            tv_oppose.setText(info.getOppose()+"");

            ll_agree.setOnClickListener(this);
            ll_oppose.setOnClickListener(this);


            ll_agree.setTag(info);
            ll_oppose.setTag(info);


        }
    }

    /**
     * The agree and oppose callbacks receive the row's bean; the share callback receives only the
     * view.
     */
    public interface ActionListener {
        void onShareClick(View v);
        void onOpposeClick(Fresh.ListBean info);
        void onAgreeClick(Fresh.ListBean info);
    }
}
