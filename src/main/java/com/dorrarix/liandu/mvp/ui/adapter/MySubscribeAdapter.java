/*
 * Shows the accounts a user subscribes to, each with an avatar, a nickname, a self-introduction
 * and, for users that carry author data, badges. Taps and long presses on a row go to two separate
 * optional listeners. The adapter supplies one layout and one holder type, and removeUser edits
 * the backing list. Each bind stores the user as the row's tag and registers the holder for both
 * clicks and long clicks. The callbacks read that tag back, so a reused row reports the user it
 * currently shows.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.jess.arms.http.imageloader.ImageLoader;

import java.util.List;

public class MySubscribeAdapter extends DefaultAdapter<Account.UserBean> {

    /**
     * Tap callback. It receives the row view and its user.
     */
    public interface SubscribeClickListener {
        void onItemClick(View view, Account.UserBean item);
    }

    /**
     * Long-press callback, kept apart from the tap callback so a caller can set either one alone.
     */
    public interface SubscribeLongClickListener {
        void onItemLongClick(View view, Account.UserBean item);
    }

    private SubscribeClickListener listener;

    private SubscribeLongClickListener longClickListener;

    public void setListener(SubscribeClickListener listener) {
        this.listener = listener;
    }

    public void setLongClickListener(SubscribeLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public MySubscribeAdapter(List<Account.UserBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<Account.UserBean> getHolder(View itemView, int viewType) {
        return new NewsItemHolder(itemView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_mysubscribe;
    }

    /**
     * Takes the user out of the shown list; the caller refreshes the view.
     */
    public void removeUser(Account.UserBean user) {
        // Uses the list's remove(Object), so matching follows UserBean's equals and a user not in
        // the list leaves it unchanged.
        getInfos().remove(user);
    }

    /**
     * Also acts as the long-click listener, so one holder instance serves both callbacks.
     */
    class NewsItemHolder extends BaseHolder<Account.UserBean> implements View.OnLongClickListener{

        @BindView(R.id.iv_user)
        ImageView iv_user;
        @BindView(R.id.tv_nickname)
        TextView tv_nickname;
        @BindView(R.id.iv_star)
        ImageView iv_star;
        @BindView(R.id.tv_selfIntro)
        TextView tv_selfIntro;
        @BindView(R.id.ll_item)
        View ll_item;
        @BindView(R.id.iv_v)
        ImageView iv_v;
        private AppComponent appComponent;
        private ImageLoader imageLoader;

        NewsItemHolder(View itemView) {
            super(itemView);
            // The application context must be an App, otherwise the cast throws when a row is
            // created.
            appComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
            imageLoader = appComponent.imageLoader();
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                int id = v.getId();
                if (id == R.id.ll_item) {
                    listener.onItemClick(v, (Account.UserBean) v.getTag());
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (longClickListener != null) {
                int id = v.getId();
                if (id == R.id.ll_item) {
                    longClickListener.onItemLongClick(v, (Account.UserBean) v.getTag());
                    // Returning true consumes the long press.
                    return true;
                }
            }
            // Returning false leaves an unhandled long press unconsumed. The view may then still
            // deliver a normal click on release.
            return false;
        }

        @Override
        public void setData(Account.UserBean data, int position) {

            // The tag and both listeners are set again on every bind, so the callbacks always see
            // the user bound most recently.
            ll_item.setTag(data);
            ll_item.setOnClickListener(this);
            ll_item.setOnLongClickListener(this);
            Account.AuthorBean author = data.getAuthor();
            tv_nickname.setText(data.getNickname());

            // A null or empty introduction shows a placeholder string resource instead.
            if (TextUtils.isEmpty(data.getSelfIntro())) {
                tv_selfIntro.setText(R.string.selfintro_empty);
            } else {
                tv_selfIntro.setText(data.getSelfIntro());
            }

            // The default avatar is the placeholder while loading and is set directly when there
            // is no URL, so a reused row never keeps another user's picture.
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
            // A null author hides both badges. Otherwise both are shown and the star label is
            // picked by rank.
            if (author != null) {
                iv_v.setVisibility(View.VISIBLE);
                iv_star.setVisibility(View.VISIBLE);
                int rank = author.getRank();
                // Ranks 1, 2 and 3 each map to their own label drawable.
                switch (rank) {
                    case 1:
                        iv_star.setImageResource(R.drawable.label_specially);
                        break;
                    case 2:
                        iv_star.setImageResource(R.drawable.label_senior);
                        break;
                    case 3:
                        iv_star.setImageResource(R.drawable.label_star);
                        break;
                }
            } else {
                iv_star.setVisibility(View.GONE);
                iv_v.setVisibility(View.GONE);
            }
        }

        @Override
        protected void onRelease() {
            // Clears image loading into the avatar view when the holder is released.
            Application application = appComponent.application();
            com.jess.arms.http.imageloader.glide.ImageConfigImpl.Builder builder = com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder();
            builder.imageViews(new ImageView[]{iv_user});
            imageLoader.clear(application, builder.build());
        }
    }
}
