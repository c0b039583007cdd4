/*
 * Lists GradeComments.ListBean entries from the item_grade_comments layout. Each row shows the
 * commenter's name, avatar, rating bar, numeric score, comment text and relative time. setData
 * fills a row and tags its container with the bean; onClick reads that tag back and passes it to
 * the ItemClickListener, doing nothing while none is set. onRelease clears the avatar load on the
 * same app ImageLoader that setData uses.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.model.entity.GradeComments;
import com.dorrarix.liandu.util.TimeFormatHelper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.jess.arms.http.imageloader.ImageLoader;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

public class GradeCommentsAdapter extends DefaultAdapter<GradeComments.ListBean> {
    /**
     * Null until setListener is called; clicks before then are dropped.
     */
    private ItemClickListener listener;

    public GradeCommentsAdapter(List<GradeComments.ListBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<GradeComments.ListBean> getHolder(View v, int viewType) {
        return new NewsItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_grade_comments;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    class NewsItemHolder extends BaseHolder<GradeComments.ListBean> {
        @BindView(R.id.ll_item)
        LinearLayout ll_item;

        @BindView(R.id.tv_comment)
        TextView tv_comment;

        @BindView(R.id.tv_score)
        TextView tv_score;

       @BindView(R.id.tv_nickname)
        TextView tv_nickname;

        @BindView(R.id.iv_user)
        ImageView iv_user;

        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.rb_rating)
        ScaleRatingBar rb_rating;

        @BindView(R.id.v_top)
        View v_top;

        private AppComponent appComponent;
        private ImageLoader imageLoader;

        NewsItemHolder(View itemView) {
            super(itemView);
            // The application context must implement App, or this cast throws ClassCastException.
            appComponent = ((App)itemView.getContext().getApplicationContext()).getAppComponent();
            // The loader is kept in a field so that setData and onRelease both work through the
            // same instance.
            imageLoader = appComponent.imageLoader();
        }

        @Override
        public void onClick(View view) {
            if (listener == null) return;
            switch (view.getId()) {

                case R.id.ll_item:
                    listener.onItemClick(view, (GradeComments.ListBean) view.getTag());
                    break;
            }
        }

        @Override
        protected void onRelease() {
            // On release, the avatar load for iv_user is cleared through the loader and
            // application used in setData.
            com.jess.arms.http.imageloader.glide.ImageConfigImpl.Builder configBuilder = com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder();
            configBuilder.imageViews(new ImageView[]{iv_user});
            imageLoader.clear(appComponent.application(), configBuilder.build());
        }

        @Override
        public void setData(GradeComments.ListBean info, int position) {
            // Only the row at adapter position 0 shows v_top. Both visibility states are set, so
            // recycled holders show the right state.
            if (position == 0) {
                v_top.setVisibility(View.VISIBLE);
            } else {
                v_top.setVisibility(View.GONE);
            }

            tv_nickname.setText(info.getNickname());
            tv_comment.setText(info.getComment());
            // The same average score drives both the rating bar and the score text; the text is
            // the score's string form.
            rb_rating.setRating(info.getAverScore());
            tv_score.setText(info.getAverScore()+"");

            tv_time.setText(TimeFormatHelper.formatRelativeTime(info.getCommentTime()));
            // A null or empty avatar URL skips the loader and shows the default avatar. That same
            // drawable is the placeholder while a load is running.
            if (!TextUtils.isEmpty(info.getHeadImage())) {
                com.jess.arms.http.imageloader.glide.ImageConfigImpl.Builder configBuilder = com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder();
                configBuilder.transformation(new CircleCrop());
                configBuilder.placeholder(R.drawable.user_img);
                configBuilder.url(info.getHeadImage());
                configBuilder.imageView(iv_user);
                imageLoader.loadImage(appComponent.application(), configBuilder.build());
            }
            else{
                iv_user.setImageResource(R.drawable.user_img);
            }

            // The bean tag is refreshed on every bind, so a recycled row reports the comment it
            // currently shows.
            ll_item.setOnClickListener(this);
            ll_item.setTag(info);




        }

    }

    /**
     * The callback receives the bean read from the tapped row's tag.
     */
    public interface ItemClickListener {
        void onItemClick(View v, GradeComments.ListBean info);
    }
}
