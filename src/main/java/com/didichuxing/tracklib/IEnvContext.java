/*
 * The host implements both getters, supplying the URL and a header map.
 */
package com.didichuxing.tracklib;

import java.util.Map;

/**
 * The host's gateway URL and KOP headers.
 */
public interface IEnvContext {
    String getUrlKop();

    Map<String, String> getKopHeaders();
}
