/*
 * Binds PhotoActivity's photo view, progress bar and progress text from a source view and sends
 * clicks on the photo to toggle. The click goes through DebouncingOnClickListener, which ignores
 * clicks that come in quick succession, so a burst of taps calls toggle once. unbind clears the
 * three fields and the click listener, and it throws if called twice.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;
import com.github.chrisbanes.photoview.PhotoView;

public class PhotoActivity_ViewBinding implements Unbinder {
  private PhotoActivity target;

  /**
   * Kept so unbind can remove the listener after mPhotoView has been set to null.
   */
  private View photoClickTarget;

  @UiThread
  public PhotoActivity_ViewBinding(PhotoActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout has no photo_view.
    view = Utils.findRequiredView(source, R.id.photo_view, "field 'mPhotoView' and method 'toggle'");
    target.mPhotoView = Utils.castView(view, R.id.photo_view, "field 'mPhotoView'", PhotoView.class);
    photoClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggle();
      }
    });
    // The progress views have no handlers, so unbind needs no stored reference to them.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;
    target.mProgressBar = null;
    target.mTvProgress = null;

    photoClickTarget.setOnClickListener(null);
    photoClickTarget = null;
  }
}
