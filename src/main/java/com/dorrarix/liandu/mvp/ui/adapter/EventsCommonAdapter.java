/*
 * Displays EventsShare.ListBean entries in the item_events_common layout: a round avatar,
 * nickname, comment text and, for shared entries, a share line with an optional token amount. The
 * base adapter takes the layout from getLayoutId, creates one NewsItemHolder per row through
 * getHolder, and binds each item with setData. onRelease clears image loads on iv_img. onClick
 * forwards ll_item taps, together with the view's tag, to the listener when one is present.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.model.entity.EventsShare;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class EventsCommonAdapter extends DefaultAdapter<EventsShare.ListBean> {
    /**
     * onClick checks this for null before each use.
     */
    private EventShareClickListener listener;

    public interface EventShareClickListener {
        /**
         * Receives the tapped view and the EventsShare.ListBean read from that view's tag.
         */
        void onItemClick(View view, EventsShare.ListBean bean);
    }

    public EventsCommonAdapter(List<EventsShare.ListBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<EventsShare.ListBean> getHolder(View view, int viewType) {
        return new NewsItemHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The same layout is used for every view type.
        return R.layout.item_events_common;
    }

    class NewsItemHolder extends BaseHolder<EventsShare.ListBean> {
        private com.jess.arms.di.component.AppComponent appComponent;
        private com.jess.arms.http.imageloader.ImageLoader imageLoader;
        @BindView(R.id.ll_share)
        LinearLayout ll_share;
        @BindView(R.id.tv_share)
        TextView tv_share;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_nickname)
        TextView tv_nickname;
        @BindView(R.id.tv_comment)
        TextView tv_comment;

        NewsItemHolder(View itemView) {
            super(itemView);
            // The application context must be a com.jess.arms.base.App, or the cast fails when the
            // holder is created.
            com.jess.arms.base.App application = (com.jess.arms.base.App) itemView.getContext().getApplicationContext();
            appComponent = application.getAppComponent();
            imageLoader = appComponent.imageLoader();
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                switch (v.getId()) {
                    case R.id.ll_item:
                        listener.onItemClick(v, (EventsShare.ListBean) v.getTag());
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        protected void onRelease() {
            com.jess.arms.http.imageloader.glide.ImageConfigImpl.Builder builder = com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder();
            // iv_img is the only view that setData loads through the image loader, so it is the
            // only view cleared here.
            builder.imageViews(new ImageView[]{iv_img});
            imageLoader.clear(appComponent.application(), builder.build());
        }

        @Override
        public void setData(EventsShare.ListBean data, int position) {
            tv_nickname.setText(data.getNickname());
            // A null or empty head image skips the loader and shows user_img; otherwise the avatar
            // is circle-cropped, with user_img shown while loading.
            if (!TextUtils.isEmpty(data.getHeadImage())) {
                com.jess.arms.http.imageloader.glide.ImageConfigImpl.Builder builder = com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder();
                builder.transformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
                builder.placeholder(R.drawable.user_img);
                builder.url(data.getHeadImage());
                builder.imageView(iv_img);
                imageLoader.loadImage(appComponent.application(), builder.build());
            } else {
                iv_img.setImageResource(R.drawable.user_img);
            }
            // share == 1 shows the share row; any other value hides it with GONE, so the row takes
            // up no space.
            if (data.getShare() == 1) {
                ll_share.setVisibility(View.VISIBLE);
                // A positive token appends " +", the amount and the coin type to the fixed text,
                // so token 5 adds " +5" followed by getCoinType(); zero or a negative token shows
                // the fixed text alone.
                if (data.getToken() > 0) {
                    tv_share.setText("成功分享并为公益池助力 +" + data.getToken() + data.getCoinType());
                } else {
                    tv_share.setText("成功分享并为公益池助力");
                }
            } else {
                ll_share.setVisibility(View.GONE);
            }
            // The comment text is set on every bind, whatever the share state.
            tv_comment.setText(data.getComment());
        }
    }
}
