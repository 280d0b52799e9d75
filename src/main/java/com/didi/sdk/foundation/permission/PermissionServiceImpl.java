/*
 * Keeps listeners grouped by an integer event type and fans permission events out to them. Checks,
 * requests and opening the settings page are forwarded to the static PermissionHelper.
 * notifyPermissionEvent and publishPermissionEvent read the same registry but call different
 * listener methods. The info, model, group, record and config accessors return shared singletons,
 * and the delegate is only stored for callers to fetch.
 */
package com.didi.sdk.foundation.permission;

import android.content.Context;

import com.didi.sdk.business.api.PermissionDelegate;
import com.didi.sdk.business.api.PermissionService;
import com.didi.sdk.foundation.permission.model.PermissionConfigImpl;
import com.didi.sdk.foundation.permission.model.PermissionGroupImpl;
import com.didi.sdk.foundation.permission.model.PermissionInfoImpl;
import com.didi.sdk.foundation.permission.model.PermissionModelImpl;
import com.didi.sdk.foundation.permission.model.PermissionRecordImpl;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@ServiceProvider(value = PermissionService.class)
public class PermissionServiceImpl implements PermissionService {
    private PermissionDelegate delegate;
    /**
     * Holds one listener set per type. A set is created on the first add for its type and stays in
     * the map after its last listener is removed.
     */
    private Map<Integer, Set<Listener>> listenersByType = new ConcurrentHashMap<>();

    @Override
    public void setDelegate(PermissionDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public PermissionDelegate getDelegate() {
        return delegate;
    }

    /**
     * Synchronized so that two threads adding the first listener for one type cannot each create a
     * set and have one put overwrite the other, which would lose a listener.
     */
    @Override
    public synchronized void addListener(int type, Listener listener) {
        Set<Listener> listeners = listenersByType.get(type);
        if (listeners == null) {
            listeners = Collections.newSetFromMap(new ConcurrentHashMap<Listener, Boolean>());
            listenersByType.put(type, listeners);
        }

        listeners.add(listener);
    }

    @Override
    public void removeListener(int type, Listener listener) {
        Set<Listener> listeners = listenersByType.get(type);
        if (listeners == null) {
            return;
        }

        listeners.remove(listener);
    }

    @Override
    public void notifyPermissionEvent(int type, Permission permission) {
        Set<Listener> listeners = listenersByType.get(type);
        if (listeners == null || listeners.isEmpty()) {
            return;
        }

        // Iteration over the concurrent set is weakly consistent, so a listener may add or remove
        // listeners during dispatch without a ConcurrentModificationException.
        for (Listener listener : listeners) {
            listener.onPermissionEvent(permission);
        }
    }

    /**
     * Uses the same lookup and empty check as notifyPermissionEvent, but calls onPermissionChanged
     * instead of onPermissionEvent.
     */
    @Override
    public void publishPermissionEvent(int type, Permission permission) {
        Set<Listener> listeners = listenersByType.get(type);
        if (listeners == null || listeners.isEmpty()) {
            return;
        }

        for (Listener listener : listeners) {
            listener.onPermissionChanged(permission);
        }
    }

    @Override
    public int checkPermission(Permission permission, Listener listener) {
        return PermissionHelper.checkPermission(permission, listener);
    }

    @Override
    public void requestPermission(Permission permission, boolean force, Callback callback) {
        PermissionHelper.requestPermission(permission, force, callback);
    }

    @Override
    public boolean hasPermission(Permission permission, boolean force) {
        return PermissionHelper.hasPermission(permission, force);
    }

    @Override
    public void openPermissionPage(Context context, String packageName) {
        PermissionHelper.openPermissionPage(context, packageName);
    }

    @Override
    public PermissionInfo getPermissionInfo() {
        return PermissionInfoImpl.getInstance();
    }

    @Override
    public PermissionModel getPermissionModel() {
        return PermissionModelImpl.getInstance();
    }

    @Override
    public PermissionGroup getPermissionGroup() {
        return PermissionGroupImpl.getInstance();
    }

    @Override
    public PermissionRecord getPermissionRecord() {
        return PermissionRecordImpl.getInstance();
    }

    @Override
    public PermissionConfig getPermissionConfig() {
        return PermissionConfigImpl.getInstance();
    }
}
