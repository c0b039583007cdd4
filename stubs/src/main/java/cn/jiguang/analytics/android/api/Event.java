// Stand-in for JAnalytics (cn.jiguang.analytics.android.api) 2.x: Event — base of the recorded events.
package cn.jiguang.analytics.android.api;

public abstract class Event {
    private final String eventId;

    protected Event(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }
}
