/*
 * Pairs an environment name with the session's current host in a Network value that does not
 * change.
 */
package com.didi.sdk.foundation.net;

import com.didi.sdk.business.api.SessionInfo;

/**
 * Picks the backend network a part talks to.
 */
public final class NetworkManager {

    private NetworkManager() {
    }

    /** The network of an environment: the environment and the session's host for it. */
    public static Network getNetwork(String environment) {
        // The host is read once here, so a later setHost does not change this Network; every
        // environment gets the same host.
        return new Network(environment, SessionInfo.getInstance().getHost());
    }

    public static final class Network {
        private final String environment;
        private final String host;

        Network(String environment, String host) {
            this.environment = environment;
            this.host = host;
        }

        public String getEnvironment() {
            return environment;
        }

        public String getHost() {
            return host;
        }

        @Override
        public String toString() {
            // For example, environment "release" with the default host gives "release@" followed
            // by that host.
            return environment + "@" + host;
        }
    }
}
