package com.dorrarix.liandu.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.model.entity.EventsShare;
import com.jess.arms.base.f_2;
import com.jess.arms.base.g;

import java.util.List;

/**
 * Adapter for event share comments: avatar, nickname, comment text, and a share line shown only
 * for shared entries.
 */
public class EventsCommonAdapter extends g<EventsShare.ListBean> {
    private EventShareClickListener listener;

    public interface EventShareClickListener {
        void onItemClick(View view, EventsShare.ListBean bean);
    }

    public EventsCommonAdapter(List<EventsShare.ListBean> infos) {
        super(infos);
    }

    @Override
    public f_2<EventsShare.ListBean> a(View view, int viewType) {
        return new NewsItemHolder(view);
    }

    @Override
    public int b(int viewType) {
        return R.layout.item_events_common;
    }

    class NewsItemHolder extends f_2<EventsShare.ListBean> {
        private com.jess.arms.a.a.a_2 appComponent;
        private com.jess.arms.http.f.c_2 imageLoader;
        @BindView(R.id.ll_share)
        LinearLayout ll_share;
        @BindView(R.id.tv_share)
        TextView tv_share;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_nickname)
        TextView tv_nickname;
        @BindView(R.id.tv_comment)
        TextView tv_comment;

        NewsItemHolder(View itemView) {
            super(itemView);
            // The application context must be a com.jess.arms.base.b_2, or the cast fails when the
            // holder is created.
            com.jess.arms.base.b_2 application = (com.jess.arms.base.b_2) itemView.getContext().getApplicationContext();
            appComponent = application.getAppComponent();
            imageLoader = appComponent.h();
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                switch (v.getId()) {
                    case R.id.ll_item:
                        listener.onItemClick(v, (EventsShare.ListBean) v.getTag());
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        protected void a() {
            com.jess.arms.http.imageloader.glide.g.b_2 builder = com.jess.arms.http.imageloader.glide.g.k();
            builder.a(new ImageView[]{iv_img});
            imageLoader.a(appComponent.a(), builder.a());
        }

        @Override
        public void a(EventsShare.ListBean data, int position) {
            tv_nickname.setText(data.getNickname());
            // A null or empty head image URL shows user_img directly, without imageLoader.
            if (!TextUtils.isEmpty(data.getHeadImage())) {
                com.jess.arms.http.imageloader.glide.g.b_2 builder = com.jess.arms.http.imageloader.glide.g.k();
                builder.a(new com.jess.arms.c.d_2(iv_img.getContext()));
                builder.a(R.drawable.user_img);
                builder.a(data.getHeadImage());
                builder.a(iv_img);
                imageLoader.b(appComponent.a(), builder.a());
            } else {
                iv_img.setImageResource(R.drawable.user_img);
            }
            // Both branches set visibility, so a recycled row never keeps the previous entry's
            // state. GONE also frees the space the line would take.
            if (data.getShare() == 1) {
                ll_share.setVisibility(View.VISIBLE);
                // The text joins the fixed label, "+", the token count and getCoinType() with no
                // separator. A token of 5 appends "+5" followed directly by the coin type.
                if (data.getToken() > 0) {
                    tv_share.setText("成功分享并为公益池助力 +" + data.getToken() + data.getCoinType());
                }
            } else {
                ll_share.setVisibility(View.GONE);
            }
            tv_comment.setText(data.getComment());
        }
    }
}
