/*
 * Shows a user's invitation card image and shares that image to Wechat, WechatMoments or
 * SinaWeibo. initData reads an Account.UserBean from the launching intent and loads the card
 * picture into mIvInvitationCode, or a fixed drawable if there is no code. A click on one of the
 * three icons goes through onViewClicked to shareToPlatform. shareToPlatform turns the image
 * view's current drawable into a bitmap and hands it to ShareHelper. onCreate binds the views with
 * ButterKnife after the base class setup.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import com.blankj.utilcode.util.ImageUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.app.GlobalConfiguration;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.util.ShareHelper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/public/invitation_code")
public class ShareInvitationCodeActivity extends BaseActivity {

  /**
   * Intent extra key under which callers pass the Serializable Account.UserBean.
   */
  public static final String USERBEAN = "userBean";
  @BindView(R.id.iv_share_invitation_code)
  ImageView mIvInvitationCode;
  @BindView(R.id.iv_wechat)
  ImageView mIvWechat;
  @BindView(R.id.iv_friends)
  ImageView mIvFriends;
  @BindView(R.id.iv_weibo)
  ImageView mIvWeibo;
  private ImageLoader imageLoader;
  private Account.UserBean userBean;

  @Override
  public int initView(Bundle savedInstanceState) {
    // The layout id returned here is the one whose ids ButterKnife binds into the fields above.
    return R.layout.activity_share_invitation_code;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
    // A missing extra leaves userBean null, which leads to the fallback image. Any extra of
    // another Serializable type would fail the cast with ClassCastException.
    if (getIntent().getSerializableExtra(USERBEAN) != null) {
      userBean = (Account.UserBean) getIntent().getSerializableExtra(USERBEAN);
    }
    // Both a null bean and an empty invite code fall to the fixed drawable. For code "AB12", the
    // url is INVITE_CARD_URL followed by "AB12.jpg".
    if (userBean != null && !TextUtils.isEmpty(userBean.getInviteCode())) {
      //设置邀请码
      String url = GlobalConfiguration.INVITE_CARD_URL + userBean.getInviteCode() + ".jpg";
      // The same drawable is set as placeholder, so the view shows it while the remote image loads
      // or if the load never replaces it.
      imageLoader.loadImage(this,
          ImageConfigImpl.builder().placeholder(R.drawable.user_img).url(url)
              .imageView(mIvInvitationCode).build());
    } else {
      mIvInvitationCode.setImageResource(R.drawable.user_img);
    }

  }

  /**
   * Left empty: no component is injected, and the image loader is fetched by hand in initData.
   */
  @Override
  public void setupActivityComponent(AppComponent appComponent) {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @OnClick({R.id.iv_wechat, R.id.iv_friends, R.id.iv_weibo})
  public void onViewClicked(View view) {
    // An id other than the three listed matches no case and does nothing.
    switch (view.getId()) {
      case R.id.iv_wechat:
        shareToPlatform(Wechat.Name);
        break;
      case R.id.iv_friends:
        shareToPlatform(WechatMoments.Name);
        break;
      case R.id.iv_weibo:
        shareToPlatform(SinaWeibo.Name);
        break;
    }
  }

  private void shareToPlatform(String name) {
    // The bitmap comes from whatever the view shows at click time. This can still be the
    // placeholder drawable.
    Bitmap image = ImageUtils.drawable2Bitmap((mIvInvitationCode).getDrawable());
    // The two null arguments and the 2 are passed through unchanged to ShareHelper.shareBitmap.
    ShareHelper.shareBitmap(null, null, image, name, 2);
  }
}
