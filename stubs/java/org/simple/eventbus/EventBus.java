/*
 * Stand-in for AndroidEventBus (org.simple.eventbus): a small tag-based event bus, written from
 * its callers in this repo. register/unregister objects, post(event[, tag]) reaches every
 * registered @Subscriber method with the same tag whose single parameter accepts the event.
 * Delivery runs on the main thread (directly when posting from it, else posted to its Looper).
 */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    /**
     * Tag of post(event) and of @Subscriber without a tag.
     */
    public static final String DEFAULT_TAG = "";

    private static final EventBus sDefault = new EventBus();

    /**
     * Registered objects, in registration order, each at most once.
     */
    private final List<Object> mSubscribers = new ArrayList<>();

    public static EventBus getDefault() {
        return sDefault;
    }

    /**
     * Registering an object twice keeps one registration, so events are not doubled.
     */
    public synchronized void register(Object subscriber) {
        if (subscriber != null && indexOf(subscriber) < 0) {
            mSubscribers.add(subscriber);
        }
    }

    /**
     * No-op for an object that is not registered.
     */
    public synchronized void unregister(Object subscriber) {
        int i = indexOf(subscriber);
        if (i >= 0) {
            mSubscribers.remove(i);
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(final Object event, final String tag) {
        if (event == null) {
            return;
        }
        final String t = tag == null ? DEFAULT_TAG : tag;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event, t);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver(event, t);
                }
            });
        }
    }

    private void deliver(Object event, String tag) {
        List<Object> targets;
        synchronized (this) {
            // A copy, because subscribers may register or unregister while handling the event.
            targets = new ArrayList<>(mSubscribers);
        }
        for (Object target : targets) {
            for (Method method : target.getClass().getMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (annotation == null || !annotation.tag().equals(tag)
                        || method.getParameterTypes().length != 1
                        || !method.getParameterTypes()[0].isInstance(event)) {
                    continue;
                }
                synchronized (this) {
                    // Skips objects unregistered by an earlier subscriber of the same event.
                    if (indexOf(target) < 0) {
                        break;
                    }
                }
                try {
                    method.setAccessible(true);
                    method.invoke(target, event);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    private int indexOf(Object subscriber) {
        for (int i = 0; i < mSubscribers.size(); i++) {
            if (mSubscribers.get(i) == subscriber) {
                return i;
            }
        }
        return -1;
    }
}
