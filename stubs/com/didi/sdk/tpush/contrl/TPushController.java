// Stand-in for the TPush transport's connection: connects at once when started, tells its
// connection-state listeners, and keeps each message it is asked to send.
package com.didi.sdk.tpush.contrl;

import com.didi.sdk.tpush.IConnectionRspListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class TPushController {
    private static final TPushController INSTANCE = new TPushController();
    private final CopyOnWriteArraySet<IConnectionRspListener> listeners = new CopyOnWriteArraySet<>();
    private final List<SentMessage> sent = new ArrayList<>();
    private boolean connected;
    private long lastMessageId;

    private TPushController() {
    }

    public static TPushController getInstance() {
        return INSTANCE;
    }

    public void registerConnectStateListener(IConnectionRspListener listener) {
        listeners.add(listener);
    }

    public void unregisterConnectStateListener(IConnectionRspListener listener) {
        listeners.remove(listener);
    }

    public boolean isConnected() {
        return connected;
    }

    public void startPush() {
        setConnected(true);
    }

    public void stopPush() {
        setConnected(false);
    }

    private void setConnected(boolean value) {
        if (connected == value) return;
        connected = value;
        for (IConnectionRspListener listener : listeners) {
            listener.onConnectionRsp(value);
        }
    }

    /**
     * Keeps the message and writes its new id into messageId, low byte first, as the native
     * transport does.
     */
    public synchronized void sendMessage(int type, byte[] data, byte[] messageId) {
        long id = ++lastMessageId;
        for (int i = 0; i < messageId.length && i < 8; i++) {
            messageId[i] = (byte) (id >>> (8 * i));
        }
        sent.add(new SentMessage(type, data, id));
    }

    /** The messages sent so far, oldest first. */
    public synchronized List<SentMessage> sentMessages() {
        return new ArrayList<>(sent);
    }

    public static final class SentMessage {
        public final int type;
        public final byte[] data;
        public final long id;

        SentMessage(int type, byte[] data, long id) {
            this.type = type;
            this.data = data;
            this.id = id;
        }
    }
}
