/*
 * Fills a list of project rows from Project.ListBean items and reports row taps to one optional
 * listener. The adapter supplies the single item layout and creates a NewsItemHolder for each row
 * view. Each holder fetches the app-wide image loader once when it is built; setData then writes a
 * bean into the row's views and stores that bean as ll_item's tag. onClick reads the tag back, so
 * a tap delivers the bean last bound to that row. The listener is reached through the outer
 * adapter, so it is shared by all holders.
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
import com.dorrarix.liandu.util.TimeFormatHelper;
import com.dorrarix.liandu.mvp.model.entity.Project;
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

/**
 * 项目列表适配器
 */
public class ProjectAdapter extends DefaultAdapter<Project.ListBean> {

    private ProjectItemClickListener itemClickListener;

    public interface ProjectItemClickListener {
        void onItemClick(View view, Project.ListBean listBean);
    }

    public ProjectAdapter(List<Project.ListBean> infos) {
        super(infos);
    }

    /**
     * Every row uses the same layout, so viewType is ignored here and in getHolder.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_project;
    }

    @Override
    public BaseHolder<Project.ListBean> getHolder(View view, int viewType) {
        return new NewsItemHolder(view);
    }

    public void setItemClickListener(ProjectItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class NewsItemHolder extends BaseHolder<Project.ListBean> {

        private AppComponent appComponent;
        private ImageLoader imageLoader;

        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.tv_score)
        TextView tv_score;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_focusNum)
        TextView tv_focusNum;
        @BindView(R.id.tv_startTime)
        TextView tv_startTime;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.v_top)
        View v_top;
        @BindView(R.id.v_frst_top)
        View v_frst_top;
        @BindView(R.id.v_mypro_frst_top)
        View v_mypro_frst_top;
        @BindView(R.id.taggroup)
        TagGroup taggroup;
        @BindView(R.id.rb_rating)
        ScaleRatingBar rb_rating;

        /**
         * The application context must be an App, otherwise this cast throws ClassCastException
         * when the holder is created.
         */
        NewsItemHolder(View view) {
            super(view);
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
                        itemClickListener.onItemClick(view, (Project.ListBean) view.getTag());
                        break;
                }
            }
        }

        @Override
        public void setData(Project.ListBean data, int position) {

            // The first row swaps the v_top spacer for v_mypro_frst_top. Both branches set both
            // views, so a reused holder never keeps the previous row's visibility.
            if (position == 0) {
                v_top.setVisibility(View.GONE);
                v_mypro_frst_top.setVisibility(View.VISIBLE);
            } else {
                v_top.setVisibility(View.VISIBLE);
                v_mypro_frst_top.setVisibility(View.GONE);
            }

            List<String> mList = new ArrayList<>();
            // mList stays empty when tags are null or empty, which clears the group. Otherwise up
            // to six tags pass whole and longer lists are cut to five: 4 tags give 4, 6 give 6,
            // and 7 give the first 5.
            if (data.getTags() != null && data.getTags().size() > 0){

                int num = data.getTags().size() > 6 ? 5 : data.getTags().size();
                // subList is a view over the bean's own list, not a copy.
                mList = data.getTags().subList(0,num);

            }
            taggroup.setTags(mList);

            // Restyles the tag children that setTags just made.
            for (int i = 0; i < taggroup.getChildCount(); i ++){
                taggroup.getChildAt(i).setBackgroundResource(R.drawable.bg_tag_project);
            }

            // With a logo URL the image is loaded circle-cropped into iv_img. Without one the
            // bitmap is cleared, so a reused row shows no logo from an earlier item.
            if (!TextUtils.isEmpty(data.getLogoImage())) {
                Application application = appComponent.application();
                com.jess.arms.http.imageloader.glide.ImageConfigImpl.Builder configBuilder = com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder();
                configBuilder.transformation(new CircleCrop());
                configBuilder.url(data.getLogoImage());
                configBuilder.imageView(iv_img);
                imageLoader.loadImage(application, configBuilder.build());
            }else {
                iv_img.setImageBitmap(null);
            }


            // null2Length0 turns null into an empty string, and the space is added only when an
            // English name exists. For example, "ABC" and "Alpha" give "ABC Alpha", while a null
            // English name gives just "Alpha".
            String english = StringUtils.null2Length0(data.getEnglishName());
            if (!TextUtils.isEmpty(english)){
                english = english + " ";
            }
            String fullname = english + StringUtils.null2Length0(data.getName());
            tv_name.setText(fullname);

            // getStartTime is read as epoch milliseconds and formatted with the shared date
            // pattern.
            String time = TimeUtils.millis2String(data.getStartTime(), TimeFormatHelper.dateFormat);
            tv_startTime.setText("开始时间：" + time);
            // The score is shown both as text and as the rating bar's value.
            tv_score.setText(data.getScore() + "");
            tv_focusNum.setText(data.getFocusNum() + "人关注");
            rb_rating.setRating(data.getScore());

            ll_item.setTag(data);
        }

        @Override
        protected void onRelease() {

        }
    }
}
