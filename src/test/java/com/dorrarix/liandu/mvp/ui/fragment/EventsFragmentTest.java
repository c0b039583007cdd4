/*
 * Checks the 活动 page inside the home tab's IndexFragment: the seeded events with their prices and
 * statuses, the overseas filter, opening an event's details, and a pull that adds only newer
 * events on top. openEventsTab reaches the page by tapping the 活动 title until it takes, finds the
 * EventsFragment among IndexFragment's child fragments, and waits for at least two event rows. The
 * assertions pair the parallel text lists Backend.texts returns by index, so they depend on the
 * rows being reported in the same order for each view id.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.ui.activity.EventsDetailsActivity;
import com.dorrarix.liandu.mvp.ui.activity.MainActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // tall enough to lay out every event row
public class EventsFragmentTest {

    /** The home tab 活动 lists the events, 国外 keeps the overseas one, a tap opens its details. */
    @Test
    public void eventsTabListsFiltersAndOpensAnEvent() {
        View page = openEventsTab();
        // The Singapore row's index is reused to read that row's price and status from the other
        // lists.
        int singapore = Backend.texts(page, R.id.tv_title).indexOf("Blockchain Week Singapore");
        assertEquals("0.5ETH", Backend.texts(page, R.id.tv_price).get(singapore));
        assertEquals("已结束", Backend.texts(page, R.id.tv_status).get(singapore));
        // Somewhere else in the seed there are a free event and one still open for sign-up.
        assertTrue(Backend.texts(page, R.id.tv_price).contains("免费"));
        assertTrue(Backend.texts(page, R.id.tv_status).contains("报名中"));

        // rb_external selects overseas events; the wait then requires the Singapore event to be
        // present and no row to show the country 中国.
        page.findViewById(R.id.rb_external).performClick();
        Backend.await("the overseas events", () -> Backend.texts(page, R.id.tv_title).contains("Blockchain Week Singapore")
                && !Backend.texts(page, R.id.tv_country).contains("中国"));
        List<String> overseas = Backend.texts(page, R.id.tv_title);

        // The ll_item list is indexed the same way as the titles, so the Singapore title's
        // position picks its row to tap.
        Backend.shown(page, R.id.ll_item).get(overseas.indexOf("Blockchain Week Singapore")).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EventsDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details screen receives the event id through EXTRA_AID; the Singapore event is
        // expected to have id 2, and 0 would mean the extra is missing.
        assertEquals(2, next.getIntExtra(EventsDetailsActivity.EXTRA_AID, 0));
    }

    /** A second refresh of the same filter asks only for newer events and puts them on top. */
    @Test
    public void refreshAddsOnlyNewerEventsOnTop() {
        View page = openEventsTab();
        int before = Backend.texts(page, R.id.tv_title).size();
        // Added to the stub only after the first page is shown, so it is newer than everything
        // already listed.
        Backend.server().state().addEvent("j51 newer meetup", 1);

        ((XRecyclerView) page.findViewById(R.id.list)).refresh();
        // Exactly one more row: a refresh that reloaded the whole list would add the seeded events
        // again and miss this count.
        Backend.await("the newer event", () -> Backend.texts(page, R.id.tv_title).size() == before + 1);
        assertEquals("j51 newer meetup", Backend.texts(page, R.id.tv_title).get(0));
        // The notification reports how many items the refresh brought, here 1.
        assertEquals("已为您更新1条数据", ((TextView) page.findViewById(R.id.tv_notification_txt)).getText().toString());
    }

    /** Opens the main screen, taps the 活动 tab and waits for the first page of events; returns the tab's view. */
    private static View openEventsTab() {
        Backend.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Retried because the 活动 title may not be laid out or clickable yet; tap returns false
        // until a click is handled.
        Backend.await("the 活动 tab title", () -> tap(main.getWindow().getDecorView(), "活动"));
        Backend.await("the events tab", () -> eventsFragment(main) != null);
        EventsFragment events = eventsFragment(main);
        // At least two titles means the first page of events has been bound.
        Backend.await("the events", () -> Backend.texts(events.getView(), R.id.tv_title).size() >= 2);
        return events.getView();
    }

    /**
     * Clicks the first TextView among Backend.shown's results whose text equals the given text; it
     * returns performClick's result, which is true when a click listener handled it.
     */
    private static boolean tap(View root, String text) {
        for (View v : Backend.shown(root, View.NO_ID)) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                return v.performClick();
            }
        }
        return false;
    }

    /**
     * Returns null until an added IndexFragment has an EventsFragment child with a view, which
     * keeps the caller's wait going.
     */
    private static EventsFragment eventsFragment(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof IndexFragment && tab.isAdded()) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof EventsFragment && page.getView() != null) {
                        return (EventsFragment) page;
                    }
                }
            }
        }
        return null;
    }
}
