// Stand-in for JAnalytics (cn.jiguang.analytics.android.api) 2.x: CountEvent — a counted event by id.
package cn.jiguang.analytics.android.api;

public class CountEvent extends Event {
    public CountEvent(String eventId) {
        super(eventId);
    }

    @Override
    public String toString() {
        return "CountEvent{" + getEventId() + "}";
    }
}
