/*
 * Contract for fetching a named toggle with a fallback value and an optional listener for its
 * state.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.IToggle;

/**
 * The toggle service contract.
 */
public interface ToggleServiceProvider {
    IToggle getToggle(String name, boolean defaultValue, OnToggleChangedListener listener);

    /** Told a toggle's state when it is fetched and whenever it changes. */
    interface OnToggleChangedListener {
        void onToggleChanged(IToggle toggle);
    }
}
