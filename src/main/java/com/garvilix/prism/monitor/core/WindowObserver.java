/*
 * Tracks the decor views of shown windows in insertion order and passes add and remove notices to
 * registered listeners. A view leads back to its Window through the prism_window tag, which add
 * sets and resolveWindow restores for activity roots. Neither list is synchronised, so all calls
 * belong on one thread, as do the activity lifecycle callbacks that feed it.
 */
package com.garvilix.prism.monitor.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.Window;

import com.garvilix.prism.monitor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's shown windows, as their root views, each tagged with its Window; tells its listeners
 * of each window added or removed.
 */
public final class WindowObserver {
    /**
     * Holds each decor view at most once.
     */
    private final List<View> views = new ArrayList<>();
    private final List<WindowChangeListener> listeners = new ArrayList<>();

    public interface WindowChangeListener {
        void onWindowAdded(Window window);

        void onWindowRemoved(Window window);
    }

    public void addListener(WindowChangeListener listener) {
        // Duplicates are ignored, so a listener registered twice is told once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(WindowChangeListener listener) {
        listeners.remove(listener);
    }

    public int size() {
        return views.size();
    }

    public View get(int index) {
        // Index access for iterating by size; an index outside 0 to size minus one throws.
        return views.get(index);
    }

    /** Adds a window's root view, tagged with the window, and tells the listeners. */
    public void add(Window window) {
        // getDecorView creates the decor if needed, so every window yields a root.
        View root = window.getDecorView();
        // Tagged even when the view is already listed, which refreshes the tag.
        root.setTag(R.id.prism_window, window);
        if (!views.contains(root)) {
            views.add(root);
        }
        // Iterating a copy lets a listener add or remove listeners mid-loop. Listeners hear every
        // add: an activity resumed twice gives two onWindowAdded calls but one list entry.
        for (WindowChangeListener listener : new ArrayList<>(listeners)) {
            listener.onWindowAdded(window);
        }
    }

    public void remove(Window window) {
        // Listeners hear only of views actually held, so removing an unknown window is silent.
        if (views.remove(window.getDecorView())) {
            for (WindowChangeListener listener : new ArrayList<>(listeners)) {
                listener.onWindowRemoved(window);
            }
        }
    }

    /** Tags a root view with its activity's window when the view is that window's root. */
    public void resolveWindow(View view) {
        Context context = view.getContext();
        // Unwraps ContextWrapper layers such as a theme wrapper until an Activity or a plain
        // context is reached; an application-context view ends untagged.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            // peekDecorView creates nothing, and the identity check leaves every child view
            // untagged.
            if (window != null && window.peekDecorView() == view) {
                view.setTag(R.id.prism_window, window);
            }
        }
    }
}
