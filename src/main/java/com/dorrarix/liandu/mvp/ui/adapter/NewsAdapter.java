/*
 * Turns a list of feed entries into five kinds of row: article, ad, author strip, recommendation
 * and events block. Each kind has its own holder that fills its views in setData and reports taps
 * through one ItemClickListener held by the adapter. getItemViewType reads an entry and picks a
 * number, and getHolder and getLayoutId map that number to a holder and a layout. Every holder
 * stores the tapped object as the view's tag, and onClick casts it back before calling the
 * listener, so the tag type and the cast type must match. The listener is read at tap time, so it
 * can be set before or after rows are bound.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.model.entity.EventsCommon;
import com.dorrarix.liandu.mvp.model.entity.Media;
import com.dorrarix.liandu.mvp.model.entity.NewInfo;
import com.dorrarix.liandu.util.TimeFormatHelper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jess.arms.http.imageloader.ImageLoader;

import java.util.List;

/**
 * Feed adapter whose row type comes from which field of the list bean is set. The same type number
 * then picks the holder in getHolder(View, int) and the layout in getLayoutId(int).
 */
public class NewsAdapter extends DefaultAdapter<NewInfo.MediasBean.ListBean>{
    /**
     * Shared by all holders. While it is null, every onClick returns without doing anything.
     */
    private ItemClickListener itemClickListener;

    public NewsAdapter(List<NewInfo.MediasBean.ListBean> list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position) {
        // Tests run in a fixed order and the first non-null field wins. An entry with both media
        // and ad is type 1. Author qualifies only when the list is non-empty and its first element
        // is non-null. Example: media null, ad null, author an empty list, recommend set → 4.
        NewInfo.MediasBean.ListBean listBean = getInfos().get(position);
        if(null != listBean.getMedia()){
            return  1;
        }else if(null != listBean.getAd()){
            return  2;
        }else if(null != listBean.getAuthor() && listBean.getAuthor().size() >0 && null != listBean.getAuthor().get(0)){
            return  3;
        }else if(null != listBean.getRecommend()){
            return  4;
        }else if(null != listBean.getEventsCommon()){
            return  5;
        }
        // An entry with none of the five fields also becomes type 1. NewsItemHolder.setData
        // detects the missing media and turns the row's click handling off.
        return 1;
    }

    // Creates the holder for the given view type
    @Override
    public BaseHolder getHolder(View v, int viewType) {
        // These numbers must match getItemViewType and getLayoutId(int). Unknown types get the news holder,
        // just as getLayoutId(int) falls back to item_index.
        switch (viewType){
            case 1:
                return new NewsItemHolder(v);
            case 2:
                return new AdItemHolder(v);
            case 3:
                return new AuthorItemHolder(v);
            case 4:
                return new RecommendItemHolder(v);
            case 5:
                return  new EventsCommonItemHolder(v);
            default:
                return new NewsItemHolder(v);
        }
    }

    /**
     * Article row: title, relative time, editor, view count, three badges and a thumbnail. The
     * whole ll_item area is the tap target.
     */
    class  NewsItemHolder extends BaseHolder<NewInfo.MediasBean.ListBean>{
        @BindView(R.id.ll_item)
        View ll_item;
        @BindView(R.id.tv_title)
         TextView tv_title;
        @BindView(R.id.tv_editor)
         TextView tv_editor;
        @BindView(R.id.tv_viewnum)
         TextView tv_viewnum;
        @BindView(R.id.iv_img)
         ImageView iv_img;
        @BindView(R.id.tv_time)
         TextView tv_time;
        @BindView(R.id.iv_stick)
        ImageView iv_stick;
        @BindView(R.id.iv_hot)
        ImageView iv_hot;
        @BindView(R.id.v_segmentation)
         View v_segmentation;
        @BindView(R.id.iv_original)
         ImageView iv_original;
        @BindView(R.id.ll_content)
         LinearLayout ll_content;

        /**
         * Fetched once in the constructor and reused by every setData and onRelease of this
         * holder.
         */
        private AppComponent appComponent;
        private ImageLoader imageLoader;
        NewsItemHolder(View itemView) {
            super(itemView);
            // The cast throws ClassCastException unless the application object is an App.
            appComponent = ((com.jess.arms.base.App)itemView.getContext().getApplicationContext()).getAppComponent();
            // The same loader instance later clears this holder's image in onRelease.
            imageLoader = appComponent.imageLoader();
        }

        @Override
        public void setData(NewInfo.MediasBean.ListBean data, int position) {
            Media media = data.getMedia();
            // Covers the type-1 fallback for entries without media. Clearing the tag and listener
            // stops a recycled row from reporting the article it showed before.
            if (media == null) {
                ll_item.setTag(null);
                ll_item.setOnClickListener(null);
                return;
            }
            // onClick reads this Media back from the tag and casts it.
            ll_item.setTag(media);
            ll_item.setOnClickListener(this);

            tv_title.setText(media.getTitle());
            tv_time.setText(TimeFormatHelper.formatRelativeTime(media.getCreatedAt()));
            tv_editor.setText(media.getEditor());
            // The count is joined with a fixed suffix, so a view count of 120 becomes "120"
            // followed by that text.
            tv_viewnum.setText(media.getViewNum() + "人阅读");
            // Badge flags are matched exactly. isHot and isStick show their badge only at 1, and
            // the original badge needs originalType 2. Any other value hides the badge, and both
            // branches are set on every bind because rows are recycled.
            if(media.getIsHot() == 1) {
                iv_hot.setVisibility(View.VISIBLE);
            }else {
                iv_hot.setVisibility(View.GONE);
            }

            if(media.getIsStick() == 1) {
                iv_stick.setVisibility(View.VISIBLE);
            }else {
                iv_stick.setVisibility(View.GONE);
            }

            if(media.getOriginalType() == 2) {
                iv_original.setVisibility(View.VISIBLE);
            }else {
                iv_original.setVisibility(View.GONE);
            }

            // Hide the time when all three badges are shown
            if(media.getIsHot() == 1 && media.getIsStick() == 1 && media.getOriginalType() == 2 ) {
                 tv_time.setVisibility(View.GONE);
            }else {
                // Time stays visible whenever at least one badge is missing. Example: isHot 1,
                // isStick 1 and originalType 1 keep it shown.
                tv_time.setVisibility(View.VISIBLE);
            }

            // TextUtils.isEmpty is true for both null and "". In that case the placeholder is set
            // directly, which also replaces a recycled row's old image. Otherwise the URL loads
            // with 4 px rounded corners and the placeholder shows while it loads.
            if (!TextUtils.isEmpty(media.getImageUrl())) {
                this.imageLoader.loadImage(appComponent.application(), com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder()
                        .transformation(new RoundedCorners(4))
                        .placeholder(R.drawable.img_placeholder)
                        .url(media.getImageUrl())
                        .imageView(iv_img)
                        .build());
            } else {
                iv_img.setImageResource(R.drawable.img_placeholder);
            }

        }
        @Override
        protected  void onRelease(){
            // Asks the loader to clear iv_img, so an image request started in setData is dropped
            // when the holder is released.
            this.imageLoader.clear(appComponent.application(), com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder().imageViews(new ImageView[]{iv_img}).build());
        }

        @Override
        public void onClick(View view) {
            // Only ll_item reacts to taps. Its tag is always a Media here, because setData removes
            // the listener whenever it has no Media to tag.
            if (itemClickListener != null) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        itemClickListener.onMediaClick((Media) view.getTag());
                        break;
                }
            }
        }
    }

    /**
     * Ad row: a single image inside rl_item, with the whole area as the tap target.
     */
    class  AdItemHolder extends BaseHolder<NewInfo.MediasBean.ListBean>{

        @BindView(R.id.rl_item)
        View rl_item;
        @BindView(R.id.iv_img)
        ImageView iv_img;

        private AppComponent appComponent;
        private ImageLoader imageLoader;
        AdItemHolder(View itemView) {
            super(itemView);
            appComponent = ((com.jess.arms.base.App)itemView.getContext().getApplicationContext()).getAppComponent();
            imageLoader = appComponent.imageLoader();
        }

        @Override
        public void setData(NewInfo.MediasBean.ListBean data, int position) {
            // The row reaches this holder only when getItemViewType found getAd() non-null, and
            // this code relies on that before calling ad.getImageUrl().
            NewInfo.MediasBean.ListBean.Ad ad = data.getAd();
            rl_item.setTag(ad);
            rl_item.setOnClickListener(this);

            // Same image rule as the article row: 4 px rounded corners and a placeholder, or only
            // the placeholder when the URL is null or empty.
            if (!TextUtils.isEmpty(ad.getImageUrl())) {
                this.imageLoader.loadImage(appComponent.application(), com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder()
                        .transformation(new RoundedCorners(4))
                        .placeholder(R.drawable.img_placeholder)
                        .url(ad.getImageUrl())
                        .imageView(iv_img)
                        .build());
            } else {
                iv_img.setImageResource(R.drawable.img_placeholder);
            }

        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                switch (view.getId()) {
                    case R.id.rl_item:
                        // Casts back the Ad that setData stored as rl_item's tag.
                        itemClickListener.onAdClick((NewInfo.MediasBean.ListBean.Ad) view.getTag());
                        break;
                }
            }
        }
    }

    /**
     * Author strip: on every bind it builds one child view per author inside ll_content. A
     * switch-over text passes the whole author list to the listener.
     */
    class  AuthorItemHolder extends BaseHolder<NewInfo.MediasBean.ListBean>{

        @BindView(R.id.ll_content)
        LinearLayout ll_content;
        @BindView(R.id.tv_switchover)
        TextView tv_switchover;

        private AppComponent appComponent;
        private ImageLoader imageLoader;
        AuthorItemHolder(View itemView) {
            super(itemView);
            appComponent = ((com.jess.arms.base.App)itemView.getContext().getApplicationContext()).getAppComponent();
            imageLoader = appComponent.imageLoader();
        }

        @Override
        public void setData(NewInfo.MediasBean.ListBean data, int position) {
            List<NewInfo.MediasBean.ListBean.Author> authorList = data.getAuthor();
            // Rows are recycled, so old children must go first. Without this call a rebind would
            // add a second set of authors after the first.
            ll_content.removeAllViews();

            tv_switchover.setOnClickListener(this);
            // onClick reads this tag back as the whole author list when tv_switchover is tapped.
            tv_switchover.setTag(authorList);

            for(int i=0; i<authorList.size(); i++) {
                NewInfo.MediasBean.ListBean.Author authorItem = authorList.get(i);
                // Inflating with a null parent drops the root's layout_ attributes, so ll_content
                // supplies its default params when the child is added.
                View v = LayoutInflater.from(appComponent.application()).inflate(R.layout.item_index_author_one, null);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                ImageView iv_img = (ImageView) v.findViewById(R.id.iv_img);
                LinearLayout ll_item = (LinearLayout) v.findViewById(R.id.ll_item);
                TextView tv_count = (TextView) v.findViewById(R.id.tv_count);

                ll_item.setOnClickListener(this);
                // All author children share the R.id.ll_item id, so this per-child tag is what
                // tells onClick which author was tapped.
                ll_item.setTag(authorItem);

                tv_title.setText(authorItem.getNickName());
                // Article count joined with a fixed suffix, so 7 becomes "7" followed by that
                // text.
                tv_count.setText(authorItem.getCount()  + "篇");

                // Head images are circle-cropped with no placeholder. A null or empty URL shows
                // user_img instead.
                if (!TextUtils.isEmpty(authorItem.getHeadImage())) {
                    this.imageLoader.loadImage(appComponent.application(), com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder()
                            .transformation(new CircleCrop())
                            .url(authorItem.getHeadImage())
                            .imageView(iv_img)
                            .build());
                } else {
                    iv_img.setImageResource(R.drawable.user_img);
                }

                // Spacer between author items
                if(i > 0) {
                    // Three authors give child, spacer, child, spacer, child. Every spacer is 10
                    // dp wide, converted to pixels for the screen density.
                    View vLine = new View(appComponent.application());
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ConvertUtils.dp2px(10), LinearLayout.LayoutParams.WRAP_CONTENT);
                    vLine.setLayoutParams(linearParams);
                    ll_content.addView(vLine);
                }
                ll_content.addView(v);
            }

        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                switch (view.getId()) {
                    case R.id.tv_switchover:
                        // Casts back the list that setData stored as tv_switchover's tag.
                        itemClickListener.onAuthorListClick((List<NewInfo.MediasBean.ListBean.Author>)view.getTag());
                        break;
                    case R.id.ll_item:
                        itemClickListener.onAuthorClick((NewInfo.MediasBean.ListBean.Author) view.getTag());
                        break;
                }
            }
        }

    }

    /**
     * Recommendation row: title, time, editor, original badge and thumbnail, with the whole
     * ll_item area as the tap target.
     */
    class  RecommendItemHolder extends BaseHolder<NewInfo.MediasBean.ListBean>{
        @BindView(R.id.ll_item)
        View ll_item;
        @BindView(R.id.tv_title)
         TextView tv_title;
        @BindView(R.id.iv_img)
         ImageView iv_img;
        @BindView(R.id.iv_original)
         ImageView iv_original;
        @BindView(R.id.tv_time)
         TextView tv_time;
        @BindView(R.id.tv_editor)
         TextView tv_editor;
        private AppComponent appComponent;
        private ImageLoader imageLoader;
        RecommendItemHolder(View itemView) {
            super(itemView);
            appComponent = ((com.jess.arms.base.App)itemView.getContext().getApplicationContext()).getAppComponent();
            imageLoader = appComponent.imageLoader();
        }

        @Override
        public void setData(NewInfo.MediasBean.ListBean data, int position) {
            // getItemViewType gives type 4 only when media, ad and a usable author list are absent
            // and getRecommend() is non-null.
            NewInfo.MediasBean.ListBean.Recommend recommend = data.getRecommend();
            ll_item.setTag(recommend);
            ll_item.setOnClickListener(this);

            tv_title.setText(recommend.getTitle());
            tv_time.setText(TimeFormatHelper.formatRelativeTime(recommend.getCreatedAt()));
            tv_editor.setText(recommend.getEditor());

            // originalType 2 shows the badge and any other value hides it. The badge is set on
            // every bind for recycled rows.
            if(recommend.getOriginalType() == 2) {
                iv_original.setVisibility(View.VISIBLE);
            }else {
                iv_original.setVisibility(View.GONE);
            }

            // Loads with 4 px rounded corners and a placeholder, or shows only the placeholder
            // when the URL is null or empty.
            if (!TextUtils.isEmpty(recommend.getImageUrl())) {
                this.imageLoader.loadImage(appComponent.application(), com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder()
                        .transformation(new RoundedCorners(4))
                        .placeholder(R.drawable.img_placeholder)
                        .url(recommend.getImageUrl())
                        .imageView(iv_img)
                        .build());
            } else {
                iv_img.setImageResource(R.drawable.img_placeholder);
            }


        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        // Casts back the Recommend that setData stored as ll_item's tag.
                        itemClickListener.onRecommendClick((NewInfo.MediasBean.ListBean.Recommend) view.getTag());
                        break;
                }
            }
        }


        @Override
        protected  void onRelease(){
            // Asks the loader to clear iv_img, so a pending thumbnail load is dropped on release.
            this.imageLoader.clear(appComponent.application(), com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder().imageViews(new ImageView[]{iv_img}).build());
        }

    }

    /**
     * Events row: shows no entry data and makes the whole ll_events block a tap target that
     * carries the EventsCommon object.
     */
    class  EventsCommonItemHolder extends BaseHolder<NewInfo.MediasBean.ListBean>{
        @BindView(R.id.ll_events)
        LinearLayout ll_events;

        private AppComponent appComponent;
        EventsCommonItemHolder(View itemView) {
            super(itemView);
            appComponent = ((com.jess.arms.base.App)itemView.getContext().getApplicationContext()).getAppComponent();
            appComponent.imageLoader();
        }

        @Override
        public void setData(NewInfo.MediasBean.ListBean data, int position) {
            ll_events.setOnClickListener(this);
            // onClick casts this tag back to EventsCommon.
            ll_events.setTag(data.getEventsCommon());
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                switch (view.getId()) {
                    case R.id.ll_events:
                        itemClickListener.onEventsCommonClick((EventsCommon) view.getTag());
                        break;
                }
            }
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns off tap reporting in every row, since each
     * onClick checks the field first.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * One callback for each tap target. Each receives the object that setData stored as the tapped
     * view's tag.
     */
    public  interface ItemClickListener {
        void onMediaClick(Media media);
        void onAdClick(NewInfo.MediasBean.ListBean.Ad ad);
        void onAuthorClick(NewInfo.MediasBean.ListBean.Author author);
        void onAuthorListClick(List<NewInfo.MediasBean.ListBean.Author> authorList);
        void onRecommendClick(NewInfo.MediasBean.ListBean.Recommend recommend);
        void onEventsCommonClick(EventsCommon eventsCommon);
    }


    // Layout resource for the given view type
    @Override
    public int getLayoutId(int viewType) {
        // Must stay in step with getItemViewType and getHolder(View, int). Type 5 uses include_events, and
        // any other number uses item_index.
        switch (viewType){
            case 1:
                return R.layout.item_index;
            case 2:
                return R.layout.item_index_ad;
            case 3:
                return R.layout.item_index_author;
            case 4:
                return R.layout.item_index_recommend;
            case 5:
                return  R.layout.include_events;
        }
        return R.layout.item_index;
    }
}
