// Stand-in for androidx.fragment's FragmentManager (not served as a jar): wraps the platform's.
package androidx.fragment.app;

import android.app.FragmentTransaction;

public class FragmentManager {
    private final android.app.FragmentManager platform;

    public FragmentManager(android.app.FragmentManager platform) {
        this.platform = platform;
    }

    public android.app.FragmentManager getPlatform() {
        return platform;
    }

    public FragmentTransaction beginTransaction() {
        return platform.beginTransaction();
    }

    public android.app.Fragment findFragmentByTag(String tag) {
        return platform.findFragmentByTag(tag);
    }

    public boolean executePendingTransactions() {
        return platform.executePendingTransactions();
    }

    public boolean isStateSaved() {
        return platform.isStateSaved();
    }

    public boolean isDestroyed() {
        return platform.isDestroyed();
    }
}
