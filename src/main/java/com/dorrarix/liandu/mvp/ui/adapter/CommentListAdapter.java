/*
 * Lists Comment.ListBean rows in the item_comment layout, showing each commenter's round avatar,
 * nickname, content and relative time. The base adapter obtains the layout from getLayoutId and
 * one OpinionItemHolder per row from getHolder, then pushes each item into setData. A
 * CommentItemClickListener can be set, and onClick forwards taps on ll_item together with that
 * view's tag.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.model.entity.Comment;
import com.dorrarix.liandu.mvp.model.entity.NewInfo;
import com.dorrarix.liandu.util.TimeFormatHelper;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class CommentListAdapter extends DefaultAdapter<Comment.ListBean> {
    /**
     * May stay null; onClick then does nothing.
     */
    private CommentItemClickListener listener;

    public void setOnItemClickListener(CommentItemClickListener listener) {
        this.listener = listener;
    }

    public interface CommentItemClickListener {
        void onItemClick(View view, NewInfo.MediasBean.ListBean bean);
    }

    public CommentListAdapter(List<Comment.ListBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<Comment.ListBean> getHolder(View view, int viewType) {
        return new OpinionItemHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The same layout is used for every viewType.
        return R.layout.item_comment;
    }

    class OpinionItemHolder extends BaseHolder<Comment.ListBean> {
        private com.jess.arms.di.component.AppComponent appComponent;
        /**
         * Resolved once in the constructor from the App component and used for every avatar load
         * in setData.
         */
        private com.jess.arms.http.imageloader.ImageLoader imageLoader;
        @BindView(R.id.iv_user)
        ImageView iv_user;
        @BindView(R.id.tv_nickname)
        TextView tv_nickname;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_time)
        TextView tv_time;

        OpinionItemHolder(View itemView) {
            super(itemView);
            // As in the other holders, the application context must be a com.jess.arms.base.App,
            // or the cast fails on creation.
            com.jess.arms.base.App application = (com.jess.arms.base.App) itemView.getContext().getApplicationContext();
            appComponent = application.getAppComponent();
            imageLoader = appComponent.imageLoader();
        }

        @Override
        protected void onRelease() {

        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                switch (v.getId()) {
                    case R.id.ll_item:
                        LogUtils.i(v.getTag());
                        listener.onItemClick(v, (NewInfo.MediasBean.ListBean) v.getTag());
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void setData(Comment.ListBean data, int position) {
            // A null or empty head image shows user_img directly instead of starting a load, so a
            // reused row does not keep an old avatar.
            if (!TextUtils.isEmpty(data.getHeadImage())) {
                com.jess.arms.http.imageloader.glide.ImageConfigImpl.Builder builder = com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder();
                // The avatar is circle-cropped, with user_img shown while loading, and it is
                // loaded with the application context rather than the row's context.
                builder.transformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
                builder.placeholder(R.drawable.user_img);
                builder.url(data.getHeadImage());
                builder.imageView(iv_user);
                imageLoader.loadImage(appComponent.application(), builder.build());
            } else {
                iv_user.setImageResource(R.drawable.user_img);
            }
            tv_nickname.setText(data.getNickname());
            tv_content.setText(data.getContent());
            // createdAt is shown as relative time through TimeFormatHelper.formatRelativeTime.
            tv_time.setText(TimeFormatHelper.formatRelativeTime(data.getCreatedAt()));
        }
    }
}
