// Stand-in for the finance SDK's callback interface: the outcomes of its password-free sign page.
package com.xiaojukeji.finance.hebe;

public interface IHebeCallBack {

    interface FreePwdCallBack {
        void onSuccess();

        void onCancel();

        void onFailure();
    }
}
