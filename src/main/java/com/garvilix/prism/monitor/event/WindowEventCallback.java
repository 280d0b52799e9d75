/*
 * Reports each finished touch as an EventData, then forwards the event. The window's callback is
 * captured at construction, so it must be set beforehand, and the wrapper must then become the
 * window's callback to see touches.
 */
package com.garvilix.prism.monitor.event;

import android.view.MotionEvent;
import android.view.Window;

import com.garvilix.prism.monitor.Monitor;
import com.garvilix.prism.monitor.core.WindowCallbackWrapper;
import com.garvilix.prism.monitor.model.EventData;

/**
 * Wraps a window's callback: each finished touch on the window goes to the monitor as an event,
 * then on to the window's original callback.
 */
public class WindowEventCallback extends WindowCallbackWrapper {
    private final Window window;

    public WindowEventCallback(Window window) {
        super(window.getCallback());
        this.window = window;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only lifting the last finger counts, so a tap or a swipe gives one event, and pointer-up
        // and cancel are not reported.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            EventData data = new EventData(EventData.TYPE_TOUCH);
            // Raw coordinates are relative to the screen, not the window.
            data.x = event.getRawX();
            data.y = event.getRawY();
            // The page is the wrapped callback's class name, which for an activity's window is the
            // activity class.
            data.page = getOriginalCallback().getClass().getName();
            Monitor.getInstance().dispatchEvent(data);
        }
        // Reporting never changes whether the touch is consumed.
        return super.dispatchTouchEvent(event);
    }
}
