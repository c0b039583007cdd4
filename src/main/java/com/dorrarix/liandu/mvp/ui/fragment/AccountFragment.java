/*
 * Shows the user profile page: nickname, intro and avatar, plus article, read and fan counts with
 * a rank badge for authors, or a logged-out state when no token is stored. refreshUserInfo redraws
 * everything from the token and user data held by AppNavigator. It runs from initData, onResume,
 * retry and event bus action codes 7, 9 and 17. Most menu rows pass an ensureLoggedIn check and
 * then route with ARouter, while authentication and contribution open explanatory dialogs.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.app.PageTrackFragment;
import com.dorrarix.liandu.contract.RefreshView;
import com.dorrarix.liandu.di.component.AccountFragmentComponentImpl;
import com.dorrarix.liandu.di.factory.AccountModule;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.Token;
import com.dorrarix.liandu.mvp.model.entity.EventBusAction;
import com.dorrarix.liandu.mvp.presenter.AccountPresenter;
import com.dorrarix.liandu.mvp.ui.widget.dialog.CustomDialog;
import com.dorrarix.liandu.util.AppNavigator;
import com.jess.arms.di.component.AppComponent;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import org.simple.eventbus.Subscriber;

/**
 * 账户管理界面
 */
public class AccountFragment extends PageTrackFragment<AccountPresenter> implements RefreshView,
		ViewTreeObserver.OnGlobalLayoutListener {

	/**
	 * Assigned in initData before that method's first refreshUserInfo call, which needs it to load
	 * the avatar.
	 */
	private ImageLoader imageLoader;
	@BindView(R.id.tv_authenticStatus)
	TextView tv_authenticStatus;
	@BindView(R.id.tv_more)
	TextView tv_more;
	@BindView(R.id.ll_oklogin)
	LinearLayout ll_oklogin;
	@BindView(R.id.tv_noLogin)
	TextView tv_noLogin;
	@BindView(R.id.tv_articleNum)
	TextView tv_articleNum;
	@BindView(R.id.tv_readNum)
	TextView tv_readNum;
	@BindView(R.id.tv_fansNum)
	TextView tv_fansNum;
	@BindView(R.id.iv_authenticStatus)
	ImageView iv_authenticStatus;
	@BindView(R.id.iv_v)
	ImageView iv_v;
	@BindView(R.id.iv_star)
	ImageView iv_star;
	@BindView(R.id.ll_author)
	LinearLayout ll_author;
	/**
	 * Fan badge shown while hasMoreFansThanHistory is true; doMyFans also uses it to post a
	 * delayed action.
	 */
	@BindView(R.id.small_icon)
	View small_icon;
	@BindView(R.id.tv_nickname)
	TextView tv_nickname;
	@BindView(R.id.tv_selfIntro)
	TextView tv_selfIntro;
	@BindView(R.id.iv_user)
	ImageView iv_user;


	@Override
	public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_account, container, false);
	}

	public static AccountFragment newInstance() {
		return new AccountFragment();
	}

	/**
	 * 事件监听
	 */
	@Subscriber
	private void updateAction(EventBusAction action) {
		int actionCode = action.getAction();
		// Codes 7 and 9 only redraw. Code 17 redraws and shows the badge when there are more fans
		// than the saved history, otherwise it just hides the badge. Any other code is ignored.
		switch (actionCode) {
			case 7:
				refreshUserInfo();
				break;
			case 9:
				refreshUserInfo();
				break;
			case 17:
				if (AppNavigator.hasMoreFansThanHistory(getContext())) {
					refreshUserInfo();
					small_icon.setVisibility(View.VISIBLE);
				} else {
					small_icon.setVisibility(View.GONE);
				}
				break;
		}
	}

	@Override
	public void setupFragmentComponent(AppComponent appComponent) {
		// Injects mPresenter through a component whose AccountModule is bound to this view;
		// onResume calls mPresenter.
		AccountFragmentComponentImpl
				.builder()
				.appComponent(appComponent)
				.accountModule(new AccountModule(this))
				.build()
				.inject(this);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		imageLoader = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader();
		// The listener fires on every later layout pass of the tree, so the one-line check repeats
		// when the intro text or width changes.
		tv_selfIntro.getViewTreeObserver().addOnGlobalLayoutListener(this);

		refreshUserInfo();
	}

	@Override
	public String getPageName() {
		return "我的";
	}

	// 简介一行能显示完时隐藏“更多”
	@Override
	public void onGlobalLayout() {
		TextPaint paint = tv_selfIntro.getPaint();
		paint.setTextSize(tv_selfIntro.getTextSize());
		int pointsWidth = (int) paint.measureText(tv_selfIntro.getText().toString());
		// The full intro is measured with the view's own paint at its text size. Example: text 180
		// px wide in a 300 px view hides "more", while 420 px leaves it as it was. This method
		// only hides; refreshUserInfo makes it visible again.
		if (pointsWidth <= tv_selfIntro.getWidth()) {
			tv_more.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshUserInfo();
		// Redraws from stored data at once, then asks the presenter for fresh user info.
		mPresenter.requestUserInfo();
	}

	private void refreshUserInfo() {
		// The layout is chosen by whether a token exists. With a token, the stored user bean is
		// dereferenced without a check, so it must exist too.
		Token token = AppNavigator.getToken(getContext());
		if (token != null) {
			Account.UserBean user = AppNavigator.getUserBean(getContext());
			// 显示用户信息
			tv_more.setVisibility(View.VISIBLE);
			// Each redraw restores the single-line intro and the "more" toggle, undoing doMore;
			// onGlobalLayout hides the toggle again if the text fits.
			tv_selfIntro.setSingleLine(true);
			ll_oklogin.setVisibility(View.VISIBLE);
			tv_noLogin.setVisibility(View.GONE);
			tv_nickname.setText(user.getNickname());
			// A null or empty intro shows the placeholder string resource.
			if (TextUtils.isEmpty(user.getSelfIntro())) {
				tv_selfIntro.setText(R.string.selfintro_empty);
			} else {
				tv_selfIntro.setText(user.getSelfIntro());
			}
			Account.AuthorBean author = user.getAuthor();
			if (author != null) {
				if (AppNavigator.hasMoreFansThanHistory(getContext())) {
					small_icon.setVisibility(View.VISIBLE);
				} else {
					small_icon.setVisibility(View.GONE);
				}

				ll_author.setVisibility(View.VISIBLE);
				iv_v.setVisibility(View.VISIBLE);
				iv_star.setVisibility(View.VISIBLE);
				// Clearing first matters: ranks 1, 2 and 3 set a drawable, but any other rank
				// leaves the star visible and empty instead of showing a stale badge.
				iv_star.setImageBitmap(null);
				// Appending "" turns the int into text; passing a bare int to setText would be
				// read as a string resource id.
				tv_articleNum.setText(author.getArticleNum() + "");
				tv_readNum.setText(author.getReadNum() + "");
				tv_fansNum.setText(author.getFansNum() + "");
				tv_authenticStatus.setText("已认证");
				iv_authenticStatus.setVisibility(View.GONE);
				switch (author.getRank()) {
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
				ll_author.setVisibility(View.GONE);
				iv_v.setVisibility(View.GONE);
				iv_star.setVisibility(View.GONE);
				tv_authenticStatus.setText("");
				iv_authenticStatus.setVisibility(View.VISIBLE);
			}

			// A missing avatar URL falls back to the default drawable. Otherwise Glide loads it
			// circle-cropped, with the same drawable as placeholder.
			if (!TextUtils.isEmpty(user.getHeadImage())) {
				imageLoader.loadImage(getContext(), ImageConfigImpl
						.builder()
						.transformation(new CircleCrop())
						.placeholder(R.drawable.user_img)
						.url(user.getHeadImage())
						.imageView(iv_user)
						.build());
			} else {
				iv_user.setImageResource(R.drawable.user_img);
			}
		} else {
			// 清除用户信息
			ll_oklogin.setVisibility(View.GONE);
			tv_noLogin.setVisibility(View.VISIBLE);
			iv_user.setImageResource(R.drawable.user_center_img);
			ll_author.setVisibility(View.GONE);
			iv_v.setVisibility(View.GONE);
			tv_authenticStatus.setText("");
			iv_authenticStatus.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void retry() {
		// Redraws from stored data only, without the presenter request that onResume makes.
		refreshUserInfo();
	}

	@OnClick(R.id.ll_oklogin)
	public void doLogin() {
		// This row and the ones below route only when ensureLoggedIn returns true.
		if (AppNavigator.ensureLoggedIn(getContext())) {
			ARouter.getInstance().build("/public/accountdetails")
					.navigation();
		}
	}

	@OnClick(R.id.tv_more)
	public void doMore() {
		// Expands the intro until the next refreshUserInfo resets it.
		tv_more.setVisibility(View.GONE);
		tv_selfIntro.setSingleLine(false);
	}

	@OnClick(R.id.ll_attention)
	public void doAttention() {
		if (AppNavigator.ensureLoggedIn(getContext())) {
			ARouter.getInstance().build("/public/attention")
					.navigation();
		}
	}

	@OnClick(R.id.ll_collect)
	public void doCollect() {
		if (AppNavigator.ensureLoggedIn(getContext())) {
			ARouter.getInstance().build("/public/collect")
					.navigation();
		}
	}

	@OnClick(R.id.ll_comment)
	public void doComment() {
		if (AppNavigator.ensureLoggedIn(getContext())) {
			ARouter.getInstance().build("/public/comment")
					.navigation();
		}
	}

	@OnClick(R.id.ll_subscription)
	public void doSubscription() {
		if (AppNavigator.ensureLoggedIn(getContext())) {
			ARouter.getInstance().build("/public/accountmysubscribe")
					.navigation();
		}
	}

	@OnClick(R.id.ll_mynews)
	public void doMyNews() {
		if (AppNavigator.ensureLoggedIn(getContext())) {
			ARouter.getInstance().build("/public/accountmynews")
					.navigation();
		}
	}

	@OnClick(R.id.ll_myfans)
	public void doMyFans() {
		if (AppNavigator.ensureLoggedIn(getContext())) {
			// Calls saveHistoryLocality on the stored user before opening the fans page. After
			// 1000 ms it posts code 17, which updateAction handles by rechecking
			// hasMoreFansThanHistory and setting the badge.
			AppNavigator.getUserBean(getContext()).saveHistoryLocality();
			ARouter.getInstance().build("/public/accountfans")
					.navigation();
			small_icon.postDelayed(() -> AppNavigator.postAction(17), 1000);
		}
	}

	@OnClick(R.id.ll_setting)
	public void doSetting() {
		// Settings is the one routed row here without a login check.
		ARouter.getInstance().build("/public/setting")
				.navigation();
	}

	@OnClick(R.id.ll_shareCode)
	public void doShareCode() {
		if (AppNavigator.ensureLoggedIn(getContext())) {
			Account.UserBean userBean = AppNavigator.getUserBean(getContext());
			// The whole user bean goes to the route as a Serializable extra under "userBean".
			ARouter.getInstance().build("/public/invitation_code")
					.withSerializable("userBean", userBean)
					.navigation();
		}
	}

	@OnClick(R.id.ll_authentication)
	public void doAuthentication() {
		Account.UserBean userBean = AppNavigator.getUserBean(getContext());
		Token token = AppNavigator.getToken(getContext());
		// Short-circuit order matters: with no token, getAuthor is never called on the bean. An
		// author who is logged in gets no dialog.
		if (token == null || userBean.getAuthor() == null) {
			CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
			builder.setLayout(R.layout.dialog_acc_authentication)
					.setText(R.id.tv_1, "致电客服申请开通\n客服电话：")
					.setText(R.id.tv_2, "向客服人员提供相关文件\n完成媒体号身份认证")
					.setText(R.id.tv_3, "资料审核通过后\n将开放您的媒体号权限")
					.setText(R.id.tv_4, "媒体号认证成功后\n登录示例官站进行发稿")
					.setAnimation(R.style.dialog_scale_anim);
			CustomDialog show = builder.show();
			// show is the dialog returned by builder.show, and its cancel icon dismisses it.
			show.setOnClickListener(R.id.iv_cancel, view -> {
				show.dismiss();
			});
		}
	}

	@OnClick(R.id.ll_contribute)
	public void doContribute() {
		// The contribution dialog opens regardless of login or author status.
		CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
		builder.setLayout(R.layout.dialog_acc_contribute)
				.setText(R.id.tv_1, "完成媒体号认证\n认证完成后即可投稿")
				.setText(R.id.tv_2, "登录示例官网发布稿件\nwww.sample-news.example")
				.setText(R.id.tv_3, "平台将审核稿件\n结果将发送至预留手机号")
				.setText(R.id.tv_4, "审核通过后\n文章上架至平台网站、APP")
				.setAnimation(R.style.dialog_scale_anim);
		CustomDialog show = builder.show();
		show.setOnClickListener(R.id.iv_cancel, v -> {
			show.dismiss();
		});
	}
}
