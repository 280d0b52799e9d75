// Stand-in for the DPush transport's receiver registry: holds the registered receivers and lets a
// run deliver an incoming message to them.
package com.didi.sdk.dpush;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DPushManager {
    private static final DPushManager INSTANCE = new DPushManager();
    private final List<AbsPushRcvDataListener> receivers = new CopyOnWriteArrayList<>();

    private DPushManager() {
    }

    public static DPushManager getInstance() {
        return INSTANCE;
    }

    public void add(AbsPushRcvDataListener receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public void remove(AbsPushRcvDataListener receiver) {
        receivers.remove(receiver);
    }

    /** The receivers now registered. */
    public List<AbsPushRcvDataListener> receivers() {
        return new ArrayList<>(receivers);
    }

    /** An incoming message: hands it to every registered receiver of its type. */
    public void deliver(int type, byte[] data) {
        for (AbsPushRcvDataListener receiver : receivers) {
            if (receiver.getPushType() == type) {
                receiver.onReceive(type, data);
            }
        }
    }
}
