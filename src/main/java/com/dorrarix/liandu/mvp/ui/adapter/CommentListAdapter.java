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
import com.jess.arms.base.f_2;
import com.jess.arms.base.g;

import java.util.List;

/**
 * Adapter for read-only comment rows: avatar, nickname, comment text and creation time.
 */
public class CommentListAdapter extends g<Comment.ListBean> {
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
    public f_2<Comment.ListBean> a(View view, int viewType) {
        return new OpinionItemHolder(view);
    }

    @Override
    public int b(int viewType) {
        // One layout serves every view type.
        return R.layout.item_comment;
    }

    class OpinionItemHolder extends f_2<Comment.ListBean> {
        private com.jess.arms.a.a.a_2 appComponent;
        private com.jess.arms.http.f.c_2 imageLoader;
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
            // As in the other holders, the application context must be a com.jess.arms.base.b_2,
            // or the cast fails on creation.
            com.jess.arms.base.b_2 application = (com.jess.arms.base.b_2) itemView.getContext().getApplicationContext();
            appComponent = application.getAppComponent();
            imageLoader = appComponent.h();
        }

        @Override
        protected void a() {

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
        public void a(Comment.ListBean data, int position) {
            // A null or empty head image URL shows the local user_img drawable directly, without
            // imageLoader.
            if (!TextUtils.isEmpty(data.getHeadImage())) {
                com.jess.arms.http.imageloader.glide.g.b_2 builder = com.jess.arms.http.imageloader.glide.g.k();
                builder.a(new com.jess.arms.c.d_2(iv_user.getContext()));
                builder.a(R.drawable.user_img);
                builder.a(data.getHeadImage());
                builder.a(iv_user);
                imageLoader.b(appComponent.a(), builder.a());
            } else {
                iv_user.setImageResource(R.drawable.user_img);
            }
            // Text fields are set unconditionally, so a recycled row never keeps the previous
            // comment's text.
            tv_nickname.setText(data.getNickname());
            tv_content.setText(data.getContent());
            tv_time.setText(TimeFormatHelper.formatRelativeTime(data.getCreatedAt()));
        }
    }
}
