/*
 * Delegates each lifecycle step to BaseViewController. It only adds log lines after view creation
 * and after destruction, and passes order binding through unchanged.
 */
package com.peltelin.driver.order_serving.serving.viewcontroller;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.didi.sdk.business.api.LogApi;
import com.peltelin.driver.order_serving.serving.StateChanger;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

public class NormalViewController extends BaseViewController {

    public NormalViewController(Context context, FragmentManager fragmentManager) {
        super(context, fragmentManager);
    }

    @Override
    public void onViewCreated(View view, StateChanger outterStateChanger) {
        // Base setup runs before the log call, so the message is written only once the superclass
        // has returned.
        super.onViewCreated(view, outterStateChanger);
        LogApi.getInstance().log("NormalViewController onCreate");
    }

    @Override
    protected void bindOrderInfo(NOrderInfo nOrderInfo, Bundle bundle) {
        // Overrides without adding behavior, so the order info and bundle reach the superclass
        // exactly as received.
        super.bindOrderInfo(nOrderInfo, bundle);
    }

    @Override
    public void onDestroy() {
        // Superclass teardown completes first, then the destroy message is logged.
        super.onDestroy();
        LogApi.getInstance().log("NormalViewController onDestroy");
    }

}
