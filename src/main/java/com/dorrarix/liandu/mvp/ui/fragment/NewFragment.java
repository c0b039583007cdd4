/*
 * Holds a screen of buttons that each start one feature: activities, ARouter routes, bottom or
 * scaled custom dialogs, a download service, a job service, status-bar dark mode, a carousel load
 * through NewPresenter, and a TreeMap ordering log. Views and click handlers are bound to the root
 * view in onCreateView and released in onDestroyView. An EventBus subscriber logs the progress and
 * the completion of downloads.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.di.component.NewFragmentComponentImpl;
import com.dorrarix.liandu.di.factory.NewModule;
import com.dorrarix.liandu.app.service.DownLoadService;
import com.dorrarix.liandu.app.service.JobWakeUpService;
import com.dorrarix.liandu.contract.DetailView;
import com.dorrarix.liandu.util.StatusBarDarkMode;
import com.dorrarix.liandu.mvp.model.entity.EventBusAction;
import com.dorrarix.liandu.mvp.presenter.NewPresenter;
import com.dorrarix.liandu.mvp.ui.activity.LinearActivity;
import com.dorrarix.liandu.mvp.ui.activity.RefreshLoadActivity;
import com.dorrarix.liandu.mvp.ui.activity.Web2Activity;
import com.dorrarix.liandu.mvp.ui.widget.dialog.CustomDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import me.jessyan.progressmanager.body.ProgressInfo;

import org.simple.eventbus.Subscriber;

public class NewFragment extends BaseFragment<NewPresenter> implements DetailView {

    /**
     * Set in onCreateView and released in onDestroyView; onDestroyView relies on onCreateView
     * having run.
     */
    Unbinder unbinder;

    @BindView(R.id.bt_rout)
    Button btRout;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public NewFragment() {
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

        // Injects mPresenter with this fragment as the view, which onCarousel relies on.
        NewFragmentComponentImpl //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .module(new NewModule(this))
                .build()
                .inject(this);

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new, container, false);
    }

    /**
     * Does nothing on purpose; every action here starts from a button.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the root view, and the binding below attaches @BindView and
        // @OnClick to it.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    // action 4 reports download progress, action 5 a finished download
    @Keep
    @Subscriber
    private void updateAction(EventBusAction action) {
        // Any other action code is ignored; for action 4 the value must be a ProgressInfo, or the
        // cast throws.
        if (4 == action.getAction()) {
            LogUtils.i("进度" + ((ProgressInfo) action.getValue()).getPercent());
        } else if (5 == action.getAction()) {
            LogUtils.i("进度完成" + action.getValue());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; a second unbind on the same binder would
        // throw.
        unbinder.unbind();
    }

    @OnClick(R.id.bt_recycler)
    public void doRecycler() {
        startActivity(new Intent(getContext(), LinearActivity.class));
    }

    @OnClick(R.id.bt_refresh)
    public void doRefreshLoad() {
        startActivity(new Intent(getContext(), RefreshLoadActivity.class));
    }

    @OnClick(R.id.bt_rout)
    public void onSetting() {
        startActivity(new Intent(getContext(), Web2Activity.class));
    }

    @OnClick(R.id.bt_dialog)
    public void onDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        // Slides in from the bottom and spans the full screen width.
        builder.setLayout(R.layout.detail_comment_dialog)
                .setBottomAnimated(true)
                .setFullWidth()
                .show();
    }

    @OnClick(R.id.bt_dialog1)
    public void onDialog1() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setLayout(R.layout.detail_comment_dialog2)
                .setAnimation(R.style.dialog_scale_anim)
                .show();
    }

    @OnClick(R.id.bt_dialog2)
    public void doDialog2() {
        // Uses the activity as the dialog context, where the two dialogs above use getContext.
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setLayout(R.layout.detail_share_dialog)
                .setBottomAnimated(true)
                .setFullWidth()
                .show();
    }

    @OnClick(R.id.bt_comment)
    public void doComment() {
        // Opens whatever screen is registered under this route; no extras are passed.
        ARouter.getInstance().build("/public/commentlist")
                .navigation();
    }

    @OnClick(R.id.bt_download)
    public void doDownload() {
        // The two literals join into one URL, which is handed to the download service; progress
        // comes back through updateAction.
        String url = "https://raw.githubusercontent.com/sample-user/MVPArmsTemplate/master/art/step" +
                ".png";
        DownLoadService.startDownload(getContext(), url);
    }

    @OnClick(R.id.bt_carousel)
    public void onCarousel() {
        mPresenter.loadCarousels();
    }

    @OnClick(R.id.bt_job)
    public void onJob() {
        // Below Lollipop the click does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Intent intent = new Intent(getContext(), JobWakeUpService.class);
            getActivity().startService(intent);
        }
    }

    @OnClick(R.id.bt_login)
    public void onLogin() {
        ARouter.getInstance().build("/public/login")
                .navigation();
    }

    @OnClick(R.id.bt_push)
    public void doPush() {
        Postcard postcard = ARouter.getInstance().build("/public/main");
        // The main screen receives EXTRA_ACTION as the int 1.
        postcard.withInt("EXTRA_ACTION", 1);
        postcard.navigation();
    }

    @OnClick(R.id.bt_search)
    public void onSearch() {
        ARouter.getInstance().build("/public/search")
                .navigation();
    }

    @OnClick(R.id.bt_state1)
    public void doState1() {
        StatusBarDarkMode.setStatusBarDarkMode(getActivity(), true, true);
    }

    @OnClick(R.id.bt_state2)
    public void doState2() {
        StatusBarDarkMode.setStatusBarDarkMode(getActivity(), false, true);
    }

    @OnClick(R.id.bt_webview)
    public void onWebView() {
        ArrayList<String> list = new ArrayList<>();
        list.add("http://www.images.example/wp-content/uploads/2018/03/4-25-300x169.jpg");
        list.add("http://www.images.example/wp-content/uploads/2018/03/5-22-300x225.jpg");
        Postcard postcard = ARouter.getInstance().build("/public/photos");
        // The first URL is passed as the image to show first, with the full list as the rest of
        // the gallery.
        postcard.withString("current_image_url", list.get(0));
        postcard.withStringArrayList("all_image_urls", list);
        postcard.navigation();
    }

    @OnClick(R.id.bt_api)
    public void doApi(){
        ArrayList<String> list = new ArrayList<>();
        list.add("ccsdh");
        list.add("bbsdh");
        list.add("basdh");
        list.add("aasdh");

        // The comparator gives natural String order, the same order a TreeMap uses by default, so
        // keys are kept sorted by their characters.
        Map<String,Integer> treeMap = new TreeMap<>(new Comparator<String>(){

            @Override
            public int compare(String arg0, String arg1) {
                return arg0.compareTo(arg1);
            }
        });

        // Each value is the key's insertion index: ccsdh→0, bbsdh→1, basdh→2, aasdh→3; a repeated
        // key would overwrite its earlier index.
        int i = 0;
        for (String s : list) {
            treeMap.put(s,i++);
        }

        // Iterates in key order, so the log lines read aasdh 3, basdh 2, bbsdh 1, ccsdh 0.
        for (Map.Entry<String, Integer> entry : treeMap.entrySet()) {
            LogUtils.i(entry.getKey() + " " + entry.getValue());
        }

    }
}
