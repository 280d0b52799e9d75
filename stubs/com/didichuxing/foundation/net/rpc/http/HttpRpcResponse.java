// Stand-in for the RPC framework's HTTP response type, which the network response interceptor passes through.
package com.didichuxing.foundation.net.rpc.http;

public class HttpRpcResponse {
}
