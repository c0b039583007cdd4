/*
 * A RelativeLayout that flashes a short banner saying how many items were updated.
 * showUpdateNotification sets the count text and slides the content child down; when that slide
 * ends, the content slides back up after a pause and is hidden. The two TranslateAnimation objects
 * are built once in the constructor and chained through their listeners. The child views are
 * looked up only after inflation, so the layout has to be inflated from XML that contains
 * rl_notification_content and tv_notification_txt before a notification is shown.
 */
package com.dorrarix.liandu.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.dorrarix.liandu.R;

public class NotificationRefreshLayout extends RelativeLayout {

    private RelativeLayout contentLayout;
    private TextView textView;
    private TranslateAnimation showAnimation;
    private TranslateAnimation hideAnimation;

    public NotificationRefreshLayout(Context context) {
        this(context, null);
    }

    public NotificationRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimations();
    }

    private void initAnimations() {
        // Moves from 44dp above the resting position to 40dp below it over 200 ms, and makes the
        // content visible as the slide begins.
        showAnimation = new TranslateAnimation(0, 0,
                -ConvertUtils.dp2px(44),
                ConvertUtils.dp2px(40));
        showAnimation.setDuration(200);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contentLayout.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentLayout.startAnimation(hideAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        hideAnimation = new TranslateAnimation(0, 0,
                ConvertUtils.dp2px(40),
                -ConvertUtils.dp2px(44));
        hideAnimation.setDuration(200);
        // Starts 700 ms after it is triggered, so the banner stays in place for that long before
        // the 200 ms slide back up.
        hideAnimation.setStartOffset(700);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentLayout.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentLayout = (RelativeLayout) findViewById(R.id.rl_notification_content);
        textView = (TextView) findViewById(R.id.tv_notification_txt);
        // Stays hidden until the first notification; the show animation makes it visible.
        contentLayout.setVisibility(GONE);
    }

    public void showUpdateNotification(int count) {
        if (showAnimation != null) {
            textView.setText("已为您更新" + count + "条数据");
            // Clearing first means a new count that arrives mid-animation restarts the whole
            // show-then-hide sequence.
            contentLayout.clearAnimation();
            contentLayout.startAnimation(showAnimation);
        }
    }

}
