/*
 * Wires AccountDetailsActivity to its inflated layout. The constructor finds each required view by
 * id, stores it in the activity's package-visible fields, and attaches click listeners that call
 * the matching activity handlers. The clickable views are also kept here so unbind can detach
 * their listeners. unbind nulls every field and listener and may run only once per binding.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class AccountDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value marks the bindings as already cleared.
     */
    private AccountDetailsActivity target;

    /**
     * These references exist only so unbind can remove the click listeners. Nickname and intro
     * have no activity field, so they are held only here.
     */
    private View ivUserView;
    private View llCompanyView;
    private View llAuthorView;
    private View llNicknameView;
    private View llIntroView;

    @UiThread
    public AccountDetailsActivity_ViewBinding(AccountDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source. The description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_user, "field 'iv_user' and method 'onUpDateImg'");
        target.iv_user = Utils.castView(view, R.id.iv_user, "field 'iv_user'", ImageView.class);
        ivUserView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a double tap opens one avatar dialog, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUpDateImg();
            }
        });
        // findRequiredViewAsType both finds the view and checks its type. A missing view or wrong
        // class fails at bind time, not at first use.
        target.tv_uuid = Utils.findRequiredViewAsType(source, R.id.tv_uuid, "field 'tv_uuid'", TextView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        target.tv_selfIntro = Utils.findRequiredViewAsType(source, R.id.tv_selfIntro, "field 'tv_selfIntro'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_company, "field 'll_company' and method 'onCompany'");
        target.ll_company = Utils.castView(view, R.id.ll_company, "field 'll_company'", LinearLayout.class);
        llCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCompany();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_author, "field 'll_author' and method 'onAuthor'");
        target.ll_author = Utils.castView(view, R.id.ll_author, "field 'll_author'", LinearLayout.class);
        llAuthorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAuthor();
            }
        });
        target.tv_inviteCode = Utils.findRequiredViewAsType(source, R.id.tv_inviteCode, "field 'tv_inviteCode'", TextView.class);
        target.mTvTodayPoints = Utils.findRequiredViewAsType(source, R.id.tv_today_points, "field 'mTvTodayPoints'", TextView.class);
        target.mTvTotalPoints = Utils.findRequiredViewAsType(source, R.id.tv_total_points, "field 'mTvTotalPoints'", TextView.class);
        target.mIvInvitationCode = Utils.findRequiredViewAsType(source, R.id.iv_invitation_code, "field 'mIvInvitationCode'", ImageView.class);
        // ll_nickname and ll_intro are bound only for their click handlers, not to any field.
        view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'onNickname'");
        llNicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNickname();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_intro, "method 'onIntro'");
        llIntroView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIntro();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountDetailsActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_user = null;
        target.tv_uuid = null;
        target.tv_nickname = null;
        target.tv_selfIntro = null;
        target.tv_title = null;
        target.tv_company = null;
        target.ll_company = null;
        target.ll_author = null;
        target.tv_inviteCode = null;
        target.mTvTodayPoints = null;
        target.mTvTotalPoints = null;
        target.mIvInvitationCode = null;

        // Clearing the listeners removes the views' references to the activity through the
        // anonymous listener classes.
        ivUserView.setOnClickListener(null);
        ivUserView = null;
        llCompanyView.setOnClickListener(null);
        llCompanyView = null;
        llAuthorView.setOnClickListener(null);
        llAuthorView = null;
        llNicknameView.setOnClickListener(null);
        llNicknameView = null;
        llIntroView.setOnClickListener(null);
        llIntroView = null;
    }
}
