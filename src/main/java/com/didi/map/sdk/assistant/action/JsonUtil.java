/*
 * Converts a JSON string into an instance of the given class using Gson.
 */
package com.didi.map.sdk.assistant.action;

import com.google.gson.Gson;

public class JsonUtil {
    public static <T> T parse(String json, Class<T> cls) {
        Gson gson = new Gson();
        return gson.fromJson(json, cls);
    }
}
