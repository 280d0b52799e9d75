/*
 * Inflates the guide dialog's layout and keeps typed references to its root frame, inner frame and
 * known button, so callers can skip findViewById.
 */
package com.didi.sdk.business.core.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.didi.sdk.business.core.home.R;

/**
 * View binding of hh_home_sfc_layout_guide_dialog.xml.
 */
public final class HhHomeSfcLayoutGuideDialogBinding {
    private final FrameLayout rootView;
    public final FrameLayout frame;
    public final TextView knownButton;

    private HhHomeSfcLayoutGuideDialogBinding(FrameLayout rootView, FrameLayout frame, TextView knownButton) {
        this.rootView = rootView;
        this.frame = frame;
        this.knownButton = knownButton;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static HhHomeSfcLayoutGuideDialogBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller adds getRoot to its dialog or
        // container.
        View root = inflater.inflate(R.layout.hh_home_sfc_layout_guide_dialog, null, false);
        // The cast expects the layout's root to be a FrameLayout; both ids are looked up under it.
        return new HhHomeSfcLayoutGuideDialogBinding((FrameLayout) root,
                root.findViewById(R.id.frame), root.findViewById(R.id.known_button));
    }
}
