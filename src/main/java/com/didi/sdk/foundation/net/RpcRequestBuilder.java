/*
 * Collects a path and ordered params in a Builder, then freezes them into a request that cannot be
 * changed, which RequestManager sends.
 */
package com.didi.sdk.foundation.net;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request to the app's backend: a path under the session's host and its params, in order.
 */
public final class RpcRequestBuilder {
    private final String path;
    private final Map<String, Object> params;

    private RpcRequestBuilder(String path, Map<String, Object> params) {
        this.path = path;
        // build passes in a fresh copy, so the builder can keep changing without touching this
        // request, and callers cannot change its params.
        this.params = Collections.unmodifiableMap(params);
    }

    public String getPath() {
        return path;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public static final class Builder {
        /**
         * Without setPath, the request goes to the bare host.
         */
        private String path = "";
        private final Map<String, Object> params = new LinkedHashMap<>();

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder addParam(String key, Object value) {
            // A repeated key replaces the value but keeps its first position.
            params.put(key, value);
            return this;
        }

        public Builder addParams(Map<String, ?> values) {
            if (values != null) {
                params.putAll(values);
            }
            return this;
        }

        public RpcRequestBuilder build() {
            return new RpcRequestBuilder(path, new LinkedHashMap<>(params));
        }
    }
}
