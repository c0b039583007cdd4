/*
 * Shows an author's profile as a scrolling list: a header view inflated into the XRecyclerView
 * holds the nickname, intro, avatar and author stats, while a separate top bar fades in as the
 * list scrolls. initData builds the list and header, reads the author id from either a link Uri's
 * "id" query or the EXTRA_AUTHORID extra, then asks the presenter to load the first page of media.
 * Presenter results come back through onUserSucceed, the refresh and load-more callbacks, and the
 * subscribe callbacks. Subscription state is mirrored on two buttons, tvState in the header and
 * tv_state_top in the bar, and tvState's selected flag decides whether a tap subscribes or
 * cancels. dataUri, set by parseIntent, decides whether leaving goes to the home screen.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.contract.SubscribeView;
import com.dorrarix.liandu.di.component.DaggerUserDetailsComponent;
import com.dorrarix.liandu.di.factory.UserDetailsModule;
import com.dorrarix.liandu.app.ListBaseActivity;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.EventBusAction;
import com.dorrarix.liandu.mvp.presenter.UserDetailsPresenter;
import com.dorrarix.liandu.mvp.ui.widget.dialog.AffirmDialog;
import com.dorrarix.liandu.mvp.ui.widget.dialog.CustomDialog;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.util.StatusBarDarkMode;
import com.dorrarix.liandu.util.StatusBarHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jess.arms.base.DefaultAdapter;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import org.simple.eventbus.Subscriber;

import static com.jess.arms.utils.Preconditions.checkNotNull;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/public/userdetails")
public class UserDetailsActivity extends ListBaseActivity<UserDetailsPresenter> implements SubscribeView, View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener, XRecyclerView.ScrollAlphaChangeListener {

    /**
     * Intent extra key read by parseIntent only when the intent carries no data Uri; a missing
     * extra gives author id 0.
     */
    public static String EXTRA_AUTHORID = "authorid";
    TextView tvNickname;
    TextView tvSelfIntro;
    ImageView ivUser;
    TextView tvArticleNum;
    TextView tvReadNum;
    @BindView(R.id.fill_top)
    View fill_top;
    @BindView(R.id.iv_user_top)
    ImageView iv_user_top;
    TextView tvFansNum;
    LinearLayout llAuthor;
    private View header;
    ImageView ivV;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    /**
     * Last profile delivered by onUserSucceed; null until then, which is why doShare returns
     * early.
     */
    private Account.UserBean user;
    ImageView ivStar;

    TextView tvState;
    TextView tvMore;
    LinearLayout llHeadEmpty;
    TextView tvEmpty;
    View vBgImg;
    @BindView(R.id.tv_state_top)
    TextView tv_state_top;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.ll_head_acc)
    LinearLayout ll_head_acc;

    private ImageLoader imageLoader;

    /**
     * Set by parseIntent and passed to every presenter load and subscribe call, so it must be
     * parsed before the first load.
     */
    private int authorId;
    @BindView(R.id.v_h)
    View v_h;

    private AffirmDialog confirmDialog;
    private CustomDialog shareDialog;
    /**
     * Data Uri of the latest intent; non-null means the page was opened from a link, so finishing
     * or pressing back navigates home instead of only closing.
     */
    private Uri dataUri;

    /**
     * Needs header to be inflated and the ButterKnife views bound, because it also sets a listener
     * on the bar's tv_state_top; both subscribe buttons and tvMore route their clicks to onClick.
     */
    private void initViews() {
        tvNickname = header.findViewById(R.id.tv_nickname);
        tvSelfIntro = header.findViewById(R.id.tv_selfIntro);
        ivUser = header.findViewById(R.id.iv_user);
        tvArticleNum = header.findViewById(R.id.tv_articleNum);
        tvReadNum = header.findViewById(R.id.tv_readNum);
        tvFansNum = header.findViewById(R.id.tv_fansNum);
        ivV = header.findViewById(R.id.iv_v);
        ivStar = header.findViewById(R.id.iv_star);
        llAuthor = header.findViewById(R.id.ll_author);
        tvState = header.findViewById(R.id.tv_state);
        llHeadEmpty = header.findViewById(R.id.ll_head_empty);
        tvEmpty = header.findViewById(R.id.tv_empty);
        tvState.setOnClickListener(this);
        tv_state_top.setOnClickListener(this);
        tvMore = header.findViewById(R.id.tv_more);
        tvMore.setOnClickListener(this);
        vBgImg = header.findViewById(R.id.v_bg_img);
    }

    /**
     * EventBus subscriber: an action with code 9 triggers loadUserDetails, so the subscribe label
     * and counts are rebuilt through onUserSucceed.
     */
    @Subscriber
    private void updateAction(EventBusAction action) {
        if (action.getAction() == 9) {
            mPresenter.loadUserDetails(authorId);
        }
    }

    @Override
    public void deleteSubscribeFail(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Unselecting both buttons makes the next tap subscribe directly rather than open the cancel
     * confirmation.
     */
    @Override
    public void deleteSubscribeSucceed() {
        tvState.setSelected(false);
        tv_state_top.setSelected(false);
        tvState.setText("订阅");
        tv_state_top.setText("订阅");
        ToastUtils.showShort("取消订阅成功");
    }

    @OnClick(R.id.iv_share)
    public  void doShare(){
        // Sharing is offered only for a loaded user that has author data; plain users get no
        // dialog.
        if (user==null || user.getAuthor()==null) {
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setLayout(R.layout.detail_share_dialog);
        builder.setBottomAnimated(true);
        builder.setFullWidth();
        shareDialog = builder.show();
        // Each platform option hands the platform name to the presenter and closes the dialog.
        shareDialog.setOnClickListener(R.id.tv_cancel, v -> shareDialog.dismiss());
        shareDialog.setOnClickListener(R.id.ll_wechat, v -> {
            mPresenter.setShareImageUrl(Wechat.Name);
            shareDialog.dismiss();
        });
        shareDialog.setOnClickListener(R.id.ll_friends, v -> {
            mPresenter.setShareImageUrl(WechatMoments.Name);
            shareDialog.dismiss();
        });
        shareDialog.setOnClickListener(R.id.ll_weibo, v -> {
            mPresenter.setShareImageUrl(SinaWeibo.Name);
            shareDialog.dismiss();
        });
        // The link option builds an author page address from the user id and copies it to the
        // clipboard.
        shareDialog.setOnClickListener(R.id.ll_link, v -> {
            if (user!=null){
                ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                String shareTitleStr = String.format("https://www.reader.example/app/author/%s", user.getId());
                mClipboardManager.setText(shareTitleStr);
                ToastUtils.showShort("链接已成功复制到剪贴板");
                shareDialog.dismiss();
            }
        });
    }

    @Override
    public void doSubscribeFail(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void doSubscribeSucceed(int subscribeType) {
        tvState.setSelected(true);
        tv_state_top.setSelected(true);
        if (subscribeType == 0) {
            tvState.setText("已订阅");
            tv_state_top.setText("已订阅");
        } else if (subscribeType == 1) {
            tvState.setText("相互订阅");
            tv_state_top.setText("相互订阅");
        }
        ToastUtils.showShort("订阅成功");
    }

    @Override
    public void hideLoading() {
        dismissAlert();
    }

    /**
     * Order matters: the recycler is set up before the header is added, initViews runs before any
     * header view is touched, and parseIntent must precede loadMedia and hideSubscribeIfSelf
     * because both read authorId.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        confirmDialog = new AffirmDialog(this);
        imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        initRecyclerView();
        mRecyclerView.setPullRefreshEnabled(false);//把下拉刷新去掉
        // With the list's own empty view cleared, empty and error states are shown inside the
        // header through llHeadEmpty instead.
        mRecyclerView.setEmptyView(null);
        header = getLayoutInflater().inflate(R.layout.include_user_header, null);
        initViews();
        mRecyclerView.setScrollAlphaChangeListener(this);
        mRecyclerView.addHeaderView(header);

        mPresenter.setupAdapter();

        StatusBarHelper.setTransparentStatusBar(this);
        onChangeStatusBar();
        parseIntent(getIntent());

        mPresenter.loadMedia(authorId, true);
        hideSubscribeIfSelf();
    }

    @Override
    public void killMyself() {
        finish();
    }

    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * An alpha of 255 means the bar background is fully opaque; only then are the compact avatar
     * row and divider shown with dark icons and dark status-bar text. Any lower value, e.g. 128
     * for a half-transparent bar, hides them and uses white icons. mutate() keeps the alpha change
     * from leaking into other views that share the same drawable.
     */
    @Override
    public void onAlphaChange(int alpha) {
        ll_head.getBackground().mutate().setAlpha(alpha);
        if (alpha==255){
            v_h.setVisibility(View.VISIBLE);
            ll_head_acc.setVisibility(View.VISIBLE);
            iv_back.setImageResource(R.drawable.top_icon_return);
            iv_share.setImageResource(R.drawable.project_more_icon);
            StatusBarDarkMode.setStatusBarDarkMode(this, true, true);
        }else {
            v_h.setVisibility(View.GONE);
            ll_head_acc.setVisibility(View.INVISIBLE);
            iv_back.setImageResource(R.drawable.top_icon_return_white);
            iv_share.setImageResource(R.drawable.project_more_icon_white);
            StatusBarDarkMode.setStatusBarDarkMode(this, false, true);
        }
    }

    /**
     * Sizes fill_top to the status bar height so the bar's content sits below the transparent
     * status bar; the LinearLayout params require fill_top's parent to be a LinearLayout.
     */
    public void onChangeStatusBar() {
        StatusBarHelper.showStatusBarPlaceholder(this, fill_top);
        int statusBarHeight = BarUtils.getStatusBarHeight();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        fill_top.setLayoutParams(params);
    }

    /**
     * Both subscribe buttons share one path that first requires login. If tvState is selected, a
     * confirmation dialog leads to cancelSubscribe; otherwise subscribing starts at once. tv_more
     * expands the intro to several lines and hides itself.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_state:
            case R.id.tv_state_top:
                if (AppNavigator.ensureLoggedIn(this)) {
                    if (tvState.isSelected()) {
                        // The affirm listener is replaced on every tap, so it always cancels the
                        // current authorId.
                        confirmDialog.setAffirmListener(v2 -> {
                            mPresenter.cancelSubscribe(authorId);
                            confirmDialog.dismiss();
                        });
                        confirmDialog.show();
                    } else {
                        mPresenter.doSubscribe(authorId);
                    }
                }
                break;
            case R.id.tv_more:
                tvMore.setVisibility(View.GONE);
                tvSelfIntro.setSingleLine(false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Holders are released while mRecyclerView is still set, before the base class tears the
        // activity down.
        DefaultAdapter.releaseAllHolder(mRecyclerView);
        super.onDestroy();
    }

    /**
     * Because the list's empty view was cleared, the empty message is shown inside the header.
     */
    @Override
    public void onEmpty() {
        llHeadEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setText("暂无相关数据");
    }

    @Override
    public void onFinish(View v) {
        if (dataUri == null) {
            finish();
        } else {
            AppNavigator.navigateHome(this);
        }
    }

    /**
     * Measures the whole intro at the view's text size; if it fits the view width, the expand link
     * is hidden. Example: a width of 600 px and text measuring 450 px hides tvMore, while 800 px
     * keeps it. This runs on each layout pass after onUserSucceed registers it.
     */
    @Override
    public void onGlobalLayout() {
        TextPaint paint = tvSelfIntro.getPaint();
        paint.setTextSize(tvSelfIntro.getTextSize());
        int textWidth = (int) paint.measureText(tvSelfIntro.getText().toString());

        if (textWidth <= tvSelfIntro.getWidth()) {
            tvMore.setVisibility(View.GONE);
        }
    }

    /**
     * On a back press after a link launch, this navigates home and still passes the key to super,
     * so the default back handling also runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (dataUri != null) {
                AppNavigator.navigateHome(this);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMedia(authorId, false);
    }

    /**
     * ll_empty comes from the list base class; it is hidden once a page has arrived.
     */
    @Override
    public void onLoadMoreComplete() {
        mRecyclerView.loadMoreComplete();
        ll_empty.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMoreEnd() {
        mRecyclerView.setNoMore(true);
    }

    @Override
    public void onLoadMoreError() {
        mRecyclerView.loadMoreComplete();
    }

    /**
     * When the activity is reused for a new intent, the author id is parsed again and the first
     * page is reloaded.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
        mPresenter.loadMedia(authorId, true);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadMedia(authorId, true);
    }

    @Override
    public void onRefreshComplete() {
        mRecyclerView.refreshComplete();
    }

    /**
     * A failed refresh shows a network message in the header's empty area.
     */
    @Override
    public void onRefreshError() {
        mRecyclerView.refreshComplete();
        llHeadEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setText("网络不可用,暂无相关数据");
    }

    /**
     * subscribeType 0 means subscribed, 1 mutual and anything else not subscribed; the selected
     * flag set here is what onClick reads. Avatars load circle-cropped into both the header and
     * the bar, or fall back to the placeholder. The author block is shown only when author data
     * exists. Finally the layout listener is registered so the intro width can decide tvMore.
     */
    @Override
    public void onUserSucceed(int subscribeType, Account.UserBean user) {
        if (subscribeType == 0) {
            tvState.setText("已订阅");
            tv_state_top.setText("已订阅");
            tvState.setSelected(true);
            tv_state_top.setSelected(true);
        } else if (subscribeType == 1) {
            tvState.setText("相互订阅");
            tv_state_top.setText("相互订阅");
            tvState.setSelected(true);
            tv_state_top.setSelected(true);
        } else {
            tvState.setText("订阅");
            tv_state_top.setText("订阅");
            tvState.setSelected(false);
            tv_state_top.setSelected(false);
        }

        this.user = user;
        tvNickname.setText(this.user.getNickname());
        tv_title.setText(this.user.getNickname());
        if (TextUtils.isEmpty(this.user.getSelfIntro())) {
            tvSelfIntro.setText(R.string.selfintro_empty);
        } else {
            tvSelfIntro.setText(this.user.getSelfIntro());
        }

        Account.AuthorBean author = this.user.getAuthor();
        if (!TextUtils.isEmpty(this.user.getHeadImage())) {
            imageLoader.loadImage(UserDetailsActivity.this, ImageConfigImpl.builder()
                    .transformation(new CircleCrop())
                    .placeholder(R.drawable.user_img)
                    .url(this.user.getHeadImage())
                    .imageView(ivUser)
                    .build());
            imageLoader.loadImage(UserDetailsActivity.this, ImageConfigImpl.builder()
                    .transformation(new CircleCrop())
                    .placeholder(R.drawable.user_img)
                    .url(this.user.getHeadImage())
                    .imageView(iv_user_top)
                    .build());
        } else {
            ivUser.setImageResource(R.drawable.user_img);
            iv_user_top.setImageResource(R.drawable.user_img);
        }
        if (author!=null){
            llAuthor.setVisibility(View.VISIBLE);
            ivV.setVisibility(View.VISIBLE);
            ivStar.setVisibility(View.VISIBLE);
            // Clears any earlier label, so a rank outside 1–3 shows no image.
            ivStar.setImageBitmap(null);
            // Concatenating with an empty string makes a String, so setText treats the count as
            // text and never as a resource id.
            tvArticleNum.setText("" + author.getArticleNum());
            tvReadNum.setText("" + author.getReadNum());
            tvFansNum.setText("" + author.getFansNum());
            switch (author.getRank()) {
                case 1:
                    ivStar.setImageResource(R.drawable.label_specially);
                    break;
                case 2:
                    ivStar.setImageResource(R.drawable.label_senior);
                    break;
                case 3:
                    ivStar.setImageResource(R.drawable.label_star);
                    break;
            }
        }else {
            llAuthor.setVisibility(View.GONE);
            ivV.setVisibility(View.GONE);
            ivStar.setVisibility(View.GONE);
        }

        tvSelfIntro.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void setAdapter(DefaultAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Returns the header background height minus the top bar height, e.g. 600 − 150 = 450 px;
     * before layout both heights are 0.
     */
    @Override
    public int setLimitHeight() {
        return vBgImg.getHeight() - ll_head.getHeight();
    }

    /**
     * Builds the Dagger graph with a module holding this view and injects the presenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUserDetailsComponent
                .newBuilder()
                .appComponent(appComponent)
                .userDetailsModule(new UserDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        showAlert();
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * On the logged-in user's own page both subscribe buttons become INVISIBLE, which keeps their
     * layout space.
     */
    private void hideSubscribeIfSelf() {
        Account.UserBean user = AppNavigator.getUserBean(this);
        if (user != null && authorId == user.getId()) {
            tv_state_top.setVisibility(View.INVISIBLE);
            tvState.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * For a link Uri, the "id" query is parsed, e.g. "?id=42" gives 42. An empty or non-numeric
     * value navigates home and leaves authorId unchanged. Without a Uri the extra is read,
     * defaulting to 0.
     */
    private void parseIntent(Intent intent) {
        dataUri = intent.getData();
        if (dataUri != null) {
            String idStr = dataUri.getQueryParameter("id");

            if (TextUtils.isEmpty(idStr)) {
                AppNavigator.navigateHome(this);
                return;
            }

            try {
                authorId = Integer.valueOf(idStr);
            } catch (NumberFormatException e) {
                AppNavigator.navigateHome(this);
            }
        } else {
            authorId = intent.getIntExtra(EXTRA_AUTHORID, 0);
        }
    }

    /**
     * Layout id that the base activity inflates before binding and initData.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_details;
    }
}
