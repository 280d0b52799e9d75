/*
 * Turns a DialogInfo into a non-cancelable platform AlertDialog and routes every button press
 * through one private OnButton hook. Each public showDialog overload adapts that hook to its own
 * callback style. Both overloads share show, which maps buttons to the positive, negative and
 * neutral slots. It tracks the dialog's event once the dialog is shown, and each button's event
 * before that button's hook runs.
 */
package com.didi.sdk.business.api;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Collections;
import java.util.List;

/**
 * Shows described dialogs as platform alert dialogs: the highlighted button is the positive one,
 * the others the negative and neutral ones. The dialog's and each button's events are tracked.
 */
public final class DialogServiceManager implements DialogServiceProvider {
    private static final DialogServiceManager INSTANCE = new DialogServiceManager();

    private DialogServiceManager() {
    }

    public static DialogServiceManager getInstance() {
        return INSTANCE;
    }

    @Override
    public <T> void showDialog(Context context, DialogInfo dialogInfo, DialogCallback<T> callback) {
        // Left and right are the first and second buttons in list order, whatever their highlight.
        // They are null when the list has fewer buttons, so a one-button dialog reports a null
        // right text.
        List<DialogInfo.DialogButtonInfo> buttons = dialogInfo.buttons;
        String left = buttons.size() > 0 ? buttons.get(0).text : null;
        String right = buttons.size() > 1 ? buttons.get(1).text : null;
        show(context, dialogInfo, button -> {
            if (callback == null) {
                return;
            }
            // Which callback runs depends only on the pressed button's flag, not on its position.
            // The response argument is always null here.
            if (button.highlighted) {
                callback.onConfirm(left, null, right);
            } else {
                callback.onCancel(left, null, right);
            }
        });
    }

    @Override
    public void showDialog(Context context, DialogInfo dialogInfo, ClickListener listener) {
        show(context, dialogInfo, button -> {
            if (listener != null) {
                listener.onClick(dialogInfo.type, button.buttonId, button.text);
            }
        });
    }

    /**
     * The single hook both overloads pass to show, so slot mapping and tracking are written once.
     */
    private interface OnButton {
        void onButton(DialogInfo.DialogButtonInfo button);
    }

    private static void show(Context context, DialogInfo info, OnButton onButton) {
        // Not cancelable, so the dialog closes only through one of its buttons and a callback
        // always follows.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(info.title)
                .setMessage(info.content)
                .setCancelable(false);
        // The first non-highlighted button takes the negative slot, and any later one the neutral
        // slot. For [Cancel, OK*, Later], Cancel is negative, OK is positive and Later is neutral.
        // AlertDialog holds one button per slot, so a second highlighted or third plain button
        // replaces the earlier one in that slot.
        boolean negativeSet = false;
        for (DialogInfo.DialogButtonInfo button : info.buttons) {
            // Each click tracks the button's own event first, then hands that button to the hook.
            DialogInterface.OnClickListener click = (dialog, which) -> {
                track(button.trackEvent);
                onButton.onButton(button);
            };
            if (button.highlighted) {
                builder.setPositiveButton(button.text, click);
            } else if (!negativeSet) {
                builder.setNegativeButton(button.text, click);
                negativeSet = true;
            } else {
                builder.setNeutralButton(button.text, click);
            }
        }
        builder.show();
        // Runs after show, so the dialog's event is recorded only once the dialog was built and
        // displayed.
        track(info.trackEvent);
    }

    private static void track(DialogInfo.TrackEvent event) {
        if (event != null) {
            // Null params become an empty map, so the analytics call never receives null params.
            OmegaSDK.trackEvent(event.eventId, event.params != null ? event.params : Collections.emptyMap());
        }
    }
}
