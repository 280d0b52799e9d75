/*
 * An immutable config made through its Builder. The builder collects four values through chained
 * setters, and build copies them into final fields. No value is checked, so any value left unset
 * reads back as null. ApolloManager reads the params provider from here on every refresh.
 */
package com.didi.sdk.business.api;

import android.app.Application;

import java.util.Map;

/**
 * What the config-toggle client is set up with: the application, the config server's base URL,
 * the namespace and the provider of the params each fetch sends.
 */
public final class ApolloConfig {
    private final Application application;
    private final String baseUrl;
    private final String namespace;
    private final ParamsProvider paramsProvider;

    /**
     * The builder's fields are copied at build time, so later setter calls on the same builder
     * leave this config unchanged.
     */
    private ApolloConfig(Builder builder) {
        application = builder.application;
        baseUrl = builder.baseUrl;
        namespace = builder.namespace;
        paramsProvider = builder.paramsProvider;
    }

    public Application getApplication() {
        return application;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getNamespace() {
        return namespace;
    }

    public ParamsProvider getParamsProvider() {
        return paramsProvider;
    }

    /** Gives the params of a fetch; called at each fetch. */
    public interface ParamsProvider {
        /**
         * May return null; ApolloManager then falls back to empty params.
         */
        Map<String, Object> getParams();
    }

    /**
     * Every setter returns the builder itself so calls can be chained; setting a value again
     * overwrites the earlier one.
     */
    public static final class Builder {
        private Application application;
        private String baseUrl;
        private String namespace;
        private ParamsProvider paramsProvider;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder setParamsProvider(ParamsProvider paramsProvider) {
            this.paramsProvider = paramsProvider;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values, so one builder can
         * produce several configs.
         */
        public ApolloConfig build() {
            return new ApolloConfig(this);
        }
    }
}
