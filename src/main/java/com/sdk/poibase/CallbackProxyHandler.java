/*
 * Reflection handler that passes each method call made on a dynamic proxy straight through to one
 * wrapped target object and returns the target's result unchanged.
 */
package com.sdk.poibase;

import com.didichuxing.foundation.rpc.RpcService;
import com.google.gson.Gson;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class CallbackProxyHandler implements InvocationHandler {
    /**
     * Receives every forwarded call, so it must be an instance of each proxied method's declaring
     * type or Method.invoke throws; a null target makes every forwarded instance call fail.
     */
    private Object target;

    public CallbackProxyHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Forwards every call, including toString, to target and returns the target's value.
        // Exceptions arrive wrapped in InvocationTargetException.
        return method.invoke(target, args);
    }

    private void logArguments(Method method, Object[] args) {
        if (method != null) {
            method.getName();
        }
        int argc = args == null ? 0 : args.length;

        if (argc > 0) {
            new Gson();
            for (int i = 0; i < argc; i++) {
                Object arg = args[i];
                if (arg != null) {
                    boolean isCallback = arg instanceof RpcService.Callback;
                }
            }
        }
    }
}
