/*
 * Shows Bigvs.ListBean entries as rows in a DefaultAdapter. Each OpinionItemHolder fills in the
 * nickname, two tag texts, the content and a relative time, plus a circle-cropped avatar. The
 * holder gets the application component and image loader lazily, the first time setData has an
 * avatar URL to load. After that it reuses them for later binds.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.model.entity.Bigvs;
import com.dorrarix.liandu.util.TimeFormatHelper;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class OpinionAdapter extends DefaultAdapter<Bigvs.ListBean> {

    public interface OnOpinionClickListener {

    }

    private OnOpinionClickListener clickListener;

    /**
     * Passes null to super as the initial item list.
     */
    protected OpinionAdapter() {
        super(null);
    }


    class OpinionItemHolder extends BaseHolder<Bigvs.ListBean> {
        @BindView(R.id.iv_type)
        ImageView iv_type;
        @BindView(R.id.iv_user)
        ImageView iv_user;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_tag2)
        TextView tv_tag2;
        @BindView(R.id.tv_tag1)
        TextView tv_tag1;
        @BindView(R.id.tv_nickname)
        TextView tv_nickname;

        /**
         * Unlike the other holders here, these stay null after construction and are filled on the
         * first avatar load in setData.
         */
        private com.jess.arms.http.imageloader.ImageLoader imageLoader;
        private com.jess.arms.di.component.AppComponent appComponent;


        @Override
        public void onClick(View v) {
            if (null != clickListener) {
                v.getId();
            }
        }

        @Override
        public void setData(Bigvs.ListBean listBean, int position) {
            tv_nickname.setText(listBean.getName());
            tv_tag1.setText(listBean.getTag1());
            tv_tag2.setText(listBean.getTag2());
            tv_content.setText(listBean.getContent());
            // The "" concatenation converts the formatted time to a String for setText.
            tv_time.setText("" + TimeFormatHelper.formatRelativeTime(listBean.getCreatedAt()));

            // With a non-empty URL the avatar is loaded through the image loader. Otherwise
            // user_img is set directly, which also replaces an avatar left on a recycled row.
            if (!TextUtils.isEmpty(listBean.getHeadimage())) {
                // build the image request for the avatar and load it
                if (appComponent == null) {
                    appComponent = ArmsUtils.obtainAppComponentFromContext(iv_user.getContext());
                    imageLoader = appComponent.imageLoader();
                }
                Application application = appComponent.application();
                com.jess.arms.http.imageloader.glide.ImageConfigImpl.Builder builder = com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder();
                // CircleCrop crops the avatar to a circle. The placeholder is the same user_img
                // used for empty URLs, so loading and empty rows look alike.
                builder.transformation(new CircleCrop());
                builder.placeholder(R.drawable.user_img);
                builder.url(listBean.getHeadimage());
                builder.imageView(iv_user);
                imageLoader.loadImage(application, builder.build());
            } else {
                iv_user.setImageResource(R.drawable.user_img);
            }

        }

        @Override
        protected void onRelease() {

        }

        /**
         * The constructor does no lookups, so appComponent and imageLoader stay null until setData
         * needs them.
         */
        protected OpinionItemHolder(View itemView) {
            super(itemView);
        }
    }
}
