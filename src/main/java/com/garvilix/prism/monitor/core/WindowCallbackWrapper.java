/*
 * Base for decorating a Window.Callback: every method forwards to the callback captured at
 * construction and returns its result unchanged. A subclass overrides only the calls it wants to
 * watch and calls super, so the window keeps its normal behaviour. WindowEventCallback does this
 * for touches.
 */
package com.garvilix.prism.monitor.core;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

/**
 * A window callback that hands every call on to the window's original callback.
 */
public class WindowCallbackWrapper implements Window.Callback {
    /**
     * Must be non-null, since every method dereferences it.
     */
    private final Window.Callback original;

    public WindowCallbackWrapper(Window.Callback original) {
        this.original = original;
    }

    /**
     * Lets subclasses reach the wrapped callback, for example to name its class as the page.
     */
    public Window.Callback getOriginalCallback() {
        return original;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning original's result keeps what consumption means: true says the key event was
        // handled below.
        return original.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return original.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The call WindowEventCallback overrides; it calls back here so the touch still reaches
        // the original.
        return original.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return original.dispatchTrackballEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return original.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return original.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        // Null from original asks for the default panel view and is passed through as is.
        return original.onCreatePanelView(featureId);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        // A false result stops the panel from being shown, so the wrapped callback keeps that
        // choice.
        return original.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        // Likewise, false here keeps the panel from showing.
        return original.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return original.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return original.onMenuItemSelected(featureId, item);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        // Forwarded so the wrapped callback still sees layout attribute changes.
        original.onWindowAttributesChanged(attrs);
    }

    @Override
    public void onContentChanged() {
        original.onContentChanged();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Focus changes reach the wrapped callback, which may depend on them, unaltered.
        original.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onAttachedToWindow() {
        original.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        original.onDetachedFromWindow();
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        original.onPanelClosed(featureId, menu);
    }

    @Override
    public boolean onSearchRequested() {
        // True means a search was started; the wrapped callback decides.
        return original.onSearchRequested();
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return original.onSearchRequested(searchEvent);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        // Null lets the system build its standard action mode.
        return original.onWindowStartingActionMode(callback);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        // The typed variant follows the same rule, with null meaning the system builds the mode.
        return original.onWindowStartingActionMode(callback, type);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        original.onActionModeStarted(mode);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        original.onActionModeFinished(mode);
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
        // The wrapped callback fills data in place; nothing is returned.
        original.onProvideKeyboardShortcuts(data, menu, deviceId);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        // Forwarded like the rest, so pointer capture changes reach the wrapped callback
        // unaltered.
        original.onPointerCaptureChanged(hasCapture);
    }
}
