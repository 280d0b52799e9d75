/*
 * Runs NormalViewController through its life cycle in a Robolectric FragmentActivity.
 * onViewCreated and bindOrderInfo store the view, state changer, order and bundle in fields, which
 * the test reads directly. The back key is not consumed, and onDestroy clears the view and order.
 * Across this cycle, exactly two INFO lines starting with the controller's name are expected under
 * the LogApi tag.
 */
package com.peltelin.driver.order_serving.serving.viewcontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.peltelin.driver.order_serving.serving.StateChanger;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The serving view controller is created, bound and destroyed. */
@RunWith(RobolectricTestRunner.class)
public class NormalViewControllerTest {

    @Test
    public void controllerIsCreatedBoundAndDestroyed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NormalViewController controller = new NormalViewController(activity, activity.getSupportFragmentManager());
        View view = new View(activity);
        // An empty anonymous StateChanger; only its identity is checked.
        StateChanger stateChanger = new StateChanger() { };
        NOrderInfo order = new NOrderInfo();
        Bundle bundle = new Bundle();

        controller.onViewCreated(view, stateChanger);
        controller.bindOrderInfo(order, bundle);
        // mContext is the activity passed to the constructor.
        assertSame(activity, controller.mContext);
        assertSame(view, controller.mView);
        assertSame(stateChanger, controller.mStateChanger);
        assertSame(order, controller.mOrderInfo);
        assertSame(bundle, controller.mBundle);
        // false means the controller leaves the back key unconsumed.
        assertFalse(controller.onKeyEvent(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        controller.onDestroy();
        // onDestroy drops the view and order references; the other fields are not checked.
        assertNull(controller.mView);
        assertNull(controller.mOrderInfo);
        // Counts only INFO entries under LogApi whose message starts with the controller's prefix;
        // other tags and levels are ignored.
        assertEquals(2, ShadowLog.getLogsForTag("LogApi").stream()
                .filter(log -> log.type == Log.INFO && log.msg.startsWith("NormalViewController on")).count());
    }
}
