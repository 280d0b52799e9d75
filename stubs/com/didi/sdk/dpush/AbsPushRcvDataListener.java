// Stand-in for the DPush transport's receiver of incoming data: DPushManager hands it each incoming
// message of the type it names.
package com.didi.sdk.dpush;

public abstract class AbsPushRcvDataListener {

    /** The message type this receiver takes. */
    public abstract int getPushType();

    /** An incoming message of {@link #getPushType()}, as the bytes that came over the connection. */
    public abstract void onReceive(int type, byte[] data);
}
