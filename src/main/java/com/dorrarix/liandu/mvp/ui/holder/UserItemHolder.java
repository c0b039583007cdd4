/*
 * List row holder that shows a User's login as text and loads the user's avatar URL into an image
 * view. The image loader is taken once from the application component in the constructor. setData
 * uses it to load into mAvatar, and onRelease uses it to clear that same ImageView.
 */
package com.dorrarix.liandu.mvp.ui.holder;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.model.entity.User;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import io.reactivex.Observable;

public class UserItemHolder extends BaseHolder<User> {
    @BindView(R.id.iv_avatar)
    ImageView mAvatar;
    @BindView(R.id.tv_name)
    TextView mName;
    private ImageLoader imageLoader;
    private AppComponent appComponent;

    public UserItemHolder(View itemView) {
        super(itemView);
        this.appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(itemView.getContext());//工具类,可以获取到 AppComponent
        this.imageLoader = appComponent.imageLoader();//AppComponent中提供了 ImageLoader
    }

    @Override
    public void setData(User data, int pos) {
        Observable.just(data.getLogin())
                .subscribe(login -> mName.setText(login));//等同于 mName.setText(data.getLogin());

        Context context = itemView.getContext();
        ImageConfigImpl.Builder config = ImageConfigImpl.builder();
        config.url(data.getAvatarUrl());
        config.imageView(mAvatar);
        // A fresh request is built on every call, pairing the current user's URL with mAvatar.
        this.imageLoader.loadImage(context, config.build());
    }

    @Override
    protected void onRelease() {
        //释放头像图片
        Application application = appComponent.application();
        ImageConfigImpl.Builder config = ImageConfigImpl.builder();
        config.imageViews(new ImageView[]{mAvatar});
        this.imageLoader.clear(application, config.build());
    }
}
