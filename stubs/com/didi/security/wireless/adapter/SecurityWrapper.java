// Stand-in for the security SDK (not rebuilt): keeps its mode, its params callback and the events
// reported to it, so a run can see what the app handed over.
package com.didi.security.wireless.adapter;

import android.content.Context;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public final class SecurityWrapper {
    public enum uMode { COM, UNCOM }

    private static uMode mode;
    private static SecurityParamsCallback paramsCallback;
    private static final List<String> EVENTS = new ArrayList<>();
    private static final List<String> SENT = new ArrayList<>();

    private SecurityWrapper() {
    }

    public static synchronized void init(Context context, uMode initMode) {
        mode = initMode;
    }

    public static synchronized void registerParamsCallback(Context context, SecurityParamsCallback callback) {
        paramsCallback = callback;
        callback.onInit(mode != null ? 0 : -1);
    }

    public static synchronized void reportEvent(String event, String id) {
        EVENTS.add(event + ":" + id);
    }

    public static synchronized void reportExtraInfo(String data) {
        EVENTS.add("extra:" + data);
    }

    public static synchronized void reportTouchEvent(MotionEvent event) {
        EVENTS.add("touch:" + MotionEvent.actionToString(event.getActionMasked()));
    }

    /** Hands the pending events on; the stand-in keeps them as sent. */
    public static synchronized void flush() {
        SENT.addAll(EVENTS);
        EVENTS.clear();
    }

    /** The page's security info carries the user the params callback gives now. */
    public static synchronized String getSecurityInfo(String pageId) {
        if (paramsCallback == null) {
            return null;
        }
        return "page=" + pageId + "&uid=" + paramsCallback.getUid() + "&mode=" + mode;
    }

    public static synchronized uMode getMode() {
        return mode;
    }

    public static synchronized SecurityParamsCallback getParamsCallback() {
        return paramsCallback;
    }

    public static synchronized List<String> sentEvents() {
        return new ArrayList<>(SENT);
    }
}
