/*
 * Shared instance that decides whether IM is on and formats the unread badge text.
 */
package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * The IM entry: IM is on when an IMServiceProvider is registered with the service loader.
 */
public final class IMManager {
    private static final IMManager INSTANCE = new IMManager();

    private IMManager() {
    }

    public static IMManager getInstance() {
        return INSTANCE;
    }

    public boolean isIMEnabled() {
        // Asks the service loader on every call, so IM is on exactly when a provider is found at
        // that moment.
        return ServiceLoader.load(IMServiceProvider.class).get() != null;
    }

    /** The unread count as shown on the button, 99+ above 99. */
    public String formatUnreadCount(int count) {
        // For example, 100 gives "99+", 99 gives "99" and 0 gives "0". Values of 99 or less pass
        // through unchanged.
        return count > 99 ? "99+" : String.valueOf(count);
    }
}
