// Stand-in for ProgressManager (me.jessyan.progressmanager) 1.5: the state of one transfer.
package me.jessyan.progressmanager.body;

public class ProgressInfo {
    private final long id;
    private long currentBytes;
    private long contentLength;
    private long intervalTime;
    private long eachBytes;
    private boolean finish;

    ProgressInfo(long id) {
        this.id = id;
    }

    /** Tells transfers apart: the time the transfer started; a later transfer has a larger id. */
    public long getId() {
        return id;
    }

    /** Percent done, 0 when the length is unknown. */
    public int getPercent() {
        if (currentBytes <= 0 || contentLength <= 0) {
            return 0;
        }
        return (int) ((100 * currentBytes) / contentLength);
    }

    /** Bytes per second over the last reported interval. */
    public long getSpeed() {
        if (intervalTime <= 0) {
            return 0;
        }
        return eachBytes * 1000 / intervalTime;
    }

    public boolean isFinish() {
        return finish;
    }

    void update(long currentBytes, long contentLength, long eachBytes, long intervalTime, boolean finish) {
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
        this.eachBytes = eachBytes;
        this.intervalTime = intervalTime;
        this.finish = finish;
    }

    /** A copy, so that a listener keeps what it was given. */
    ProgressInfo copy() {
        ProgressInfo copy = new ProgressInfo(id);
        copy.update(currentBytes, contentLength, eachBytes, intervalTime, finish);
        return copy;
    }

    @Override
    public String toString() {
        return "ProgressInfo{id=" + id + ", contentLength=" + contentLength + ", currentBytes=" + currentBytes
                + ", eachBytes=" + eachBytes + ", intervalTime=" + intervalTime + ", finish=" + finish + "}";
    }
}
