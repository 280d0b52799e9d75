/*
 * Runs each request on a cached thread pool and sends it with OkHttp as a form POST to the session
 * host plus the request path. Gson parses the body into the type the callback declares, and
 * onReceiveResponse or onReceiveError is posted to the main looper. Backend errno errors, HTTP
 * failures and parse failures all reach onReceiveError.
 */
package com.didi.sdk.foundation.net;

import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.business.api.SessionInfo;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends requests to the app's backend at the session's host, off the main thread, and hands the
 * parsed answer to the callback on the main thread.
 */
public final class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();
    /** errno of a request that got no answer. */
    public static final int ERRNO_NETWORK = -1;

    private final OkHttpClient client = new OkHttpClient();
    /**
     * OkHttp's execute blocks, so each request runs on a pooled worker thread rather than on the
     * caller's thread.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    private RequestManager() {
    }

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public <T> void sendRequest(RpcRequestBuilder request, NetRequestCallback<T> callback) {
        executor.execute(() -> {
            BaseNetResponse error;
            T result = null;
            try {
                result = gson.fromJson(execute(request), responseType(callback));
                // Only an answer type that extends BaseNetResponse can fail on errno. {"errno":0}
                // succeeds, while {"errno":101} goes to onReceiveError as that parsed object;
                // other answer types always succeed.
                error = result instanceof BaseNetResponse ? (BaseNetResponse) result : null;
                if (error == null || error.errno == 0) {
                    error = null;
                }
            } catch (IOException | JsonParseException e) {
                // No answer, a non-2xx status or malformed JSON all give errno -1 with the
                // exception's message, for example "HTTP 500".
                error = new BaseNetResponse(ERRNO_NETWORK, e.getMessage());
            }
            // Copied into final locals because the lambda below cannot capture result and error,
            // which are reassigned.
            T answer = result;
            BaseNetResponse failure = error;
            mainHandler.post(() -> {
                // A null callback is checked only here, so the request is still sent and parsed.
                if (callback == null) {
                    return;
                }
                if (failure == null) {
                    callback.onReceiveResponse(request.getPath(), answer);
                } else {
                    callback.onReceiveError(request.getPath(), failure);
                }
            });
        });
    }

    private String execute(RpcRequestBuilder request) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> param : request.getParams().entrySet()) {
            // Each value is sent as its String.valueOf text, so 3 becomes "3" and null becomes
            // "null".
            body.add(param.getKey(), String.valueOf(param.getValue()));
        }
        // The host always ends in '/', so a path "api/x" is appended directly after it.
        Request httpRequest = new Request.Builder()
                .url(SessionInfo.getInstance().getHost() + request.getPath())
                .post(body.build())
                .build();
        try (Response response = client.newCall(httpRequest).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }

    /** The answer's type, as the callback names it; BaseNetResponse where it names none. */
    private static Type responseType(Object callback) {
        // Walks the callback's class and its superclasses, looking for a directly implemented
        // NetRequestCallback<X>. An anonymous NetRequestCallback<Foo> gives Foo. A class that
        // inherits the interface only through another interface, or a null callback, gets
        // BaseNetResponse.
        for (Class<?> c = callback == null ? null : callback.getClass(); c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType
                        && ((ParameterizedType) type).getRawType() == NetRequestCallback.class) {
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
        }
        return BaseNetResponse.class;
    }
}
