/*
 * Renders Events.ListBean items in the item_events layout as rows with a title, image, start date,
 * nation, city, formatted price and status badge. The base adapter gets the layout from
 * getLayoutId and one NewsItemHolder per row from getHolder, then binds items through setData.
 * setData stores the item as ll_item's tag, so onClick can pass it to an EventItemClickListener.
 * onRelease asks the image loader to clear iv_img.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.model.entity.Events;
import com.dorrarix.liandu.util.TimeFormatHelper;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

public class EventsAdapter extends DefaultAdapter<Events.ListBean> {
    /**
     * Optional; taps are dropped while it is null.
     */
    private EventItemClickListener listener;

    public void setOnItemClickListener(EventItemClickListener listener) {
        this.listener = listener;
    }

    public interface EventItemClickListener {
        /**
         * Receives the tapped row's event, read back from ll_item's tag.
         */
        void onItemClick(View view, Events.ListBean bean);
    }

    public EventsAdapter(List<Events.ListBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<Events.ListBean> getHolder(View view, int viewType) {
        return new NewsItemHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        // One layout is used for all view types.
        return R.layout.item_events;
    }

    class NewsItemHolder extends BaseHolder<Events.ListBean> {
        private com.jess.arms.di.component.AppComponent appComponent;
        private com.jess.arms.http.imageloader.ImageLoader imageLoader;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.ll_item)
        View ll_item;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_country)
        TextView tv_country;
        @BindView(R.id.tv_city)
        TextView tv_city;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_status)
        TextView tv_status;

        NewsItemHolder(View itemView) {
            super(itemView);
            // The application context must be a com.jess.arms.base.App, or the cast throws
            // ClassCastException.
            com.jess.arms.base.App application = (com.jess.arms.base.App) itemView.getContext().getApplicationContext();
            appComponent = application.getAppComponent();
            imageLoader = appComponent.imageLoader();
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                switch (v.getId()) {
                    case R.id.ll_item:
                        LogUtils.i(v.getTag());
                        listener.onItemClick(v, (Events.ListBean) v.getTag());
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        protected void onRelease() {
            com.jess.arms.http.imageloader.glide.ImageConfigImpl.Builder builder = com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder();
            // iv_img is the only view this holder loads through the image loader, so it is the
            // only view cleared.
            builder.imageViews(new ImageView[]{iv_img});
            imageLoader.clear(appComponent.application(), builder.build());
        }

        @Override
        public void setData(Events.ListBean data, int position) {
            // The tag and listener are reset on each bind, so a recycled row reports the item it
            // currently shows.
            ll_item.setTag(data);
            ll_item.setOnClickListener(this);
            tv_title.setText(data.getTitle());
            // feeType 1 means a priced event and builds a price string; any other value shows a
            // fixed label instead of a price.
            if (data.getFeeType() == 1) {
                String temp;
                // Whole amounts drop the decimal part: 12.0 becomes "12" through the long cast,
                // while 12.5 stays "12.5".
                if (data.getFeeNum() % 1.0 == 0) {
                    temp = String.valueOf((long) data.getFeeNum());
                } else {
                    temp = String.valueOf(data.getFeeNum());
                }
                // Units 0 and 1 both put ¥ in front, 2 puts $ in front, and 3 and 4 append BTC and
                // ETH; any other unit leaves the bare number. For example, 12.5 with unit 3 gives
                // "12.5BTC".
                switch (data.getFeeUnit()) {
                    case 0:
                        temp = "¥" + temp;
                        break;
                    case 1:
                        temp = "¥" + temp;
                        break;
                    case 2:
                        temp = "$" + temp;
                        break;
                    case 3:
                        temp = temp + "BTC";
                        break;
                    case 4:
                        temp = temp + "ETH";
                        break;
                }

                tv_price.setText(temp);
            } else {
                tv_price.setText("免费");
            }
            // startTime is read as epoch milliseconds and printed with
            // TimeFormatHelper.monthDayFormat.
            tv_time.setText(TimeUtils.millis2String(data.getStartTime(), TimeFormatHelper.monthDayFormat));
            tv_country.setText(data.getNation());
            tv_city.setText(data.getCity());
            // A missing image URL sets the placeholder drawable directly; otherwise the image
            // loads with 4 px rounded corners and the same drawable as its placeholder.
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                com.jess.arms.http.imageloader.glide.ImageConfigImpl.Builder builder = com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder();
                builder.transformation(new RoundedCorners(4));
                builder.placeholder(R.drawable.activity_list_img_placeholder);
                builder.url(data.getImageUrl());
                builder.imageView(iv_img);
                imageLoader.loadImage(appComponent.application(), builder.build());
            } else {
                iv_img.setImageResource(R.drawable.activity_list_img_placeholder);
            }
            // Status values -1, 1 and 2 each set the text, background and text colour together;
            // any other status leaves the badge as it was last set.
            if (data.getStatus() == -1) {
                tv_status.setText("已结束");
                tv_status.setBackgroundResource(R.drawable.bg_eeeeee_arc2);
                tv_status.setTextColor(tv_status.getContext()
                        .getResources()
                        .getColor(R.color.color_333333));
            } else if (data.getStatus() == 1) {
                tv_status.setText("报名中");
                tv_status.setBackgroundResource(R.drawable.bg_arc2);
                tv_status.setTextColor(tv_status.getContext()
                        .getResources()
                        .getColor(R.color.white));
            } else if (data.getStatus() == 2) {
                tv_status.setText("进行中");
                tv_status.setBackgroundResource(R.drawable.bg_arc2);
                tv_status.setTextColor(tv_status.getContext()
                        .getResources()
                        .getColor(R.color.white));
            }
        }
    }
}
