/*
 * Shows the signed-in user's profile and lets them change the avatar or open the screens that edit
 * nickname, intro and company. refreshUserInfo reads the stored token and user, fills every view,
 * and runs on each resume and again when the presenter calls doUpDateSucceed. A tap on the avatar
 * opens a camera/album dialog: the camera path goes through the presenter's permission request,
 * and the album path goes straight to TakePhoto. TakePhoto's result reaches takeSuccess, which
 * passes the compressed file to the presenter for upload. Lifecycle, activity-result and
 * permission callbacks are all forwarded to the lazily built TakePhoto proxy, whose parked calls
 * are resumed through invoke and invokeParam.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.contract.AvatarView;
import com.dorrarix.liandu.di.component.AccountDetailsActivityComponentImpl;
import com.dorrarix.liandu.di.factory.AccountDetailsModule;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.Token;
import com.dorrarix.liandu.mvp.presenter.AccountDetailsPresenter;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.util.PhotoHelper;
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
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Registering the path lets other screens open this one through ARouter by path rather than by
 * class.
 */
@Route(path = "/public/accountdetails")
public class AccountDetailsActivity extends BaseActivity<AccountDetailsPresenter> implements AvatarView, TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.iv_user)
    ImageView iv_user;
    @BindView(R.id.tv_uuid)
    TextView tv_uuid;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_selfIntro)
    TextView tv_selfIntro;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.ll_company)
    LinearLayout ll_company;
    @BindView(R.id.ll_author)
    LinearLayout ll_author;
    @BindView(R.id.tv_inviteCode)
    TextView tv_inviteCode;
    @BindView(R.id.tv_today_points)
    TextView mTvTodayPoints;
    @BindView(R.id.tv_total_points)
    TextView mTvTotalPoints;
    @BindView(R.id.iv_invitation_code)
    ImageView mIvInvitationCode;

    /**
     * Built lazily by getTakePhoto. onUpDateImg reads the field directly, so it relies on initData
     * having already called the getter.
     */
    private TakePhoto takePhoto;
    /**
     * Holds the TakePhoto call that invoke parked while a permission was pending. It is null until
     * then and is handed back to handlePermissionsResult.
     */
    private InvokeParam invokeParam;
    /**
     * Set in initData from the app component. refreshUserInfo uses it to load the avatar URL.
     */
    private ImageLoader imageLoader;

    /**
     * Created in setupActivityComponent and handed to the presenter through getRxPermissions.
     */
    RxPermissions rxPermissions;
    /**
     * Snapshot taken by the last refreshUserInfo that found a token. onAuthor reads the user id
     * from it.
     */
    Account.UserBean userBean;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_account_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Calling the getter here creates the TakePhoto instance. It also passes the saved state
        // so TakePhoto can restore its own pending state after the activity is recreated.
        getTakePhoto().onCreate(savedInstanceState);
        imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        tv_title.setText("个人资料");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_user)
    public void onUpDateImg() {
        // Compression and capture settings are applied every time the dialog opens, before any
        // capture starts, so the camera and album paths share them.
        PhotoHelper.compressPhoto(takePhoto);
        PhotoHelper.configureTakePhoto(takePhoto);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("更换头像");
        String[] items = {"拍照", "相册"};
        // Index 0 (camera) goes through the presenter so the permission is requested first. Index
        // 1 (album) starts a cropped pick directly, and any other index does nothing.
        builder.setItems(items, (dialog, which) -> {
            switch (which) {
                case 0:
                    mPresenter.requestCameraPermission(takePhoto);
                    break;
                case 1:
                    PhotoHelper.pickPhotoCropped(takePhoto);
                    break;
                default:
                    break;
            }
        });
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    @Override
    public void takeSuccess(TResult result) {
        // post queues the upload on the view's UI thread so it runs after TakePhoto's callback has
        // returned. Only the first image's compressed path is uploaded.
        ll_company.post(() -> {
            mPresenter.uploadImage(result.getImage().getCompressPath());
        });
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @OnClick(R.id.ll_nickname)
    public void onNickname() {
        ARouter.getInstance()
                .build("/public/accounteditnickname")
                .navigation();
    }

    @Override
    public void doUpDateSucceed() {
        // Redraws the whole profile from the stored user data after the presenter reports the
        // upload as done.
        refreshUserInfo();
    }

    @Override
    public void doUpDateFail(String msg) {

    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }

    @OnClick(R.id.ll_intro)
    public void onIntro() {
        ARouter.getInstance()
                .build("/public/accounteditselfIntro")
                .navigation();
    }

    @OnClick(R.id.ll_company)
    public void onCompany() {
        ARouter.getInstance()
                .build("/public/accounteditcompany")
                .navigation();
    }

    @OnClick(R.id.ll_author)
    public void onAuthor() {
        // Uses the id from the userBean snapshot taken by the last refresh.
        AppNavigator.openUserDetails(userBean.getId());
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The invocation handler wraps TakePhotoImpl so that invoke is consulted before each
            // TakePhoto method runs. This activity serves as both the context and the result
            // listener.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // The permissions checked depend on which TakePhoto method is being invoked.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Keep the pending call so it can go on once the permission result arrives
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Created here so it already exists whenever the presenter asks for it through
        // getRxPermissions.
        this.rxPermissions = new RxPermissions(this);
        AccountDetailsActivityComponentImpl.AccountDetailsComponentBuilder builder = AccountDetailsActivityComponentImpl.builder();
        builder.appComponent(appComponent);
        // The module receives this activity as the view the presenter talks to.
        builder.accountDetailsModule(new AccountDetailsModule(this));
        builder.build().inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {
        // Loading state is shown with BaseActivity's alert and hidden again by dismissAlert.
        showAlert();
    }

    @Override
    public void hideLoading() {
        dismissAlert();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto writes its state into the bundle before the superclass saves the rest.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera, album and crop results go to TakePhoto, which then calls takeSuccess, takeFail
        // or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are turned into a TPermissionType. That type and the parked
        // invokeParam go to handlePermissionsResult, which decides whether the pending TakePhoto
        // call goes on.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume makes edits made on the nickname, intro and company screens
        // appear when the user comes back.
        refreshUserInfo();
    }

    private void refreshUserInfo() {
        // Without a token nothing is touched: the views keep their previous text and userBean
        // keeps its previous value.
        Token token = AppNavigator.getToken(this);
        if (token != null) {
            userBean = AppNavigator.getUserBean(this);
            tv_nickname.setText(userBean.getNickname());
            // A null or empty intro shows the placeholder string resource instead of blank text.
            if (TextUtils.isEmpty(userBean.getSelfIntro())) {
                tv_selfIntro.setText(R.string.selfintro_empty);
            } else {
                tv_selfIntro.setText(userBean.getSelfIntro());
            }
            tv_inviteCode.setText(userBean.getInviteCode());
            // The points are shown through String.valueOf, and the uuid is prefixed, so a uuid of
            // 1024 appears as "ID:1024".
            mTvTodayPoints.setText(String.valueOf(userBean.getTodayPoints()));
            mTvTotalPoints.setText(String.valueOf(userBean.getTotalPoints()));
            tv_uuid.setText("ID:" + userBean.getUuid());

            // With an author, an empty company falls back to the fixed text and the author row is
            // made visible. Without one, both the company and author rows are hidden.
            if (userBean.getAuthor() != null) {
                tv_company.setText(TextUtils.isEmpty(userBean.getAuthor().getCompany()) ? "无" : userBean.getAuthor().getCompany());
                ll_author.setVisibility(View.VISIBLE);
            } else {
                ll_company.setVisibility(View.GONE);
                ll_author.setVisibility(View.GONE);
            }

            // A non-empty head image URL is loaded circle-cropped, with the default drawable as
            // placeholder. An empty or null URL shows the default drawable directly.
            if (!TextUtils.isEmpty(userBean.getHeadImage())) {
                ImageConfigImpl.Builder builder = ImageConfigImpl.builder();
                builder.transformation(new CircleCrop());
                builder.placeholder(R.drawable.user_img);
                builder.url(userBean.getHeadImage());
                builder.imageView(iv_user);
                imageLoader.loadImage(this, builder.build());
            } else {
                iv_user.setImageResource(R.drawable.user_img);
            }
        }
    }
}
