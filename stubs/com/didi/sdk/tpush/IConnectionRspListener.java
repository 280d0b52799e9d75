// Stand-in for the TPush transport's connection-state callback.
package com.didi.sdk.tpush;

public interface IConnectionRspListener {

    /** The connection came up (true) or went down (false). */
    void onConnectionRsp(boolean connected);
}
