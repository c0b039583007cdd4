/*
 * Lists projects as rows, each with a round logo, a combined name, a start date, a follower count,
 * a score shown as text and stars, and a few tags. The adapter supplies one layout and one holder
 * type. Each holder takes the image loader from the app component when it is created. setData
 * rewrites every view of the row, so nothing from a previously bound item carries over, and it
 * stores the item as the tag of ll_item. onClick hands that tag to the listener when a listener is
 * set and the clicked view is ll_item.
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
import com.blankj.utilcode.util.TimeUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.model.entity.Project;
import com.dorrarix.liandu.util.TimeFormatHelper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.jess.arms.http.imageloader.ImageLoader;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

public class MyProjectAdapter extends DefaultAdapter<Project.ListBean> {

    /**
     * The single callback. It receives the clicked view and the project bound to it.
     */
    public interface ProjectClickListener{
        void onItemClick(View view, Project.ListBean item);
    }

    /**
     * Optional; onClick ignores clicks while it is null.
     */
    private ProjectClickListener listener ;

    public void setListener(ProjectClickListener listener) {
        this.listener = listener;
    }

    public MyProjectAdapter(List<Project.ListBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<Project.ListBean> getHolder(View itemView, int viewType) {
        return new NewsItemHolder(itemView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_project;
    }

    class NewsItemHolder extends BaseHolder<Project.ListBean> {


        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_focusNum)
        TextView tv_focusNum;
        @BindView(R.id.tv_startTime)
        TextView tv_startTime;
        @BindView(R.id.rb_rating)
        ScaleRatingBar rb_rating;
        @BindView(R.id.tv_score)
        TextView tv_score;
        @BindView(R.id.v_top)
        View v_top;
        @BindView(R.id.v_frst_top)
        View v_frst_top;
        @BindView(R.id.taggroup)
        TagGroup taggroup;
        private AppComponent appComponent ;
        private ImageLoader imageLoader;

        NewsItemHolder(View itemView) {
            super(itemView);
            // The application context has to be an App, or this cast throws when a row is created.
            appComponent = ((App)itemView.getContext().getApplicationContext()).getAppComponent();
            imageLoader = appComponent.imageLoader();
        }

        @Override
        public void onClick(View v) {
            if(listener!=null){
                int id = v.getId();
                if(id == R.id.ll_item){
                    listener.onItemClick(v,(Project.ListBean)v.getTag());
                }
            }
        }

        @Override
        public void setData(Project.ListBean data, int position) {
            // The first row shows a different top spacer. Both spacers are set in each branch
            // because a holder bound at position 0 can later be bound at another position.
            if(position==0){
                v_frst_top.setVisibility(View.VISIBLE);
                v_top.setVisibility(View.GONE);
            }else{
                v_top.setVisibility(View.VISIBLE);
                v_frst_top.setVisibility(View.GONE);
            }

            // Stays empty when the item's tags are null or empty, so a reused row has its old tags
            // replaced rather than left in place.
            List<String> list = new ArrayList<>();
            if(null != data.getTags()&& data.getTags().size()>0){
                int size = data.getTags().size()>6?5:data.getTags().size();
                // subList is a view of the item's own tag list, not a copy.
                list = data.getTags().subList(0,size);
            }
            taggroup.setTags(list);

            // Runs after setTags so that the children styled are the ones for this item's tags.
            for (int i = 0; i < taggroup.getChildCount(); i++) {
                taggroup.getChildAt(i).setBackgroundResource(R.drawable.bg_tag_project);
            }
            if (!TextUtils.isEmpty(data.getLogoImage())) {
                Application application = appComponent.application();
                com.jess.arms.http.imageloader.glide.ImageConfigImpl.Builder builder = com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder();
                builder.transformation(new CircleCrop());
                builder.url(data.getLogoImage());
                builder.imageView(iv_img);
                imageLoader.loadImage(application, builder.build());
            } else {
                iv_img.setImageBitmap(null);
            }
            // The name is built the same way in each case: the English name, a space only if that
            // name is present, then the name. Null parts count as empty, so null and "Bar" give
            // "Bar".
            String title = StringUtils.null2Length0(data.getEnglishName());
            String title_2 = StringUtils.null2Length0(data.getName());
            if(!TextUtils.isEmpty(title)){
                title = title+" ";
            }
            title+= title_2;
            tv_name.setText(title);

            // getStartTime is treated as epoch milliseconds and formatted with the shared pattern
            // held in TimeFormatHelper.dateFormat.
            String startTime =TimeUtils.millis2String(data.getStartTime(), TimeFormatHelper.dateFormat);
            tv_startTime.setText("开始时间："+startTime);

            // The score is shown both as text and, below, as the star rating.
            tv_score.setText(""+data.getScore());
            tv_focusNum.setText(data.getFocusNum()+"人关注");
            rb_rating.setRating(data.getScore());

            // This tag is the object that onClick passes to the listener.
            ll_item.setTag(data);
        }


        @Override
        protected void onRelease() {
        }
    }
}
