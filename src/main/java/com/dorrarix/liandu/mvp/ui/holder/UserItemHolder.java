package com.dorrarix.liandu.mvp.ui.holder;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.model.entity.User;
import com.jess.arms.a.a.a_2;
import com.jess.arms.base.f_2;
import com.jess.arms.http.f.c_2;
import com.jess.arms.http.imageloader.glide.g;

import io.reactivex.Observable;

/**
 * Shows a User's login and avatar. The image loader is obtained once per holder, in the
 * constructor.
 */
public class UserItemHolder extends f_2<User> {
    @BindView(R.id.iv_avatar)
    ImageView mAvatar;
    @BindView(R.id.tv_name)
    TextView mName;
    private c_2 imageLoader;
    private a_2 appComponent;

    public UserItemHolder(View itemView) {
        super(itemView);
        this.appComponent = com.jess.arms.c.a_2.a(itemView.getContext());//工具类,可以获取到 AppComponent
        this.imageLoader = appComponent.h();//AppComponent中提供了 ImageLoader
    }

    @Override
    public void a(User data, int pos) {
        // getLogin must not return null, because Observable.just rejects a null item by throwing.
        Observable.just(data.getLogin())
                .subscribe(login -> mName.setText(login));//等同于 mName.setText(data.getLogin());

        Context context = itemView.getContext();
        g.b_2 config = g.k();
        config.a(data.getAvatarUrl());
        config.a(mAvatar);
        this.imageLoader.b(context, config.a());
    }

    @Override
    protected void a() {
        //释放头像图片
        Application application = appComponent.a();
        g.b_2 config = g.k();
        config.a(new ImageView[]{mAvatar});
        this.imageLoader.a(application, config.a());
    }
}
