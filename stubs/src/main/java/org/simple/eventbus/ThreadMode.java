// Stand-in for AndroidEventBus (org.simple.eventbus) 1.0.x: ThreadMode — where a @Subscriber method runs.
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main thread (directly when posted there, else through the main Looper). */
    MAIN,
    /** On the posting thread. */
    POST,
    /** On a background thread. */
    ASYNC
}
