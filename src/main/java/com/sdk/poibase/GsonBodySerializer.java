/*
 * Turns a request body object into a URL-encoded form body. Gson builds a JSON tree, each
 * top-level field becomes one encoded key=value pair, and the joined text is returned as a byte
 * stream.
 */
package com.sdk.poibase;

import com.didichuxing.foundation.codec.AbstractSerializer;
import com.didichuxing.foundation.gson.GsonAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Map;

public class GsonBodySerializer extends AbstractSerializer<Object> {
    @Override
    public InputStream serialize(Object body) throws IOException {
        StringBuilder sb = new StringBuilder();
        // The body must serialize to a JSON object; a list, a primitive or null yields another
        // tree type, and getAsJsonObject then throws.
        JsonObject jsonObject = new GsonAdapter().getGson().toJsonTree(body).getAsJsonObject();
        // Writes top-level fields as a form body. For example, {"a":1,"b":"x y"} becomes a=1&b=x+y;
        // nested objects and arrays go as their JSON text.
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            JsonElement value = entry.getValue();
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(
                    value.isJsonPrimitive() ? value.getAsString() : value.toString(), "UTF-8"));
        }
        String s = sb.toString();
        // URLEncoder output is pure ASCII, so the platform default charset used by getBytes gives
        // the same bytes.
        return new ByteArrayInputStream(s.getBytes());
    }
}
