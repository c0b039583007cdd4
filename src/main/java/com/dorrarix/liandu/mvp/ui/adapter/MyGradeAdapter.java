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
import com.jess.arms.a.a.a_2;
import com.jess.arms.base.b_2;
import com.jess.arms.base.f_2;
import com.jess.arms.base.g;
import com.jess.arms.c.d_2;
import com.jess.arms.http.f.c_2;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

/**
 * Lists MyGradeComments.ListBean rows using R.layout.item_mygrade. Every row is a NewsItemHolder.
 */
public class MyGradeAdapter extends g<MyGradeComments.ListBean> {

    public interface GradeClickListener{
        void onMoreClick(View view, MyGradeComments.ListBean item);
        void  onItemClick(View view, MyGradeComments.ListBean item);
    }

    /**
     * May be null or replaced at any time. onClick reads it when the click happens, so a listener
     * set after binding still gets clicks.
     */
    private GradeClickListener listener ;

    public void setListener(GradeClickListener listener) {
        this.listener = listener;
    }

    public MyGradeAdapter(List<MyGradeComments.ListBean> infos) {
        super(infos);
    }

    @Override
    public f_2<MyGradeComments.ListBean> a(View itemView, int viewType) {
        return new NewsItemHolder(itemView);
    }

    @Override
    public int b(int viewType) {
        return R.layout.item_mygrade;
    }

    class NewsItemHolder extends f_2<MyGradeComments.ListBean> {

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
        private a_2 appComponent ;
        private c_2 imageLoader;

        NewsItemHolder(View itemView) {
            super(itemView);
            // The application context must be a b_2. Otherwise this cast throws ClassCastException
            // when the first row is created.
            appComponent = ((b_2)itemView.getContext().getApplicationContext()).getAppComponent();
            imageLoader = appComponent.h();
        }

        @Override
        public void onClick(View v) {
            // With no listener set, clicks on ll_item and ll_more are ignored.
            if(listener!=null){
                int id = v.getId();
                if(id == R.id.ll_item){
                    // The tag is the item last bound to this view in a(data, position), so a
                    // recycled row reports its current item.
                    listener.onItemClick(v,(MyGradeComments.ListBean)v.getTag());
                }else if(id == R.id.ll_more){
                    listener.onMoreClick(v,(MyGradeComments.ListBean)v.getTag());
                }
            }
        }

        @Override
        public void a(MyGradeComments.ListBean data, int position) {
            tv_nickname.setText(data.getNickname());
            tv_comment.setText(data.getComment());
            rb_rating.setRating(data.getAverScore());
            // Concatenating with "" passes setText a String. A bare int would be read as a string
            // resource id.
            tv_score.setText(""+data.getAverScore());
            tv_time.setText(TimeFormatHelper.formatRelativeTime(data.getCommentTime()));

            // Both branches set iv_user, so a recycled row never keeps the previous user's avatar.
            if (!TextUtils.isEmpty(data.getHeadImage())) {
                Application application = appComponent.a();
                com.jess.arms.http.imageloader.glide.g.b_2 builder = com.jess.arms.http.imageloader.glide.g.k();
                builder.a(new d_2(iv_user.getContext()));
                // Only the avatar request is given R.drawable.user_img. The product image request
                // below gets no drawable.
                builder.a(R.drawable.user_img);
                builder.a(data.getHeadImage());
                builder.a(iv_user);
                imageLoader.b(application, builder.a());
            } else {
                iv_user.setImageResource(R.drawable.user_img);
            }
            if (!TextUtils.isEmpty(data.getProImageUrl())) {
                Application application = appComponent.a();
                com.jess.arms.http.imageloader.glide.g.b_2 builder = com.jess.arms.http.imageloader.glide.g.k();
                builder.a(new d_2(iv_img.getContext()));
                builder.a(data.getProImageUrl());
                builder.a(iv_img);
                imageLoader.b(application, builder.a());
            } else {
                // Clearing the bitmap stops a recycled row from showing another row's product
                // image.
                iv_img.setImageBitmap(null);
            }
            // The title is the English name, a space, then the name. For example, "ABC" and "Coin"
            // give "ABC Coin". With no English name the space is dropped and only the name shows.
            // Null for both gives "".
            String title = StringUtils.null2Length0(data.getProEnglishName());
            String title_2 = StringUtils.null2Length0(data.getProName());
            if(!TextUtils.isEmpty(title)){
                title = title+" ";
            }
            title+= title_2;
            tv_title.setText(title);

            // Listeners and tags are reset on every bind because rows are reused for different
            // items.
            ll_item.setOnClickListener(this);
            ll_item.setTag(data);
            ll_more.setOnClickListener(this);
            ll_more.setTag(data);
        }

        @Override
        protected void a() {
            Application application = appComponent.a();
            com.jess.arms.http.imageloader.glide.g.b_2 builder = com.jess.arms.http.imageloader.glide.g.k();
            builder.a(new ImageView[]{iv_user});
            imageLoader.a(application, builder.a());

        }
    }
}
