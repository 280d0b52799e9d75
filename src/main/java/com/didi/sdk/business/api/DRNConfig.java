/*
 * An immutable config made in two steps. First, an Events object is built from a network and two
 * params providers through its own builder. Then the outer Builder takes those Events, and its
 * build takes the context. All fields are final and set at build time. Any value left unset reads
 * back as null; none of them is checked.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.sdk.foundation.net.NetworkManager;

import java.util.Map;

/**
 * The React Native container's config: the application's context and the events it reports
 * with, which carry the network and the params providers.
 */
public final class DRNConfig {
    private final Context context;
    private final Events events;

    /**
     * Private, so a config can only be made through the outer Builder.
     */
    private DRNConfig(Context context, Events events) {
        this.context = context;
        this.events = events;
    }

    public Context getContext() {
        return context;
    }

    public Events getEvents() {
        return events;
    }

    /** Gives params; called each time they are needed. */
    public interface ParamsProvider {
        Map<String, Object> getParams();
    }

    public static final class Events {
        private final NetworkManager.Network network;
        private final ParamsProvider emptyParamsProvider;
        private final ParamsProvider commonParamsProvider;

        /**
         * Copies the builder's values, so changing the builder later leaves the built Events
         * unchanged.
         */
        private Events(Builder builder) {
            network = builder.network;
            emptyParamsProvider = builder.emptyParamsProvider;
            commonParamsProvider = builder.commonParamsProvider;
        }

        public NetworkManager.Network getNetwork() {
            return network;
        }

        public ParamsProvider getEmptyParamsProvider() {
            return emptyParamsProvider;
        }

        public ParamsProvider getCommonParamsProvider() {
            return commonParamsProvider;
        }

        public static final class Builder {
            private NetworkManager.Network network;
            private ParamsProvider emptyParamsProvider;
            private ParamsProvider commonParamsProvider;

            /**
             * Every setter returns the builder itself so calls can be chained; setting a value
             * again overwrites the earlier one.
             */
            public Builder setNetwork(NetworkManager.Network network) {
                this.network = network;
                return this;
            }

            public Builder setEmptyParamsProvider(ParamsProvider provider) {
                this.emptyParamsProvider = provider;
                return this;
            }

            public Builder setCommonParamsProvider(ParamsProvider provider) {
                this.commonParamsProvider = provider;
                return this;
            }

            /**
             * Each call makes a new Events from the builder's current values.
             */
            public Events build() {
                return new Events(this);
            }
        }
    }

    public static final class Builder {
        /**
         * Stays null unless setEvents is called; build does not require it.
         */
        private Events events;

        public Builder setEvents(Events events) {
            this.events = events;
            return this;
        }

        public DRNConfig build(Context context) {
            // Stores the application context of the context given, so passing an activity does not
            // keep the activity; a null context throws here.
            return new DRNConfig(context.getApplicationContext(), events);
        }
    }
}
