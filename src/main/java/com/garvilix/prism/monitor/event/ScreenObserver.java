/*
 * Turns screen on and off broadcasts into EventData sent to Monitor, and other actions are
 * ignored. The platform delivers these two broadcasts only to receivers registered in code, not in
 * the manifest.
 */
package com.garvilix.prism.monitor.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garvilix.prism.monitor.Monitor;
import com.garvilix.prism.monitor.model.EventData;

/**
 * Hands the screen turning on or off to the monitor as an event.
 */
public class ScreenObserver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the constant keeps a null action from throwing.
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            Monitor.getInstance().dispatchEvent(new EventData(EventData.TYPE_SCREEN_ON));
        } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            Monitor.getInstance().dispatchEvent(new EventData(EventData.TYPE_SCREEN_OFF));
        }
    }
}
