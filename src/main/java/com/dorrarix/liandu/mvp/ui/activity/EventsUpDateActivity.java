/*
 * Runs the form where a user enters or edits an event entry: a photo, a nickname, a comment and a
 * self-introduction, which are then turned into a share poster. On start it asks the presenter for
 * the existing entry. detailsEvents then fills the form from that entry or, when there is no entry
 * but a login token is stored, from the stored account. A photo goes from the chooser dialog
 * through TakePhoto to takeSuccess, then through the presenter's upload back to doUpDateHeadimage.
 * headImageUrl is the state these steps share: doShare refuses to submit without it, and
 * doEventsCommonSucceed passes it on to the /public/eventsshare screen.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.contract.EventInfoView;
import com.dorrarix.liandu.di.component.DaggerEventsUpDateComponent;
import com.dorrarix.liandu.di.factory.EventsUpdateModule;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.EventBusAction;
import com.dorrarix.liandu.mvp.model.entity.EventsInfo;
import com.dorrarix.liandu.mvp.presenter.EventsUpDatePresenter;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.util.EditTextHelper;
import com.dorrarix.liandu.util.PhotoHelper;
import com.dorrarix.liandu.util.StatusBarDarkMode;
import com.dorrarix.liandu.util.StatusBarHelper;
import com.jess.arms.base.BaseActivity;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.simple.eventbus.Subscriber;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Reached through the router path below. It serves as the presenter's view and also receives
 * TakePhoto results and TakePhoto's permission checks.
 */
@Route(path = "/public/eventscommonupdate")
public class EventsUpDateActivity extends BaseActivity<EventsUpDatePresenter> implements EventInfoView, TakePhoto.TakeResultListener, InvokeListener {


    @BindView(R.id.fill_top)
    View fill_top;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.v_h)
    View v_h;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_wx)
    LinearLayout ll_wx;

    @BindView(R.id.et_nickname)
    EditText et_nickname;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.et_selfintro)
    EditText et_selfintro;
    @BindView(R.id.iv_updata_img)
    ImageView iv_updata_img;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_nickname_number)
    TextView tv_nickname_number;
    @BindView(R.id.tv_comment_number)
    TextView tv_comment_number;
    @BindView(R.id.tv_selfintro_number)
    TextView tv_selfintro_number;
    @BindView(R.id.tv_nickname_error)
    TextView tv_nickname_error;

    @BindView(R.id.ll_selfintro)
    LinearLayout ll_selfintro;
    @BindView(R.id.ll_nickname)
    LinearLayout ll_nickname;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;

    @BindView(R.id.tv_doshare)
    TextView tv_doshare;

    /**
     * Created in setupActivityComponent ahead of injection, and handed out through
     * getRxPermissions.
     */
    RxPermissions rxPermissions;
    /**
     * Created lazily by getTakePhoto. Because initData calls that getter, onUpDateImg can use the
     * field directly once the screen is set up.
     */
    private TakePhoto takePhoto;
    /**
     * Holds the pending TakePhoto call while a permission request is outstanding, so that
     * onRequestPermissionsResult can resume it.
     */
    private InvokeParam invokeParam;
    private ImageLoader imageLoader;


    /**
     * Remote address of the chosen photo, set from the loaded entry, from the account or from a
     * finished upload. While it is empty, submission is blocked.
     */
    private String headImageUrl;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_events_up_date;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Live character counters with limits of 10, 100 and 30. The limit of 30 matches the
        // truncation applied to an account's self-introduction in detailsEvents.
        EditTextHelper.addLengthCounter(et_nickname, tv_nickname_number, 10);
        EditTextHelper.addLengthCounter(et_comment, tv_comment_number, 100);
        EditTextHelper.addLengthCounter(et_selfintro, tv_selfintro_number, 30);

        EditTextHelper.setViewVisibility(false, false, ll_nickname, et_nickname);
        EditTextHelper.setViewVisibility(false, false, ll_comment, et_comment);
        EditTextHelper.setViewVisibility(false, false, ll_selfintro, et_selfintro);

        EditTextHelper.hideAll(tv_nickname_error, et_nickname);


        // TakePhoto has to be created here, and restore any state it saved in onSaveInstanceState,
        // before the photo dialog can be used.
        getTakePhoto().onCreate(savedInstanceState);
        // The image loader must exist before loadEventsDetail answers, because detailsEvents uses
        // it to show the photo.
        imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        StatusBarHelper.setTransparentStatusBar(this);
        onChangeStatusBar();


        refreshWxVisibility();


        tv_doshare.setText("生成正名海报");

        // The loaded entry, or null, is delivered to detailsEvents.
        mPresenter.loadEventsDetail();
    }


    /**
     * The wx row is shown only while no login token is stored, and hidden once one exists.
     */
    private void refreshWxVisibility() {
        if (AppNavigator.getToken(this) == null) {
            ll_wx.setVisibility(View.VISIBLE);
        } else {
            ll_wx.setVisibility(View.GONE);
        }
    }

    /**
     * Event bus subscriber. Action 9 re-runs the steps that depend on login state, reloading the
     * entry and re-evaluating the wx row, since a token may now be present.
     */
    @Subscriber
    private void updateAction(EventBusAction action) {
        if (action.getAction() == 9) {
            //微信授权回来重新刷新获取用户信息


            mPresenter.loadEventsDetail();

            refreshWxVisibility();

            AppNavigator.logCountEvent(this, "events_wx_authorization");
        }
    }


    @Override
    public void killMyself() {
        finish();
    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showShort(message);
    }

    @Override
    public void showLoading() {
        this.showAlert();
    }

    @Override
    public void hideLoading() {
        this.dismissAlert();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        rxPermissions = new RxPermissions(this);

        // Builds the screen's Dagger component with a module carrying this view, and injects the
        // presenter into mPresenter.
        DaggerEventsUpDateComponent
                .builder()
                .appComponent(appComponent)
                .eventsUpdateModule(new EventsUpdateModule(this))
                .build()
                .inject(this);
    }


    /**
     * Lays the header over a transparent status bar. fill_top is sized to the status bar's height
     * so content starts below it, the header background is made fully transparent, and the divider
     * v_h is hidden.
     */
    public void onChangeStatusBar() {

        StatusBarHelper.showStatusBarPlaceholder(this, fill_top);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight());
        fill_top.setLayoutParams(lp);
        // mutate() gives this view its own drawable state, so setting alpha to 0 does not also
        // fade other views that share the same background.
        ll_head.getBackground().mutate().setAlpha(0);
        v_h.setVisibility(View.GONE);
        iv_back.setImageResource(R.drawable.top_icon_return_white);
        StatusBarDarkMode.setStatusBarDarkMode(this, false, true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto gets the camera or album result first so it can call takeSuccess, takeFail or
        // takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void takeSuccess(TResult result) {
        // Posting to v_h runs the upload on the main thread after this callback returns. It
        // uploads the compressed file's path rather than the original.
        v_h.post(() -> mPresenter.uploadImage(result.getImage().getCompressPath()));
    }

    /**
     * 图片上传失败
     */
    @Override
    public void doUpDateFail(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * 图片上传成功
     */
    @Override
    public void doUpDateHeadimage(String headImage) {
        // An empty address is ignored, so the previous photo and headImageUrl remain.
        if (!TextUtils.isEmpty(headImage)) {
            this.headImageUrl = headImage;
            imageLoader.loadImage(this, ImageConfigImpl.builder().transformation(new CircleCrop()).placeholder(R.drawable.update_img_icon).url(headImage).imageView(iv_img).build());
            iv_updata_img.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }

    /**
     * Compression and crop settings are applied to TakePhoto before the dialog opens. Choice 0
     * goes through the presenter's camera permission request, choice 1 picks from the album with
     * cropping, and cancel only closes the dialog.
     */
    @OnClick(R.id.iv_img)
    public void onUpDateImg() {
        PhotoHelper.compressPhoto(takePhoto);
        PhotoHelper.configureTakePhoto(takePhoto);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("更换头像");
        String[] items = new String[]{"拍照", "相册"};
        builder.setItems(items, (dialogInterface, i) -> {
            switch (i) {
                case 0:
                    mPresenter.requestCameraPermission(takePhoto);
                    break;
                case 1:
                    PhotoHelper.pickPhotoCropped(takePhoto);
                    break;
            }
        });
        builder.setNegativeButton("取消", (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });
        builder.show();
    }

    /**
     * Wraps TakePhotoImpl in a proxy from TakePhotoInvocationHandler, so calls that need a
     * permission pass through invoke() first.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler
                    .of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    /**
     * Returns the permission check result for the requested TakePhoto method. Only a WAIT result
     * stores the call, so it can be resumed when the user answers.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the user's answer to PermissionManager together with the stored call, so the
        // pending photo action can be resumed.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
    }


    /**
     * Fills the form in one of three cases. A loaded entry fills every field and locks the
     * nickname. With no entry but a stored token, the fields are filled from the account and the
     * comment is left empty. With neither, the form is left untouched. The nickname input filters
     * are applied in every case.
     */
    @Override
    public void detailsEvents(EventsInfo eventsInfo) {
        if (eventsInfo != null) {
            // 报名过之后,姓名自己是不能改的
            et_nickname.setText(eventsInfo.getNickname());
            et_nickname.setEnabled(false);

            et_selfintro.setText(eventsInfo.getSelfIntro());
            et_comment.setText(eventsInfo.getComment());
            if (!TextUtils.isEmpty(eventsInfo.getHeadImage())) {
                this.headImageUrl = eventsInfo.getHeadImage();
                imageLoader.loadImage(this, ImageConfigImpl.builder().transformation(new CircleCrop()).placeholder(R.drawable.update_img_icon).url(eventsInfo.getHeadImage()).imageView(iv_img).build());
                iv_updata_img.setVisibility(View.VISIBLE);
            } else {
                // Without a photo the overlay icon is hidden and headImageUrl keeps its earlier
                // value.
                iv_updata_img.setVisibility(View.GONE);
            }
        } else if (AppNavigator.getToken(this) != null) {
            // 以前有注册
            Account.UserBean bean = AppNavigator.getUserBean(this);
            et_nickname.setText(bean.getNickname());
            String selfIntro = "";
            if (!TextUtils.isEmpty(bean.getSelfIntro())) {
                selfIntro = bean.getSelfIntro();
            }
            String comment = "";
            et_comment.setText(comment);
            // Caps the account text at the field's 30-character counter. For example, a
            // 45-character introduction keeps only its first 30 characters, while a 12-character
            // one is kept whole.
            et_selfintro.setText(selfIntro.length() > 30 ? selfIntro.substring(0, 30) : selfIntro);
            if (!TextUtils.isEmpty(bean.getHeadImage())) {
                this.headImageUrl = bean.getHeadImage();
                imageLoader.loadImage(this, ImageConfigImpl.builder().transformation(new CircleCrop()).placeholder(R.drawable.update_img_icon).url(bean.getHeadImage()).imageView(iv_img).build());
                iv_updata_img.setVisibility(View.VISIBLE);
            } else {
                iv_updata_img.setVisibility(View.GONE);
            }
        }
        EditTextHelper.applyInputFilters(et_nickname);
    }

    /**
     * Forwards the values currently on screen rather than those in the returned entry, plus the
     * entry's getShare() value and the entry itself. finish() removes the form, so back navigation
     * skips it.
     */
    @Override
    public void doEventsCommonSucceed(EventsInfo eventsInfo) {
        AppNavigator.logCountEvent(this, "events_poster");
        Postcard postcard = ARouter.getInstance().build("/public/eventsshare");
        postcard.withString(EventsShareActivity.EXTRA_IMG, headImageUrl);
        postcard.withString(EventsShareActivity.EXTRA_NICKNAME, et_nickname.getText().toString());
        postcard.withString(EventsShareActivity.EXTRA_COMMENT, et_comment.getText().toString());
        postcard.withString(EventsShareActivity.EXTRA_SELFINTRO, et_selfintro.getText().toString());
        postcard.withInt(EventsShareActivity.EXTRA_SHARE, eventsInfo.getShare());
        postcard.withSerializable(EventsShareActivity.EXTRA_DATA, eventsInfo);
        postcard.navigation();
        finish();
    }

    @Override
    public void doEventsCommonFailure(int code, String msg) {
        // This code shows the inline nickname error instead of a toast. doShare hides the error
        // again before each new submission.
        if (code == 40701) {
            // 重名
            tv_nickname_error.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showShort(msg);
        }
    }


    @OnClick(R.id.ll_wx)
    public void doWx() {

        mPresenter.authorizeWechat();

    }

    @OnClick(R.id.tv_doshare)
    public void doShare() {

        // The checks run in the order photo, nickname, comment, and stop at the first empty one;
        // the self-introduction is optional. For example, with no photo and no nickname, only the
        // photo prompt appears.
        if (TextUtils.isEmpty(headImageUrl)) {
            ToastUtils.showShort("请上传您的照片");
            return;
        }
        if (TextUtils.isEmpty(et_nickname.getText().toString())) {
            ToastUtils.showShort("请填写您的昵称");
            return;
        }
        if (TextUtils.isEmpty(et_comment.getText().toString())) {
            ToastUtils.showShort("请写下您要说的话");
            return;
        }

        tv_nickname_error.setVisibility(View.GONE);

        mPresenter.submitEvents(headImageUrl, et_nickname.getText().toString(), et_comment.getText().toString(), et_selfintro.getText().toString());

    }

    @OnClick(R.id.tv_explain)
    public void doExplain() {
        // Logs the tap, then opens the explanation page.
        AppNavigator.logCountEvent(this, "events_explain");
        AppNavigator.openWeb3Page("https://www.portal.example/activity_h5.html");
    }
}
