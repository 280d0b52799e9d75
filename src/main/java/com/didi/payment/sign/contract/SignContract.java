/*
 * Declares the two interfaces of the signing flow. View is for the screen that shows errors,
 * toasts, dialogs and loading, and receives status updates. SignCallback reports sign results,
 * cancels, errors and changes to sign and auto-pay info, keyed by channel id where one is passed.
 */
package com.didi.payment.sign.contract;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.sign.sdk.sign.SignResultInfo;
import com.didi.payment.sign.server.bean.AutoPayInfo;
import com.didi.payment.sign.server.bean.SignInfo;
import com.didi.payment.sign.server.bean.SignStatus;

public interface SignContract {
    interface View {

        void showError(String error);

        void showToast(String msg);

        FragmentActivity getActivity();

        Context getContext();

        void showDialog(String msg);

        void showDialogWithCancel(String msg, boolean cancelBtn);

        void showLoading(String msg);

        void finish();

        void onStatusUpdated(SignStatus status);

    }

    interface SignCallback {
        void onSignResult(SignResultInfo result);

        void onSignCancel(int channelId);

        void onAutoPayUpdated(AutoPayInfo autoPayInfo, boolean needDelay);

        void onSignInfoChanged(SignInfo signInfo, int resultCode);

        void onSignDone(int channelId);

        void onSignError(int channelId);

    }
}
