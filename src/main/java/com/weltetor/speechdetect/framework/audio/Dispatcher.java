/*
 * Hands AudioSource.onData calls to a single background HandlerThread started when the class
 * loads. Tasks for all sources therefore run one at a time, in the order they were posted. A null
 * source is dropped before anything is posted.
 */
package com.weltetor.speechdetect.framework.audio;

import android.os.Handler;
import android.os.HandlerThread;

import org.json.JSONObject;

/**
 * 分发工具
 */
public class Dispatcher {

    static Handler handler;

    static {
        HandlerThread thread = new HandlerThread("msg-owner");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static void dispatch(final AudioSource source, final String type,
                                final String data, final byte[] buffer, final int offset, final int len) {
        if (source == null) {
            return;
        }
        // The buffer array is captured by reference, so writes the caller makes before the task
        // runs are seen by onData.
        handler.post(new Runnable() {
            @Override
            public void run() {
                source.onData(type, data, buffer, offset, len);
            }
        });
    }

    public static void dispatch(final AudioSource source, final String type,
                                final JSONObject params, final byte[] buffer, final int offset, final int len) {
        // The JSON is turned into a string on the caller's thread, at post time.
        dispatch(source, type, params == null ? null : params.toString(), buffer, offset, len);
    }

    public static void dispatch(final AudioSource source, String type, String data) {
        dispatch(source, type, data, null, 0, 0);
    }

    public static void dispatch(AudioSource source, String type, JSONObject params) {
        dispatch(source, type, params, null, 0, 0);
    }

    public static void dispatch(AudioSource source, String type) {
        // The cast picks the String overload; a bare null would match both the String and
        // JSONObject overloads.
        dispatch(source, type, (String) null);
    }

    public static void clear() {
        // Removes every pending task, for all sources, not just one.
        handler.removeCallbacksAndMessages(null);
    }
}
