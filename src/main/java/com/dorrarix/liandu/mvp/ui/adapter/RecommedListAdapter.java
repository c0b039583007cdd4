/*
 * Shows search recommendations as a mix of two row kinds chosen per item. Type 0 inflates an
 * empty-result row with a fixed message; type 1 inflates an article row with title, editor, read
 * count, relative time, badges and a cover image. getItemViewType reads the type from each bean,
 * and getLayoutId and getHolder map it to a layout and a holder class, so all three must agree on
 * the same numbers. Article rows tag ll_item with their bean and register the holder as its click
 * handler; onClick reads the tag back and hands it to the optional listener.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.util.TimeFormatHelper;
import com.dorrarix.liandu.mvp.model.entity.Search;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jess.arms.http.imageloader.ImageLoader;

import java.util.List;

/**
 * 搜索推荐列表适配器
 */
public class RecommedListAdapter extends DefaultAdapter<Search.RecommedListBean> {

    private RecommedItemClickListener itemClickListener;

    public interface RecommedItemClickListener {
        void onItemClick(View view, Search.RecommedListBean newsBean);
    }

    public RecommedListAdapter(List<Search.RecommedListBean> infos) {
        super(infos);
    }

    @Override
    public int getItemViewType(int position) {
        // The cast relies on getInfos holding RecommedListBean items. The bean's own value decides
        // both the layout and the holder used for this position.
        return ((Search.RecommedListBean) getInfos().get(position)).getItemViewType();
    }

    @Override
    public int getLayoutId(int viewType) {
        // Only types 0 and 1 have a layout. Any other value yields 0 here and no holder in getHolder(View,
        // int).
        switch (viewType) {
            case 0:
                return R.layout.item_search_empty;
            case 1:
                return R.layout.item_index;
            default:
                return 0;
        }
    }

    @Override
    public BaseHolder<Search.RecommedListBean> getHolder(View view, int viewType) {
        switch (viewType) {
            case 0:
                return new EmptyItemHolder(view);
            case 1:
                return new NewsItemHolder(view);
            default:
                return null;
        }
    }

    public void setItemClickListener(RecommedItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class NewsItemHolder extends BaseHolder<Search.RecommedListBean> {

        private AppComponent appComponent;
        private ImageLoader imageLoader;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_stick)
        ImageView iv_stick;
        @BindView(R.id.tv_editor)
        TextView tv_editor;
        @BindView(R.id.iv_hot)
        ImageView iv_hot;
        @BindView(R.id.iv_original)
        ImageView iv_original;
        @BindView(R.id.tv_viewnum)
        TextView tv_viewnum;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.ll_content)
        LinearLayout ll_content;
        @BindView(R.id.ll_item)
        View ll_item;
        @BindView(R.id.v_segmentation)
        View v_segmentation;

        NewsItemHolder(View view) {
            super(view);
            // Requires the application context to be an App. The loader is fetched once per holder
            // and reused on every bind.
            this.appComponent = ((App) view.getContext().getApplicationContext()).getAppComponent();
            this.imageLoader = appComponent.imageLoader();
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored while no listener is set. Only ll_item is handled, and its bean
            // comes from the tag written in setData.
            if (itemClickListener != null) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        itemClickListener.onItemClick(view, (Search.RecommedListBean)view.getTag());
                        break;
                }
            }
        }

        @Override
        public void setData(Search.RecommedListBean data, int position) {

            // Tag and click handler are set on every bind, so a reused row reports the bean it
            // currently shows.
            ll_item.setTag(data);
            ll_item.setOnClickListener(this);

            tv_title.setText(data.getTitle());
            // getCreatedAt is passed to the shared relative-time formatter.
            tv_time.setText(TimeFormatHelper.formatRelativeTime(data.getCreatedAt()));
            tv_editor.setText(data.getEditor());
            tv_viewnum.setText(data.getViewNum() + "人阅读");

            // Each badge is switched explicitly both ways: isHot 1 and isStick 1 show their icons,
            // originalType 2 shows the original mark, and any other value hides it. Setting both
            // ways also resets state left by a previous row.
            if (data.getIsHot() == 1) {
                iv_hot.setVisibility(View.VISIBLE);
            } else {
                iv_hot.setVisibility(View.GONE);
            }

            if (data.getIsStick() == 1) {
                iv_stick.setVisibility(View.VISIBLE);
            } else {
                iv_stick.setVisibility(View.GONE);
            }

            if (data.getOriginalType() == 2) {
                iv_original.setVisibility(View.VISIBLE);
            } else {
                iv_original.setVisibility(View.GONE);
            }

            // hide the time when all three badges are shown
            if (data.getIsHot() == 1 && data.getIsStick() == 1 && data.getOriginalType() == 2){
                tv_time.setVisibility(View.GONE);
            }else {
                tv_time.setVisibility(View.VISIBLE);
            }


            // With an image URL the cover is loaded with 4-pixel rounded corners and shows the
            // placeholder until it arrives. Without one the same placeholder is set directly, so
            // the slot never keeps an earlier row's picture.
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                Application application = appComponent.application();
                com.jess.arms.http.imageloader.glide.ImageConfigImpl.Builder configBuilder = com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder();
                configBuilder.transformation(new RoundedCorners(4));
                configBuilder.placeholder(R.drawable.img_placeholder);
                configBuilder.url(data.getImageUrl());
                configBuilder.imageView(iv_img);
                imageLoader.loadImage(application, configBuilder.build());
            } else {
                iv_img.setImageResource(R.drawable.img_placeholder);
            }

        }

        @Override
        protected void onRelease() {

        }
    }

    class EmptyItemHolder extends BaseHolder<Search.RecommedListBean> {

        private AppComponent appComponent;

        @BindView(R.id.tv_title)
        TextView tv_title;

        /**
         * Also requires an App application context.
         */
        EmptyItemHolder(View view) {
            super(view);
            this.appComponent = ((App) view.getContext().getApplicationContext()).getAppComponent();
            appComponent.imageLoader();
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                switch (view.getId()) {

                }
            }
        }

        @Override
        public void setData(Search.RecommedListBean data, int position) {
            // The message is fixed; neither the bean nor the position is read.
            tv_title.setText("暂时没找到你要的东西\n换个关键词试试");
        }

        @Override
        protected void onRelease() {

        }
    }
}
