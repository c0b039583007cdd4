/*
 * Lists search results in a single article layout and marks the searched keyword in each title.
 * setKeyword stores the term on the adapter, and every holder reads it during setData. It must be
 * set to a non-empty value before rows bind, because setData returns at once otherwise. Each bind
 * tags ll_item with its bean and makes the holder its click handler, so onClick can pass that bean
 * to the optional listener.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.app.Application;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.model.entity.Search;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jess.arms.http.imageloader.ImageLoader;

import java.util.List;

/**
 * 搜索结果列表适配器
 */
public class SearchListAdapter extends DefaultAdapter<Search.ListBean> {

    private SearchItemClickListener itemClickListener;
    /**
     * Read at bind time, so a change only affects rows bound afterwards.
     */
    private String keyword;


    public interface SearchItemClickListener {
        void onItemClick(View view, Search.ListBean listBean);
    }

    public SearchListAdapter(List<Search.ListBean> infos) {
        super(infos);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_index;
    }

    @Override
    public BaseHolder<Search.ListBean> getHolder(View view, int viewType) {
        return new NewsItemHolder(view);
    }

    public void setItemClickListener(SearchItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    class NewsItemHolder extends BaseHolder<Search.ListBean> {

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

        NewsItemHolder(View view) {
            super(view);
            this.appComponent = ((App) view.getContext().getApplicationContext()).getAppComponent();
            this.imageLoader = appComponent.imageLoader();
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        itemClickListener.onItemClick(view, (Search.ListBean) view.getTag());
                        break;
                }
            }
        }

        @Override
        public void setData(Search.ListBean data, int position) {

            // With no keyword nothing below runs, and the row keeps any text, tag, click handler
            // and image from a previous bind.
            if (TextUtils.isEmpty(keyword)) return;

            ll_item.setTag(data);
            ll_item.setOnClickListener(this);


            // highlight the first occurrence of the keyword in the title
            int i = data.getTitle().indexOf(keyword);
            // getTitle must be non-null here, and the match is case-sensitive. The span covers i
            // up to i plus the keyword length, exclusive. For title "Hello world" and keyword
            // "world", i is 6 and the end is 11, so characters 6 to 10 take the color_ff893c
            // color. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncolored.
            if (i >= 0){
                int endtIndex = i + keyword.length();
                SpannableString spannableString = new SpannableString(data.getTitle());
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(appComponent.application().getResources().getColor(R.color.color_ff893c));
                spannableString.setSpan(colorSpan, i, endtIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_title.setText(spannableString);
            }else {
                tv_title.setText(data.getTitle());
            }
            tv_editor.setText(data.getEditor());
            tv_viewnum.setText(data.getViewNum() + "人阅读");
            // Elapsed time relative to now is formatted by utilcode's TimeUtils.
            tv_time.setText(TimeUtils.getFriendlyTimeSpanByNow(data.getCreatedAt()));

            // Each badge is set both ways: originalType 2, isHot 1 and isStick 1 show their icons,
            // and any other value hides them. This resets what a reused row showed before.
            if (data.getOriginalType() == 2) {
                iv_original.setVisibility(View.VISIBLE);
            } else {
                iv_original.setVisibility(View.GONE);
            }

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

            // hide the time when all three badges are shown
            if (data.getIsHot() == 1 && data.getIsStick() == 1 && data.getOriginalType() == 2){
                tv_time.setVisibility(View.GONE);
            }else {
                tv_time.setVisibility(View.VISIBLE);
            }


            // With an image URL the cover is loaded with 4-pixel rounded corners and no
            // placeholder during loading. The placeholder appears only when the URL is empty.
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                Application application = appComponent.application();
                com.jess.arms.http.imageloader.glide.ImageConfigImpl.Builder configBuilder = com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder();
                configBuilder.transformation(new RoundedCorners(4));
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
}
