// Stand-in for the RPC framework's Gson holder; hands on to gson.
package com.didichuxing.foundation.gson;

import com.google.gson.Gson;

public class GsonAdapter {
    private final Gson gson = new Gson();

    public Gson getGson() {
        return gson;
    }
}
