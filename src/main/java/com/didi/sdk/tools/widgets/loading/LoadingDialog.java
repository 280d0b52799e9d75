/*
 * Dialogs come only from create, since the constructor is private. Given a message, the
 * spinner-only content from KfLoadingDialog is replaced by a centred row holding a spinner and the
 * text.
 */
package com.didi.sdk.tools.widgets.loading;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The app's loading dialog with a message beside its spinner, when it has one.
 */
public class LoadingDialog extends KfLoadingDialog {

    private LoadingDialog(Context context) {
        super(context);
    }

    public static LoadingDialog create(Context context, CharSequence message, boolean cancelable) {
        LoadingDialog dialog = new LoadingDialog(context);
        // TextUtils.isEmpty treats null and an empty message alike, so both keep the spinner-only
        // content.
        if (!TextUtils.isEmpty(message)) {
            LinearLayout content = new LinearLayout(context);
            content.setGravity(Gravity.CENTER_VERTICAL);
            content.addView(new ProgressBar(context));
            TextView text = new TextView(context);
            text.setText(message);
            content.addView(text);
            dialog.setContentView(content);
        }
        // Applied in both cases; cancelable also decides whether the back key dismisses the
        // dialog.
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
