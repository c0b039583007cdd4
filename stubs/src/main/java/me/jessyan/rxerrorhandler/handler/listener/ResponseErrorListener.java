// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler) 2.1.1: the app's handler for every error
// that reaches an ErrorHandleSubscriber.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {

    void handleResponseError(Context context, Throwable t);

    /** A listener that ignores errors. */
    ResponseErrorListener EMPTY = (context, t) -> {
    };
}
