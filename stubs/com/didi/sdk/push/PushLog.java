// Stand-in for the push SDK's log level setting (its log is a thin facade over android.util.Log).
package com.didi.sdk.push;

public final class PushLog {
    private PushLog() {
    }

    /** The lowest android.util.Log priority the push SDK logs (8 and above: nothing); the stand-in keeps none. */
    public static void setLevel(int value) {
    }
}
