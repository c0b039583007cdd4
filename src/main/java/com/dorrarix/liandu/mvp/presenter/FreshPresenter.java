/*
 * Runs a paged news list grouped by day. loadFresh fetches pages of 10 and appends them to
 * freshList, the same list the adapter shows; once a refresh has produced data, later refreshes
 * switch to loadNewFresh, which fetches items newer than maxTime and inserts them at the top.
 * Before results reach the main thread, a map step on the io scheduler gives each item a group
 * position: the index of the first item sharing its date. Like and dislike require login, call the
 * server, then adjust the item's flags and counts and redraw. setupAdapter must run before any
 * load, since every load's terminate step calls adapter.notifyDataSetChanged.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.blankj.utilcode.util.TimeUtils;
import com.dorrarix.liandu.contract.FreshApi;
import com.dorrarix.liandu.contract.NoticeListView;
import com.dorrarix.liandu.util.PreferenceKeys;
import com.dorrarix.liandu.util.TimeFormatHelper;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Fresh;
import com.dorrarix.liandu.mvp.ui.adapter.FreshListAdapter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class FreshPresenter extends BasePresenter<FreshApi, NoticeListView> {
    /**
     * Created once in setupAdapter around freshList itself, so list changes show after each notify
     * call.
     */
    public FreshListAdapter adapter;

    /**
     * Read by the map steps on the io thread and changed in onNext on the main thread; its
     * contents are cleared or extended, and the object is never replaced.
     */
    private List<Fresh.ListBean> freshList;
    private RxErrorHandler errorHandler;
    private Application applicationContext;
    /**
     * One-based number of the next page to request; reset on a first refresh and raised after each
     * successful page.
     */
    private int page = 1;
    /**
     * Set only when a refresh terminates, true when freshList then holds items; it chooses between
     * a full reload and loadNewFresh.
     */
    private boolean hasData;
    /**
     * Server time sent to fetchFreshList as the point after which newer items are asked for.
     */
    private long maxTime;

    public FreshPresenter(FreshApi freshApi, NoticeListView noticeListView,
                          RxErrorHandler mErrorHandler, Application application,
                          ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(freshApi, noticeListView);
        this.errorHandler = mErrorHandler;
        this.applicationContext = application;

        this.freshList = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.applicationContext = null;
    }

    /**
     * 获取热闻列表(按日期分组)
     */
    public void loadFresh(boolean refresh){
        if(refresh){
            // Once a refresh has filled the list, later refreshes only fetch newer items and put
            // them on top. They leave page untouched, so load-more continues where it was.
            if(hasData){
                //需要更新最新数据, 不需要更新缓存分页信息
                loadNewFresh();
                return;
            }
            // Reached on the first refresh or after one that left the list empty, so the reload
            // starts from page 1.
            page = 1;
        }
        // The page size of 10 must match the 10 in the end-of-list check in onNext.
        mModel.fetchFresh(page, 10)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(json -> {
                    if(json.isSuccess()){
                        //在滚动加载过程中, 处理数据分组情况(必须考虑上次数据)
                        List<Fresh.ListBean> allList = new ArrayList<>();
                        // Old items come first so that positions computed here equal their indices
                        // once onNext appends the page to freshList.
                        allList.addAll(freshList);
                        allList.addAll(json.getData().getList());

                        // Example: dates D1, D1, D2, D2, D3 give positions 0, 0, 2, 2, 4, since
                        // each item takes the index of the first match on its own date.
                        for(int i=0; i<allList.size(); i++){
                            Fresh.ListBean bean = allList.get(i);
                            String beanDate = TimeUtils.millis2String(bean.getCreatedAt(), TimeFormatHelper.dateFormat);
                            for(int n=0; n<allList.size(); n++){
                                String nDate = TimeUtils.millis2String(allList.get(n).getCreatedAt(), TimeFormatHelper.dateFormat);
                                if(beanDate.equals(nDate)){
                                    bean.setGroupPosition(n);
                                    break;
                                }
                            }
                        }
                    }
                    // The response passes on unchanged; the positions are stored on the item
                    // objects that onNext then adds.
                    return json;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Load-more leaves hasData as it was; only a refresh re-evaluates it from the
                    // list size.
                    if(refresh){
                        mRootView.onRefreshComplete();
                        if(freshList.size()>0){
                            hasData = true;
                        }else {
                            hasData = false;
                        }
                    }
                    // Runs after both success and error, so the list redraws either way.
                    adapter.notifyDataSetChanged();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Fresh>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<Fresh> freshBaseJson) {
                        // A success with no data changes nothing here; the terminate step still
                        // completes the refresh.
                        if(freshBaseJson.isSuccess() && freshBaseJson.getData()!=null){
                            Fresh newFresh = freshBaseJson.getData();
                            if(refresh){
                                // Clearing happens here, not in the map step, so a failed refresh
                                // keeps the old items on screen.
                                freshList.clear();
                                // The server sysTime from a refresh is kept in maxTime and sent with
                                // the next loadNewFresh.
                                FreshPresenter.this.maxTime = freshBaseJson.getSysTime();
                            }else{
                                mRootView.onLoadMoreComplete();
                            }
                            freshList.addAll(newFresh.getList());

                            // With 10 per request, page = 3 and a total of 25 give 30 >= 25, so
                            // load-more ends. page is raised only after this check and only on
                            // success, so a failed request reuses the same value.
                            if (FreshPresenter.this.page * 10 >= newFresh.getInfo().getTotalNum() && freshList.size()>0) {
                                mRootView.onLoadMoreEnd();
                            }
                            if(refresh && freshList.size()==0){
                                mRootView.onEmpty();
                            }
                            FreshPresenter.this.page++;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // A failed refresh keeps content visible when items remain and shows the
                        // error view only when the list is empty.
                        if(refresh){
                            mRootView.onRefreshError();
                            if(freshList.size()>0){
                                mRootView.showContent();
                            }else{
                                mRootView.showError();
                            }
                        }else{
                            mRootView.onLoadMoreError();
                        }
                    }
                });
    }

    /**
     * 加载最新热闻并插入列表顶部
     */
    public void loadNewFresh() {
        // Only reached from loadFresh on a refresh that follows loaded data; page stays untouched.
        mModel.fetchFreshList(maxTime)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(json -> {
                    if(json.isSuccess()){
                        List<Fresh.ListBean> newList = new ArrayList<>();
                        newList.addAll(json.getData());
                        newList.addAll(freshList);
                        // Group positions here are indices within the new batch followed by
                        // freshList, matching the list once the batch is inserted at index 0.
                        for(int i=0; i<newList.size(); i++){
                            // Example: two new items on D3 before an old list D2, D2 give
                            // positions 0, 0, 2, 2, so the old items' positions shift by the batch
                            // size.
                            Fresh.ListBean bean = newList.get(i);
                            String beanDate = TimeUtils.millis2String(bean.getCreatedAt(), TimeFormatHelper.dateFormat);
                            for(int n=0; n<newList.size(); n++){
                                if(beanDate.equals(TimeUtils.millis2String(newList.get(n).getCreatedAt(), TimeFormatHelper.dateFormat))){
                                    bean.setGroupPosition(n);
                                    break;
                                }
                            }
                        }
                    }
                    return json;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Always called, because this request stands in for a refresh.
                    mRootView.onRefreshComplete();
                    adapter.notifyDataSetChanged();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<Fresh.ListBean>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<Fresh.ListBean>> listBase) {
                        // An empty or failed result changes nothing, so maxTime is only replaced when
                        // new items arrive.
                        if(listBase.isSuccess() && listBase.getData()!=null && listBase.getData().size()>0){
                            FreshPresenter.this.maxTime = listBase.getSysTime();
                            freshList.addAll(0, listBase.getData());
                            // The view is told how many items were added at the top.
                            mRootView.showNotification(listBase.getData().size());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 热闻列表--初始化
     */
    public void setupAdapter(){
        // The adapter is built only once, but the listener is set again on every call.
        if(adapter == null){
            adapter = new FreshListAdapter(freshList);
        }
        mRootView.setAdapter(adapter);

        adapter.setListener(new FreshListAdapter.ActionListener() {
            @Override
            public void onShareClick(View view) {
                Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/share");
                // The clicked view's tag must be Serializable, or the cast throws a
                // ClassCastException.
                postcard.withSerializable("EXTRA_DATA", ((Serializable) view.getTag()));
                postcard.navigation();
            }

            @Override
            public void onAgreeClick(Fresh.ListBean listBean) {
                // The vote is sent only when ensureLoggedIn returns true.
                if (AppNavigator.ensureLoggedIn(applicationContext)) {
                    agreeFresh(listBean);
                }
            }

            @Override
            public void onOpposeClick(Fresh.ListBean listBean) {
                if (AppNavigator.ensureLoggedIn(applicationContext)) {
                    opposeFresh(listBean);
                }
            }
        });
    }

    /**
     * 点踩
     */
    public void opposeFresh(Fresh.ListBean item) {
        // The int setters and getters hold the counts and the boolean ones the user's own vote.
        mRootView.showLoading();
        mModel.unlikeFresh(item.getId())
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                        // Example: agree 5 and oppose 2 with the user's agree set become agree 4
                        // and oppose 3 with only oppose set; on code 400100 the oppose flag clears
                        // and its count drops by one, and other failures change nothing.
                        if(baseJson.isSuccess()){
                            item.setOppose(true);
                            if(item.isAgree()){
                                item.setAgree(item.getAgree() - 1);
                                item.setAgree(false);
                            }
                            item.setOppose(item.getOppose() + 1);
                            adapter.notifyDataSetChanged();
                        }else if(baseJson.getCode()==400100){
                            item.setOppose(false);
                            item.setOppose(item.getOppose() - 1);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 点赞
     */
    public void agreeFresh(Fresh.ListBean item) {
        // Mirrors opposeFresh with the roles of agree and oppose swapped.
        mRootView.showLoading();
        mModel.likeFresh(item.getId())
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                        // Example: agree 5 and oppose 2 with the user's oppose set become agree 6
                        // and oppose 1 with only agree set; code 400100 clears the agree flag and
                        // lowers its count by one.
                        if(baseJson.isSuccess()){
                            item.setAgree(true);
                            if(item.isOppose()){
                                item.setOppose(item.getOppose() - 1);
                                item.setOppose(false);
                            }
                            item.setAgree(item.getAgree() + 1);
                            adapter.notifyDataSetChanged();
                        }else if(baseJson.getCode()==400100){
                            item.setAgree(false);
                            item.setAgree(item.getAgree() - 1);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
