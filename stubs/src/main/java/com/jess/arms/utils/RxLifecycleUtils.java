// Stand-in for MVPArms (com.jess.arms) 2.3.5: ties an Observable to its view's lifetime; the
// subscription ends when the view's Activity or Fragment is destroyed.
package com.jess.arms.utils;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.os.Handler;
import android.os.Looper;

import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    /**
     * The view must be a support Activity or Fragment (both are LifecycleOwners). Items stop, and
     * the upstream is disposed, when it is destroyed.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        Preconditions.checkNotNull(view, "view == null");
        if (!(view instanceof LifecycleOwner)) {
            throw new IllegalArgumentException("view isn't an Activity or Fragment (a LifecycleOwner)");
        }
        final Lifecycle lifecycle = ((LifecycleOwner) view).getLifecycle();
        return upstream -> upstream.takeUntil(destroyed(lifecycle));
    }

    /** Emits once when the lifecycle reaches ON_DESTROY (at once if it already has). */
    private static Observable<Object> destroyed(final Lifecycle lifecycle) {
        return Observable.create(emitter -> {
            final GenericLifecycleObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY && !emitter.isDisposed()) {
                    emitter.onNext(event);
                    emitter.onComplete();
                }
            };
            onMain(() -> {
                if (emitter.isDisposed()) {
                    return;
                }
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    emitter.onNext(Lifecycle.Event.ON_DESTROY);
                    emitter.onComplete();
                } else {
                    lifecycle.addObserver(observer);
                }
            });
            emitter.setCancellable(() -> onMain(() -> lifecycle.removeObserver(observer)));
        });
    }

    private static void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }
}
