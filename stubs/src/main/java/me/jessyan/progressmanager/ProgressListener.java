// Stand-in for ProgressManager (me.jessyan.progressmanager) 1.5: receives the progress of one URL's
// downloads, on the main thread.
package me.jessyan.progressmanager;

import me.jessyan.progressmanager.body.ProgressInfo;

public interface ProgressListener {

    /** The transfer advanced (at most every 150 ms, and once when it finishes). */
    void onProgress(ProgressInfo progressInfo);

    /** The transfer with this id failed. */
    void onError(long id, Exception e);
}
