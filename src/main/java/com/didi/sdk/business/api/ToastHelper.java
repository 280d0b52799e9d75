/*
 * Passes toast text straight to BusinessApi through one shared instance; it adds no state or
 * checks of its own.
 */
package com.didi.sdk.business.api;

/**
 * Shows a short toast through the business API.
 */
public final class ToastHelper {
    private static final ToastHelper INSTANCE = new ToastHelper();

    private ToastHelper() {
    }

    public static ToastHelper getInstance() {
        return INSTANCE;
    }

    public void show(String text) {
        BusinessApi.getInstance().showToast(text);
    }
}
