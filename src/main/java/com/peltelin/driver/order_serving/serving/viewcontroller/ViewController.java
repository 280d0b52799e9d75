/*
 * Contract for a controller that attaches to a view and state changer, handles key events, and is
 * later destroyed.
 */
package com.peltelin.driver.order_serving.serving.viewcontroller;

import android.view.KeyEvent;
import android.view.View;

public interface ViewController {
    void onViewCreated(View outterView, com.peltelin.driver.order_serving.serving.StateChanger outterStateChanger);

    void onDestroy();

    boolean onKeyEvent(int keyCode, KeyEvent event);
}
