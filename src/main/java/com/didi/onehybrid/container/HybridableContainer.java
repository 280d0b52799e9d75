/*
 * Bridge modules reach the hosting screen's Activity only through getActivity.
 */
package com.didi.onehybrid.container;

import android.app.Activity;

/**
 * The screen that hosts an H5 page and its bridge modules.
 */
public interface HybridableContainer {
    Activity getActivity();
}
