/*
 * Connects ProjectDetailsActivity to its inflated layout. The constructor finds each required view
 * in source by resource id, casts it to the declared type and stores it in the activity's field.
 * For eleven clickable views it also installs a debouncing click listener that calls the matching
 * activity method. Each clickable view is kept in a private field of this object, because unbind
 * needs it to remove the listener after the activity's fields have been nulled. The constructor
 * must run on the UI thread once the views exist, and unbind may be called only once; a second
 * call throws.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.ui.widget.CustomScrollView;
import com.dorrarix.liandu.mvp.ui.widget.XRadarView;
import com.jcodecraeer.xrecyclerview.XEmptyView;
import com.willy.ratingbar.ScaleRatingBar;

import me.gujun.android.taggroup.TagGroup;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProjectDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private ProjectDetailsActivity target;

  /**
   * Each of these View fields holds a clickable view only so unbind can detach its listener.
   * viewGrade has no matching activity field at all.
   */
  private View viewLinkUrl;

  private View viewGradeDetail;

  private View viewConcept;

  private View viewContent;

  private View viewAttention;

  private View viewMoreWp;

  private View viewAcc;

  private View viewShare;

  private View viewMoreBrief;

  private View viewMoreNews;

  private View viewGrade;

  /**
   * Each lookup throws if the id is absent from source or the view has another type, and the error
   * names the field or method from the description string. Lookups run in order, so a failure part
   * way through leaves the earlier activity fields already assigned.
   */
  @UiThread
  public ProjectDetailsActivity_ViewBinding(final ProjectDetailsActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a field and a listener.
    View view;
    target.xRadarView1 = Utils.findRequiredViewAsType(source, R.id.radarView1, "field 'xRadarView1'", XRadarView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // A clickable view is fetched once and then cast. The same instance is therefore stored in the
    // activity field, remembered here for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_linkUrl, "field 'tv_linkUrl' and method 'onLinkUrl'");
    target.tv_linkUrl = Utils.castView(view, R.id.tv_linkUrl, "field 'tv_linkUrl'", TextView.class);
    viewLinkUrl = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the view
    // has run, so a quick double tap reaches onLinkUrl once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler captures target, the final constructor parameter, not this.target. It keeps
        // calling the activity even after unbind nulls this.target, so detaching the listener in
        // unbind is what stops it.
        target.onLinkUrl();
      }
    });
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.taggroup = Utils.findRequiredViewAsType(source, R.id.taggroup, "field 'taggroup'", TagGroup.class);
    target.tv_startTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tv_startTime'", TextView.class);
    target.tv_focusNum = Utils.findRequiredViewAsType(source, R.id.tv_focusNum, "field 'tv_focusNum'", TextView.class);
    target.tv_miniName = Utils.findRequiredViewAsType(source, R.id.tv_miniName, "field 'tv_miniName'", TextView.class);
    target.tv_priceandcoin = Utils.findRequiredViewAsType(source, R.id.tv_priceandcoin, "field 'tv_priceandcoin'", TextView.class);
    target.tv_platform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tv_platform'", TextView.class);
    target.tv_dealCoins = Utils.findRequiredViewAsType(source, R.id.tv_dealCoins, "field 'tv_dealCoins'", TextView.class);
    target.tv_tokenType = Utils.findRequiredViewAsType(source, R.id.tv_tokenType, "field 'tv_tokenType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_grade_detail, "field 'tv_grade_detail' and method 'onGradeDetail'");
    target.tv_grade_detail = Utils.castView(view, R.id.tv_grade_detail, "field 'tv_grade_detail'", TextView.class);
    viewGradeDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGradeDetail();
      }
    });
    // tv_concept and tv_content share onChange and pass the clicked view, so the activity learns
    // from v which of the two was tapped.
    view = Utils.findRequiredView(source, R.id.tv_concept, "field 'tv_concept' and method 'onChange'");
    target.tv_concept = Utils.castView(view, R.id.tv_concept, "field 'tv_concept'", TextView.class);
    viewConcept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChange(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tv_content' and method 'onChange'");
    target.tv_content = Utils.castView(view, R.id.tv_content, "field 'tv_content'", TextView.class);
    viewContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChange(v);
      }
    });
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.ll_groups_common = Utils.findRequiredViewAsType(source, R.id.ll_groups_common, "field 'll_groups_common'", LinearLayout.class);
    target.ll_groups_counselor = Utils.findRequiredViewAsType(source, R.id.ll_groups_counselor, "field 'll_groups_counselor'", LinearLayout.class);
    target.ll_news = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'll_news'", LinearLayout.class);
    target.tv_team = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tv_team'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tv_attention' and method 'onAttention'");
    target.tv_attention = Utils.castView(view, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    viewAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onAttention also receives the clicked view, unlike the no-argument handlers such as
        // onLinkUrl.
        target.onAttention(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rb_rating = Utils.findRequiredViewAsType(source, R.id.rb_rating, "field 'rb_rating'", ScaleRatingBar.class);
    target.tv_rating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tv_rating'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_wp, "field 'tv_more_wp' and method 'onMoreWp'");
    target.tv_more_wp = Utils.castView(view, R.id.tv_more_wp, "field 'tv_more_wp'", TextView.class);
    viewMoreWp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreWp();
      }
    });
    target.ll_more_wp = Utils.findRequiredViewAsType(source, R.id.ll_more_wp, "field 'll_more_wp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_acc, "field 'btn_acc' and method 'onAcc'");
    target.btn_acc = Utils.castView(view, R.id.btn_acc, "field 'btn_acc'", Button.class);
    viewAcc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAcc();
      }
    });
    target.magicIndicator2 = Utils.findRequiredViewAsType(source, R.id.magic_indicator2, "field 'magicIndicator2'", MagicIndicator.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", CustomScrollView.class);
    target.ll_top_navigation = Utils.findRequiredViewAsType(source, R.id.ll_top_navigation, "field 'll_top_navigation'", LinearLayout.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.ll_score = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'll_score'", LinearLayout.class);
    target.ll_pintro = Utils.findRequiredViewAsType(source, R.id.ll_pintro, "field 'll_pintro'", LinearLayout.class);
    target.ll_timeline = Utils.findRequiredViewAsType(source, R.id.ll_timeline, "field 'll_timeline'", LinearLayout.class);
    target.ll_groups = Utils.findRequiredViewAsType(source, R.id.ll_groups, "field 'll_groups'", LinearLayout.class);
    target.ll_wp = Utils.findRequiredViewAsType(source, R.id.ll_wp, "field 'll_wp'", LinearLayout.class);
    target.iv_top_bg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'iv_top_bg'", ImageView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    // fillTop is bound as a plain View with no cast, so any widget type with this id is accepted.
    target.fillTop = Utils.findRequiredView(source, R.id.fillTop, "field 'fillTop'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onShare'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShare();
      }
    });
    target.rl_news = Utils.findRequiredViewAsType(source, R.id.rl_news, "field 'rl_news'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more_brief, "field 'tv_more_brief' and method 'onMoreBrief'");
    target.tv_more_brief = Utils.castView(view, R.id.tv_more_brief, "field 'tv_more_brief'", TextView.class);
    viewMoreBrief = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreBrief();
      }
    });
    target.rl_load = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'rl_load'", RelativeLayout.class);
    // The view with id ll_empty must be an XEmptyView, otherwise the cast throws here.
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", XEmptyView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_news, "field 'tv_more_news' and method 'onMoreNews'");
    target.tv_more_news = Utils.castView(view, R.id.tv_more_news, "field 'tv_more_news'", TextView.class);
    viewMoreNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreNews();
      }
    });
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    // tv_grade is bound for its click only. No activity field receives it, so viewGrade is the
    // only reference this object holds to it.
    view = Utils.findRequiredView(source, R.id.tv_grade, "method 'onGrade'");
    viewGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGrade();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local and then nulled. A second unbind therefore fails at the
    // guard with IllegalStateException instead of reaching the field writes.
    ProjectDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only activity fields are cleared here. tv_grade has no field, so it appears only in the
    // listener block below.
    target.xRadarView1 = null;
    target.iv_logo = null;
    target.tv_name = null;
    target.tv_linkUrl = null;
    target.tv_status = null;
    target.taggroup = null;
    target.tv_startTime = null;
    target.tv_focusNum = null;
    target.tv_miniName = null;
    target.tv_priceandcoin = null;
    target.tv_platform = null;
    target.tv_dealCoins = null;
    target.tv_tokenType = null;
    target.tv_grade_detail = null;
    target.tv_concept = null;
    target.tv_content = null;
    target.tv_description = null;
    target.ll_time = null;
    target.ll_groups_common = null;
    target.ll_groups_counselor = null;
    target.ll_news = null;
    target.tv_team = null;
    target.tv_attention = null;
    target.tv_title = null;
    target.rb_rating = null;
    target.tv_rating = null;
    target.tv_more_wp = null;
    target.ll_more_wp = null;
    target.btn_acc = null;
    target.magicIndicator2 = null;
    target.view_pager = null;
    target.sv_content = null;
    target.ll_top_navigation = null;
    target.ll_info = null;
    target.ll_score = null;
    target.ll_pintro = null;
    target.ll_timeline = null;
    target.ll_groups = null;
    target.ll_wp = null;
    target.iv_top_bg = null;
    target.ll_head = null;
    target.fillTop = null;
    target.iv_back = null;
    target.iv_share = null;
    target.rl_news = null;
    target.tv_more_brief = null;
    target.rl_load = null;
    target.ll_empty = null;
    target.tv_more_news = null;
    target.ll_content = null;

    // Clearing the listeners on the stored views matters because the anonymous listeners hold the
    // captured activity and would otherwise keep calling it after unbind.
    viewLinkUrl.setOnClickListener(null);
    viewLinkUrl = null;
    viewGradeDetail.setOnClickListener(null);
    viewGradeDetail = null;
    viewConcept.setOnClickListener(null);
    viewConcept = null;
    viewContent.setOnClickListener(null);
    viewContent = null;
    viewAttention.setOnClickListener(null);
    viewAttention = null;
    viewMoreWp.setOnClickListener(null);
    viewMoreWp = null;
    viewAcc.setOnClickListener(null);
    viewAcc = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewMoreBrief.setOnClickListener(null);
    viewMoreBrief = null;
    viewMoreNews.setOnClickListener(null);
    viewMoreNews = null;
    viewGrade.setOnClickListener(null);
    viewGrade = null;
  }
}
