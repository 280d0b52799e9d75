/*
 * The single entry that business code calls for a short toast on the application context and for
 * the top activity from ActivityStack. It also holds one TimeService, whose server-time offset
 * other code sets and reads.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * The business layer's entry: toasts, the top activity and the server time.
 */
public final class BusinessApi {
    private static final BusinessApi INSTANCE = new BusinessApi();
    private final TimeService timeService = new TimeService();

    private BusinessApi() {
    }

    public static BusinessApi getInstance() {
        return INSTANCE;
    }

    public void showToast(String text) {
        Context context = ContextProviderService.getInstance().getAppContext();
        // With no application context set yet, the toast is dropped without an error.
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public Activity getTopActivity() {
        // Null when ActivityStack tracks no activity that is still running.
        return ActivityStack.getInstance().topActivity();
    }

    public TimeService getTimeService() {
        return timeService;
    }

    /** The server clock as an offset in seconds from the local one. */
    public static final class TimeService {
        /**
         * Starts at 0, so server time reads as local time until an offset is set.
         */
        private volatile long serverTimeOffset;

        public long getServerTimeOffset() {
            return serverTimeOffset;
        }

        public void setServerTimeOffset(long serverTimeOffset) {
            this.serverTimeOffset = serverTimeOffset;
        }
    }
}
