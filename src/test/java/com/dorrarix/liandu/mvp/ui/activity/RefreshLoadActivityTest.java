package com.dorrarix.liandu.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.ui.widget.refursh.RefreshRecyclerView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Demo: the refresh list with local rows, its loading and empty views and pull-to-refresh. */
@RunWith(RobolectricTestRunner.class)
public class RefreshLoadActivityTest {

    /**
     * "加载中..." for 2 s, then the rows; a pull shows the refresh header until the fake 2 s
     * refresh ends; a tap on a row clears the list and "暂无数据" shows.
     */
    @Test
    public void loadsRowsRefreshesAndEmptiesOnTap() {
        RefreshLoadActivity screen = Robolectric.buildActivity(RefreshLoadActivity.class).setup().get();
        RefreshRecyclerView list = screen.findViewById(R.id.recycler_view);
        View loading = screen.findViewById(R.id.load_view);
        View empty = screen.findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, loading.getVisibility());

        later(2000);
        assertEquals(View.GONE, loading.getVisibility());
        // one header row (the folded refresh header), then 'A' to 'y'
        assertEquals(1 + 57, list.getAdapter().getItemCount());
        assertEquals("测试0", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

        View header = list.getChildAt(0);
        assertEquals(0, header.getHeight());
        pullDown(list);
        assertTrue(header.getHeight() > 0);
        later(2000);
        assertEquals(0, header.getHeight());

        list.getChildAt(3).performClick();
        later(0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    private static void pullDown(View list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 410; y += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
            later(16);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 410, 0));
        later(0);
    }

    private static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
