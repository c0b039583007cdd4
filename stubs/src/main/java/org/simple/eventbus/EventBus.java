// Stand-in for AndroidEventBus (org.simple.eventbus) 1.0.x: EventBus — @Subscriber methods found by reflection, matched by tag and parameter type.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EventBus {
    static final String DEFAULT_TAG = "default_tag";
    private static final String TAG = "EventBus";
    private static volatile EventBus sDefault;

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private Handler mainHandler;
    private ExecutorService asyncExecutor;

    private EventBus() { }

    public static EventBus getDefault() {
        if (sDefault == null) {
            synchronized (EventBus.class) {
                if (sDefault == null) sDefault = new EventBus();
            }
        }
        return sDefault;
    }

    /** Registers every @Subscriber method of the object's class and its superclasses; a second call does nothing. */
    public void register(Object subscriber) {
        if (subscriber == null) return;
        synchronized (subscriptions) {
            for (Subscription s : subscriptions) {
                if (s.target.get() == subscriber) return;
            }
            for (Class<?> c = subscriber.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    Subscriber ann = m.getAnnotation(Subscriber.class);
                    if (ann == null || m.getParameterTypes().length != 1) continue;
                    m.setAccessible(true);
                    subscriptions.add(new Subscription(subscriber, m, box(m.getParameterTypes()[0]), ann.tag(), ann.mode()));
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        if (subscriber == null) return;
        synchronized (subscriptions) {
            List<Subscription> gone = new ArrayList<>();
            for (Subscription s : subscriptions) {
                Object t = s.target.get();
                if (t == null || t == subscriber) gone.add(s);
            }
            subscriptions.removeAll(gone);
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    /** Delivers to every subscriber whose tag equals the tag and whose parameter type accepts the event. */
    public void post(Object event, String tag) {
        if (event == null) return;
        for (final Subscription s : subscriptions) {
            final Object target = s.target.get();
            if (target == null) {
                subscriptions.remove(s);
                continue;
            }
            if (!s.tag.equals(tag) || !s.eventType.isInstance(event)) continue;
            switch (s.mode) {
                case POST:
                    invoke(s, target, event);
                    break;
                case ASYNC:
                    // Uses a shared cached thread pool, so async subscribers may run at the same
                    // time on several threads, unlike AndroidEventBus, which queues them onto one
                    // background handler thread.
                    async().execute(() -> invoke(s, target, event));
                    break;
                case MAIN:
                default:
                    // Delivers at once when already on the main thread, unlike AndroidEventBus,
                    // which always posts MAIN events through its main-thread Handler, so they
                    // arrive only after post returns.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        invoke(s, target, event);
                    } else {
                        main().post(() -> {
                            // it may have been unregistered meanwhile
                            if (subscriptions.contains(s)) invoke(s, target, event);
                        });
                    }
                    break;
            }
        }
    }

    private void invoke(Subscription s, Object target, Object event) {
        try {
            s.method.invoke(target, event);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "subscriber " + s.method + " failed", e.getCause());
        } catch (IllegalAccessException e) {
            Log.e(TAG, "subscriber " + s.method + " not accessible", e);
        }
    }

    private synchronized Handler main() {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        return mainHandler;
    }

    private synchronized ExecutorService async() {
        if (asyncExecutor == null) asyncExecutor = Executors.newCachedThreadPool();
        return asyncExecutor;
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String n = c.getName();
        return n.startsWith("java.") || n.startsWith("javax.") || n.startsWith("android.");
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == boolean.class) return Boolean.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        return Character.class;
    }

    private static final class Subscription {
        final WeakReference<Object> target;
        final Method method;
        final Class<?> eventType;
        final String tag;
        final ThreadMode mode;

        Subscription(Object target, Method method, Class<?> eventType, String tag, ThreadMode mode) {
            this.target = new WeakReference<>(target);
            this.method = method;
            this.eventType = eventType;
            this.tag = tag;
            this.mode = mode;
        }
    }
}
