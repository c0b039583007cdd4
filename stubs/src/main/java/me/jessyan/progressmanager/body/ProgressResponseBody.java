// Stand-in for ProgressManager (me.jessyan.progressmanager) 1.5: a response body that reports to
// the listeners, on the main thread, how much of it has been read.
package me.jessyan.progressmanager.body;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.util.List;

import me.jessyan.progressmanager.ProgressListener;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody mDelegate;
    private final ProgressListener[] mListeners;
    private final int mRefreshTime;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ProgressInfo mProgressInfo = new ProgressInfo(System.currentTimeMillis());
    private BufferedSource mBufferedSource;

    public ProgressResponseBody(ResponseBody delegate, List<ProgressListener> listeners, int refreshTime) {
        this.mDelegate = delegate;
        this.mListeners = listeners.toArray(new ProgressListener[0]);
        this.mRefreshTime = refreshTime;
    }

    @Override
    public MediaType contentType() {
        return mDelegate.contentType();
    }

    @Override
    public long contentLength() {
        return mDelegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (mBufferedSource == null) {
            mBufferedSource = Okio.buffer(counting(mDelegate.source()));
        }
        return mBufferedSource;
    }

    private Source counting(Source source) {
        return new ForwardingSource(source) {
            private long totalBytesRead;
            private long lastRefreshTime;
            private long tempSize;
            private boolean done;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead;
                try {
                    bytesRead = super.read(sink, byteCount);
                } catch (IOException e) {
                    reportError(e);
                    throw e;
                }
                long contentLength = contentLength();
                if (bytesRead != -1) {
                    totalBytesRead += bytesRead;
                    tempSize += bytesRead;
                }
                boolean finished = bytesRead == -1 || (contentLength > 0 && totalBytesRead >= contentLength);
                long now = SystemClock.elapsedRealtime();
                if (!done && (finished || now - lastRefreshTime >= mRefreshTime)) {
                    done = finished;
                    long interval = lastRefreshTime == 0 ? 0 : now - lastRefreshTime;
                    mProgressInfo.update(totalBytesRead, contentLength > 0 ? contentLength : totalBytesRead,
                            tempSize, interval, finished);
                    lastRefreshTime = now;
                    tempSize = 0;
                    report(mProgressInfo.copy());
                }
                return bytesRead;
            }
        };
    }

    private void report(final ProgressInfo info) {
        for (final ProgressListener listener : mListeners) {
            mHandler.post(() -> listener.onProgress(info));
        }
    }

    private void reportError(final Exception e) {
        final long id = mProgressInfo.getId();
        for (final ProgressListener listener : mListeners) {
            mHandler.post(() -> listener.onError(id, e));
        }
    }
}
