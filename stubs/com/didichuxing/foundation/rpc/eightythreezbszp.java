// Stand-in for the RPC framework's callback under the scrambled name its callers import; it is the plain RpcService.Callback.
package com.didichuxing.foundation.rpc;

public interface eightythreezbszp {

    interface eightythreewqlplrqkm_2<T> extends RpcService.Callback<T> {
    }
}
