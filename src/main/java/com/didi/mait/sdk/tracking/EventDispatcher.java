/*
 * Static registry that maps an owner key to one EventListener and forwards events to it
 * synchronously on the caller's thread. MaitEventReporter passes the app id as the owner.
 */
package com.didi.mait.sdk.tracking;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 全局埋点事件分发器，每个 key 只保留第一个注册的监听器
 */
public class EventDispatcher {

    public interface EventListener {
        void onEvent(String eventKey, Map<String, Object> params);
    }

    private static Map<String, EventListener> listeners = new ConcurrentHashMap<>();

    public static void registerListener(String key, EventListener listener) {
        // A null listener is ignored, so it never occupies a key.
        if (!listeners.containsKey(key) && listener != null) {
            listeners.put(key, listener);
        }
    }

    public static void dispatchEvent(String owner, String eventKey, Map<String, Object> params) {
        // With no listener registered for the owner, the event is silently dropped.
        final EventListener listener = listeners.get(owner);
        if (listener != null) {
            listener.onEvent(eventKey, params);
        }
    }
}
