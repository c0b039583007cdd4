/*
 * Connects a fragment's layout to its click handlers. The constructor looks up seventeen required
 * buttons in the inflated view, stores one of them in the fragment's btRout field, and gives each
 * button a debouncing click listener that calls one no-argument method on the fragment. Each view
 * it finds is also kept in a private field, so unbind can detach that view's listener later. The
 * constructor must run on the UI thread after the layout exists, and unbind may be called only
 * once, because a second call throws.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class NewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields and methods are wired here. unbind sets it to null, and that null is how
   * a repeated unbind is detected.
   */
  private NewFragment target;

  /**
   * Kept only so unbind can clear this view's listener; the same holds for every View field below.
   */
  private View btRoutView;

  private View btLoginView;

  private View btWebView;

  private View btDialogView;

  private View btJobView;

  private View btDialog1View;

  private View btCarouselView;

  private View btSearchView;

  private View btRefreshView;

  private View btState1View;

  private View btState2View;

  private View btApiView;

  private View btRecyclerviewView;

  private View btPushView;

  private View btDownloadView;

  private View btDialog2View;

  private View btCommentView;

  @UiThread
  public NewFragment_ViewBinding(final NewFragment target, View source) {
    this.target = target;

    View view;
    // bt_rout is the only button that is both assigned to a fragment field and given a handler.
    // castView fails if the view found under that id is not a Button.
    view = Utils.findRequiredView(source, R.id.bt_rout, "field 'btRout' and method 'onSetting'");
    target.btRout = Utils.castView(view, R.id.bt_rout, "field 'btRout'", Button.class);
    btRoutView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap runs onSetting once. The same applies to every button below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSetting();
      }
    });
    // From here on, the buttons are not stored on the fragment; only their click callbacks are
    // wired, each to its own method.
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onLogin'");
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_web, "method 'onWebView'");
    btWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWebView();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_dialog, "method 'onDialog'");
    btDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_job, "method 'onJob'");
    btJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onJob();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_dialog1, "method 'onDialog1'");
    btDialog1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDialog1();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_carousel, "method 'onCarousel'");
    btCarouselView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCarousel();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search, "method 'onSearch'");
    btSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearch();
      }
    });
    // From this button on, the handlers are do-prefixed methods. The description strings name
    // these methods so that a missing id produces a readable error.
    view = Utils.findRequiredView(source, R.id.bt_refresh, "method 'doRefreshLoad'");
    btRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doRefreshLoad();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_state1, "method 'doState1'");
    btState1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doState1();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_state2, "method 'doState2'");
    btState2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doState2();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_api, "method 'doApi'");
    btApiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doApi();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_recyclerview, "method 'doRecycler'");
    btRecyclerviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doRecycler();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_push, "method 'doPush'");
    btPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doPush();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_download, "method 'doDownload'");
    btDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_dialog2, "method 'doDialog2'");
    btDialog2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doDialog2();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_comment, "method 'doComment'");
    btCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before anything else. As a result,
    // any later call to unbind hits the exception, even if a step below throws.
    NewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // btRout is the only fragment field this binding assigned, so it is the only one cleared.
    target.btRout = null;

    // Each anonymous listener captures the fragment. Removing the listeners before dropping the
    // view references stops views that outlive this binding from keeping the fragment reachable.
    btRoutView.setOnClickListener(null);
    btRoutView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    btWebView.setOnClickListener(null);
    btWebView = null;
    btDialogView.setOnClickListener(null);
    btDialogView = null;
    btJobView.setOnClickListener(null);
    btJobView = null;
    btDialog1View.setOnClickListener(null);
    btDialog1View = null;
    btCarouselView.setOnClickListener(null);
    btCarouselView = null;
    btSearchView.setOnClickListener(null);
    btSearchView = null;
    btRefreshView.setOnClickListener(null);
    btRefreshView = null;
    btState1View.setOnClickListener(null);
    btState1View = null;
    btState2View.setOnClickListener(null);
    btState2View = null;
    btApiView.setOnClickListener(null);
    btApiView = null;
    btRecyclerviewView.setOnClickListener(null);
    btRecyclerviewView = null;
    btPushView.setOnClickListener(null);
    btPushView = null;
    btDownloadView.setOnClickListener(null);
    btDownloadView = null;
    btDialog2View.setOnClickListener(null);
    btDialog2View = null;
    btCommentView.setOnClickListener(null);
    btCommentView = null;
  }
}
