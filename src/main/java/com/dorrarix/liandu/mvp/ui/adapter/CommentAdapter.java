/*
 * Shows Comment.ListBean rows in the item_mycomment layout and reports taps on a row's ll_new area
 * and on its delete icon to a CommentActionListener. The base adapter gets the layout from
 * getLayoutId and one OpinionItemHolder per row from getHolder, then calls setData with each item.
 * setData fills the avatar, article image and texts, and stores the item as the tag of both
 * clickable views; onClick reads that tag back before calling the listener. removeComment only
 * changes the backing list.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.model.entity.Comment;
import com.dorrarix.liandu.util.TimeFormatHelper;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class CommentAdapter extends DefaultAdapter<Comment.ListBean> {
    /**
     * Optional; while it is null, onClick ignores every tap.
     */
    private CommentActionListener listener;

    public void setOnCommentActionListener(CommentActionListener listener) {
        this.listener = listener;
    }

    public interface CommentActionListener {
        /**
         * Called for taps on ll_new, with the comment bound to that row.
         */
        void onItemClick(View view, Comment.ListBean opinion);

        /**
         * Called for taps on the delete icon, with the row's comment; the adapter itself does not
         * remove the row here.
         */
        void onDelete(View view, Comment.ListBean opinion);
    }

    public CommentAdapter(List<Comment.ListBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<Comment.ListBean> getHolder(View view, int viewType) {
        // viewType is ignored: every row uses the same holder and the same layout.
        return new OpinionItemHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_mycomment;
    }

    /**
     * Takes the comment out of the shown list; the caller refreshes the view.
     */
    public void removeComment(Comment.ListBean comment) {
        // List.remove(Object) uses equals and removes only the first matching element; if nothing
        // matches, the list stays unchanged.
        getInfos().remove(comment);
    }

    class OpinionItemHolder extends BaseHolder<Comment.ListBean> {
        /**
         * Taken from the application's component once per holder, in the constructor, and reused
         * by every setData call to load images.
         */
        private com.jess.arms.di.component.AppComponent appComponent;
        private com.jess.arms.http.imageloader.ImageLoader imageLoader;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_nickname)
        TextView tv_nickname;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.iv_article)
        ImageView iv_article;
        @BindView(R.id.ll_item)
        View ll_item;
        @BindView(R.id.tv_article)
        TextView tv_article;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.ll_new)
        LinearLayout ll_new;
        @BindView(R.id.iv_del)
        ImageView iv_del;

        /**
         * The application context must be a com.jess.arms.base.App, or the cast throws
         * ClassCastException when the holder is created.
         */
        OpinionItemHolder(View itemView) {
            super(itemView);

            com.jess.arms.base.App application = (com.jess.arms.base.App) itemView.getContext().getApplicationContext();
            appComponent = application.getAppComponent();
            imageLoader = appComponent.imageLoader();
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                switch (v.getId()) {
                    case R.id.ll_item:
                        break;
                    case R.id.ll_new:
                        // The tag is the row's Comment.ListBean, set in setData(data, position) below,
                        // so this cast matches what was stored.
                        listener.onItemClick(v, (Comment.ListBean) v.getTag());
                        break;
                    case R.id.iv_del:
                        listener.onDelete(v, (Comment.ListBean) v.getTag());
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        protected void onRelease() {

        }

        @Override
        public void setData(Comment.ListBean data, int position) {
            // A null or empty head image URL skips the loader and sets user_img directly, so a
            // recycled row does not keep the previous row's avatar.
            if (!TextUtils.isEmpty(data.getHeadImage())) {
                com.jess.arms.http.imageloader.glide.ImageConfigImpl.Builder builder = com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder();
                // CircleCrop makes the avatar round, and user_img is shown while the image loads;
                // loading uses the application context, not the row's context.
                builder.transformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
                builder.placeholder(R.drawable.user_img);
                builder.url(data.getHeadImage());
                builder.imageView(iv_img);
                imageLoader.loadImage(appComponent.application(), builder.build());
            } else {
                iv_img.setImageResource(R.drawable.user_img);
            }
            // The article thumbnail follows the same pattern without a crop, with
            // img_placeholder_rec as both the loading placeholder and the fallback for a missing
            // URL.
            if (!TextUtils.isEmpty(data.getArticleImage())) {
                com.jess.arms.http.imageloader.glide.ImageConfigImpl.Builder builder = com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder();
                builder.placeholder(R.drawable.img_placeholder_rec);
                builder.url(data.getArticleImage());
                builder.imageView(iv_article);
                imageLoader.loadImage(appComponent.application(), builder.build());
            } else {
                iv_article.setImageResource(R.drawable.img_placeholder_rec);
            }
            tv_article.setText(data.getArticleTitle());
            tv_nickname.setText(data.getNickname());
            tv_content.setText(data.getContent());
            // createdAt is turned into relative text by TimeFormatHelper.formatRelativeTime.
            tv_date.setText(TimeFormatHelper.formatRelativeTime(data.getCreatedAt()));
            // Tags and listeners are set again on every bind, so the tag always holds the item
            // this row currently shows.
            ll_new.setTag(data);
            ll_new.setOnClickListener(this);
            iv_del.setTag(data);
            iv_del.setOnClickListener(this);
        }
    }
}
