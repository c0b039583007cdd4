/*
 * Refreshes the signed-in user's profile from the server, caches it locally, then asks the view to
 * redraw through retry. Failures are left to the shared error handler, and this presenter shows
 * nothing for them.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import com.dorrarix.liandu.contract.RefreshView;
import com.dorrarix.liandu.contract.UserApi;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Token;
import com.dorrarix.liandu.util.AppNavigator;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AccountPresenter extends BasePresenter<UserApi, RefreshView> {
    private RxErrorHandler errorHandler;
    private Application application;

    public AccountPresenter(UserApi model, RefreshView rootView, RxErrorHandler errorHandler, Application application,
                            ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
    }

    /**
     * obtain user info from service
     */
    public void requestUserInfo() {
        // No loading indicator is used; the request runs on the io scheduler and its result
        // arrives on the main thread.
        mModel.fetchUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Account.UserBean>>(errorHandler) {

                    @Override
                    public void onNext(BaseJson<Account.UserBean> json) {
                        if (json.isSuccess()) {

                            Account.UserBean userBean = json.getData();
                            // Saved only when the response carries a user and Token.isLocality()
                            // is true; the user is then written both through its own saveLocality
                            // and through AppNavigator.
                            if(userBean!=null&&Token.isLocality()){
                                userBean.saveLocality();
                                AppNavigator.saveUserBean(application,userBean);
                            }

                            // retry is called on any successful response, even when nothing was
                            // saved; an unsuccessful response triggers no call.
                            mRootView.retry();
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only the shared error handler sees the error; the view is not told.
                        super.onError(e);
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }
}
