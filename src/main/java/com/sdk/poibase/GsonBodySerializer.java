package com.sdk.poibase;

import com.didichuxing.foundation.codec.AbstractSerializer;
import com.didichuxing.foundation.gson.GsonAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class GsonBodySerializer extends AbstractSerializer<Object> {
    @Override
    public InputStream serialize(Object body) throws IOException {
        StringBuilder sb = new StringBuilder();
        // The body must serialize to a JSON object, otherwise getAsJsonObject throws.
        JsonObject jsonObject = new GsonAdapter().getGson().toJsonTree(body).getAsJsonObject();
        // Concatenates top-level values without keys or separators. For example, {"a":1,"b":"x"}
        // becomes 1"x".
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            sb.append(entry.getValue().toString());
        }
        String s = sb.toString();
        return new ByteArrayInputStream(s.getBytes());
    }
}
