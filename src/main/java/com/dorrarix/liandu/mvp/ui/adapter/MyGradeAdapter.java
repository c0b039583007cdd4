/*
 * Shows a user's rating comments as list rows and forwards taps on a row to a listener the caller
 * supplies. The adapter gives its base class one layout and one holder type. Each holder takes the
 * app-wide image loader once. Its setData then fills in the text, the stars, the relative time and
 * two round images, and stores the item as a tag on the two tappable areas. onClick reads that tag
 * back, so the listener gets the item the row shows at that moment; taps are dropped while no
 * listener is set.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.model.entity.MyGradeComments;
import com.dorrarix.liandu.util.TimeFormatHelper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.jess.arms.http.imageloader.ImageLoader;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

public class MyGradeAdapter extends DefaultAdapter<MyGradeComments.ListBean> {

    /**
     * Callbacks for the two tappable parts of a row. Both receive the tapped view and the row's
     * item.
     */
    public interface GradeClickListener{
        void onMoreClick(View view, MyGradeComments.ListBean item);
        void  onItemClick(View view, MyGradeComments.ListBean item);
    }

    /**
     * Optional, and read on every click, so it can be set or replaced after rows already exist.
     */
    private GradeClickListener listener ;

    public void setListener(GradeClickListener listener) {
        this.listener = listener;
    }

    public MyGradeAdapter(List<MyGradeComments.ListBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<MyGradeComments.ListBean> getHolder(View itemView, int viewType) {
        // Every view type gets the same holder, which matches the single layout returned below.
        return new NewsItemHolder(itemView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_mygrade;
    }

    /**
     * An inner, non-static class so onClick can reach the adapter's listener field.
     */
    class NewsItemHolder extends BaseHolder<MyGradeComments.ListBean> {

        @BindView(R.id.tv_nickname)
        TextView tv_nickname;
        @BindView(R.id.rb_rating)
        ScaleRatingBar rb_rating;
        @BindView(R.id.tv_score)
        TextView tv_score;
        @BindView(R.id.tv_comment)
        TextView tv_comment;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.iv_user)
        ImageView iv_user;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.ll_more)
        LinearLayout ll_more;
        private AppComponent appComponent ;
        private ImageLoader imageLoader;

        NewsItemHolder(View itemView) {
            super(itemView);
            // The application context must be an App. Otherwise this cast throws ClassCastException
            // when the first row is created.
            appComponent = ((App)itemView.getContext().getApplicationContext()).getAppComponent();
            imageLoader = appComponent.imageLoader();
        }

        @Override
        public void onClick(View v) {
            if(listener!=null){
                int id = v.getId();
                if(id == R.id.ll_item){
                    // The tag is the item last bound to this view in setData(data, position), so a
                    // recycled row reports its current item.
                    listener.onItemClick(v,(MyGradeComments.ListBean)v.getTag());
                }else if(id == R.id.ll_more){
                    listener.onMoreClick(v,(MyGradeComments.ListBean)v.getTag());
                }
            }
        }

        @Override
        public void setData(MyGradeComments.ListBean data, int position) {
            tv_nickname.setText(data.getNickname());
            tv_comment.setText(data.getComment());
            // The same average score drives both the star bar and the score text, which shows the
            // number in its plain string form.
            rb_rating.setRating(data.getAverScore());
            tv_score.setText(""+data.getAverScore());
            tv_time.setText(TimeFormatHelper.formatRelativeTime(data.getCommentTime()));

            // With no URL the default avatar is set directly; with a URL it serves as the
            // placeholder while loading. Setting an image in both branches keeps a reused row from
            // showing the previous user's picture.
            if (!TextUtils.isEmpty(data.getHeadImage())) {
                Application application = appComponent.application();
                com.jess.arms.http.imageloader.glide.ImageConfigImpl.Builder builder = com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder();
                builder.transformation(new CircleCrop());
                builder.placeholder(R.drawable.user_img);
                builder.url(data.getHeadImage());
                builder.imageView(iv_user);
                imageLoader.loadImage(application, builder.build());
            } else {
                iv_user.setImageResource(R.drawable.user_img);
            }
            // The product image is cleared when there is no URL, again so a reused row does not
            // keep another item's image.
            if (!TextUtils.isEmpty(data.getProImageUrl())) {
                Application application = appComponent.application();
                com.jess.arms.http.imageloader.glide.ImageConfigImpl.Builder builder = com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder();
                builder.transformation(new CircleCrop());
                builder.url(data.getProImageUrl());
                builder.imageView(iv_img);
                imageLoader.loadImage(application, builder.build());
            } else {
                iv_img.setImageBitmap(null);
            }
            // null2Length0 turns null into an empty string, so the title never contains "null". It
            // is the English name plus a space when that name exists, followed by the name. For
            // example "Foo" and "Bar" give "Foo Bar", while null and "Bar" give "Bar".
            String title = StringUtils.null2Length0(data.getProEnglishName());
            String title_2 = StringUtils.null2Length0(data.getProName());
            if(!TextUtils.isEmpty(title)){
                title = title+" ";
            }
            title+= title_2;
            tv_title.setText(title);

            // The listener and the tag are set again on every bind, so each tap reports the item
            // bound most recently.
            ll_item.setOnClickListener(this);
            ll_item.setTag(data);
            ll_more.setOnClickListener(this);
            ll_more.setTag(data);
        }

        @Override
        protected void onRelease() {
            // Asks the image loader to clear the avatar view when the holder is released.
            Application application = appComponent.application();
            com.jess.arms.http.imageloader.glide.ImageConfigImpl.Builder builder = com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder();
            builder.imageViews(new ImageView[]{iv_user});
            imageLoader.clear(application, builder.build());

        }
    }
}
