/*
 * Lists NewInfo.MediasBean.ListBean entries, each wrapping a Media, as rows inflated from
 * item_policy. The holder's setData fills in the title, a time, a month-day group header, a
 * rounded cover image and a comment-count footer. It tags both the row and the footer with the
 * Media, so taps reach the listener as onItemClick or onFootClick. The group header shows only on
 * the row whose position equals the item's group position, with extra top margin on the content.
 * The image loader comes from the application component at holder construction, is used to load in
 * setData and is used to clear in onRelease.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.model.entity.Media;
import com.dorrarix.liandu.mvp.model.entity.NewInfo;
import com.dorrarix.liandu.util.TimeFormatHelper;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

/**
 *政策解读
 */
public class PolicyAdapter extends DefaultAdapter<NewInfo.MediasBean.ListBean> {

    /**
     * Both callbacks receive the tapped view and the Media stored in its tag.
     */
    public interface OnPolicyItemClickListener {
        void onItemClick(View view, Media item);

        void onFootClick(View view, Media media);
    }

    /**
     * Null until setOnPolicyClickListener is called; while null, every tap is ignored.
     */
    private OnPolicyItemClickListener clickListener;

    public PolicyAdapter(List<NewInfo.MediasBean.ListBean> infos) {
        super(infos);
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_policy;
    }

    @Override
    public BaseHolder getHolder(View view, int viewType) {
        return new NewsItemHolder(view);
    }

    /**
     * A non-static inner class, so onClick sees the adapter's current clickListener.
     */
    class NewsItemHolder extends BaseHolder<NewInfo.MediasBean.ListBean> {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.ll_item)
        View ll_item;
        @BindView(R.id.tv_MM_dd)
        TextView tv_MM_dd;
        @BindView(R.id.ll_grouping)
        LinearLayout ll_grouping;
        @BindView(R.id.rl_content)
        RelativeLayout rl_content;
        @BindView(R.id.v_first)
        View v_first;
        @BindView(R.id.v_top)
        View v_top;
        @BindView(R.id.ll_foot)
        LinearLayout ll_foot;
        @BindView(R.id.tv_comment)
        TextView tv_comment;

        private com.jess.arms.http.imageloader.ImageLoader imageLoader;
        private com.jess.arms.di.component.AppComponent appComponent;

        NewsItemHolder(View itemView) {
            super(itemView);
            // The application context must be a com.jess.arms.base.App, or this cast throws when a
            // holder is built.
            appComponent = ((com.jess.arms.base.App) itemView.getContext().getApplicationContext()).getAppComponent();
            imageLoader = appComponent.imageLoader();
        }

        @Override
        public void onClick(View v) {
            if (null != clickListener) {
                int id = v.getId();
                // Dispatch is by view id: ll_item goes to onItemClick and ll_foot to onFootClick,
                // and other ids do nothing.
                if (id == R.id.ll_item) {
                    Media item = (Media) v.getTag();
                    clickListener.onItemClick(v, item);
                } else if (id == R.id.ll_foot) {
                    Media media = (Media) v.getTag();
                    clickListener.onFootClick(v, media);
                }
            }
        }

        @Override
        public void setData(NewInfo.MediasBean.ListBean item, int i) {
            // Every line below dereferences media, so each item must carry a non-null Media.
            Media media = item.getMedia();
            //跳转文章详情
            ll_item.setTag(media);
            ll_item.setOnClickListener(this);
            //政策解读
            ll_foot.setTag(media);
            ll_foot.setOnClickListener(this);

            tv_title.setText(media.getTitle());
            // Both texts come from the same createdAt millis: timeFormat for the row time,
            // monthDayFormat for the group header.
            tv_time.setText(TimeUtils.millis2String(media.getCreatedAt(), TimeFormatHelper.timeFormat));
            tv_MM_dd.setText(TimeUtils.millis2String(media.getCreatedAt(), TimeFormatHelper.monthDayFormat));

            // Reset to hidden on every bind so a recycled row does not keep it. The group branch
            // below may show it again.
            v_first.setVisibility(View.GONE);

            // The top spacer appears only on the very first row of the list.
            if (i == 0) {
                v_top.setVisibility(View.VISIBLE);
            } else {
                v_top.setVisibility(View.GONE);
            }

            //是否有分组
            if (i == item.getGroupPosition()) {
                ll_grouping.setVisibility(View.VISIBLE);
                // The new params are copied from ll_grouping's params and applied to rl_content
                // with a 16 dp top and right margin. The else branch sets 0 top, so both branches
                // overwrite params left by recycling.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ll_grouping.getLayoutParams());
                layoutParams.setMargins(0, SizeUtils.dp2px(16.0F), SizeUtils.dp2px(16.0F), 0);
                rl_content.setLayoutParams(layoutParams);

                //且要分组不是第一组
                if (i == 0) {
                    v_first.setVisibility(View.GONE);
                } else {
                    v_first.setVisibility(View.VISIBLE);
                }
            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ll_grouping.getLayoutParams());
                layoutParams.setMargins(0, 0, SizeUtils.dp2px(16.0F), 0);
                rl_content.setLayoutParams(layoutParams);
                ll_grouping.setVisibility(View.GONE);
            }

            // Unlike NewsMoreAdapter, an empty URL keeps the cover visible with the placeholder
            // set directly, which also replaces a stale image on a recycled row.
            if (!TextUtils.isEmpty(media.getImageUrl())) {
                // build the image request for the cover picture and load it
                Application application = appComponent.application();
                com.jess.arms.http.imageloader.glide.ImageConfigImpl.Builder builder = com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder();
                // RoundedCorners takes pixels, so the corner radius is 4 px.
                builder.transformation(new RoundedCorners(4));
                builder.placeholder(R.drawable.img_placeholder);
                builder.url(media.getImageUrl());
                builder.imageView(iv_img);
                imageLoader.loadImage(application, builder.build());
            } else {
                iv_img.setImageResource(R.drawable.img_placeholder);
            }

            // The footer shows only for a positive comment count, for example 5 gives "政策解读（5）".
            // Zero or negative hides it.
            if (media.getCommentNum() > 0) {
                ll_foot.setVisibility(View.VISIBLE);
                tv_comment.setText("政策解读（" + media.getCommentNum() + "）");
            } else {
                ll_foot.setVisibility(View.GONE);
            }
        }

        @Override
        protected void onRelease() {
            // release the image held by the cover view
            Application application = appComponent.application();
            com.jess.arms.http.imageloader.glide.ImageConfigImpl.Builder builder = com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder();
            builder.imageViews(new ImageView[]{iv_img});
            // Clears only iv_img's image and pending load through the same loader used in setData.
            imageLoader.clear(application, builder.build());
        }
    }

    /**
     * Replaces any earlier listener; null stops taps from being forwarded.
     */
    public void setOnPolicyClickListener(OnPolicyItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

}
