package com.fenvavel.common.util.network;

import android.os.Handler;
import android.os.Looper;

import com.fenvavel.sxf.MyApplication;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's requests: GET params go into the query, POST params are form fields; null values are
 * left out. Answers are parsed with Gson and handed to the callback on the main thread.
 */
public class OkHttpProxy {

    /**
     * When the system property sxf.backend holds a base URL (e.g. http://127.0.0.1:8123), sends
     * every request to its scheme, host and port, keeping path and query. Unset: no change.
     */
    public static final Interceptor BACKEND = chain -> {
        Request request = chain.request();
        HttpUrl base = HttpUrl.parse(System.getProperty("sxf.backend", ""));
        if (base == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(base.scheme()).host(base.host()).port(base.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    };

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(OkGoProxy.READTIME, TimeUnit.SECONDS)
            .addInterceptor(BACKEND)
            .build();
    private static final Gson gson = new Gson();

    public static OkHttpClient getClient() {
        return client;
    }

    public static <T> void httpGet(String url, OkHttpCallback<T> callback) {
        httpGet(url, null, callback);
    }

    public static <T> void httpGet(String url, Map<String, String> params, OkHttpCallback<T> callback) {
        send(get(url, params), callback.getType(), typed(callback));
    }

    public static void httpGet(String url, Map<String, String> params, OkHttpMapCallback callback) {
        send(get(url, params), Object.class, body(callback));
    }

    public static <T> void httpPost(String url, Map<String, String> params, OkHttpCallback<T> callback) {
        send(post(url, params), callback.getType(), typed(callback));
    }

    public static void httpPostMap(String url, Map<String, String> params, OkHttpMapCallback callback) {
        send(post(url, params), Object.class, body(callback));
    }

    /**
     * The non-null params, plus the logged-in user's id as user_id where the call sends none, so
     * the backend knows whose data is meant.
     */
    private static Map<String, String> fields(Map<String, String> params) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) fields.put(e.getKey(), e.getValue());
            }
        }
        MyApplication application = MyApplication.getApplication();
        if (application != null && !fields.containsKey("user_id")) {
            String userId = application.getUserIdString();
            if (!userId.isEmpty()) fields.put("user_id", userId);
        }
        return fields;
    }

    private static Request get(String url, Map<String, String> params) {
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, String> e : fields(params).entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(builder.build()).build();
    }

    private static Request post(String url, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : fields(params).entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(url).post(form.build()).build();
    }

    /** Where a parsed answer or an error text goes; called on the main thread. */
    private interface Delivery {
        void result(Object parsed);

        void error(String msg);
    }

    @SuppressWarnings("unchecked")
    private static <T> Delivery typed(final OkHttpCallback<T> callback) {
        return new Delivery() {
            @Override
            public void result(Object parsed) {
                callback.onResult((T) parsed);
            }

            @Override
            public void error(String msg) {
                callback.netError(msg);
            }
        };
    }

    /** Hands on the envelope's body when it is a JSON object, else null. */
    @SuppressWarnings("unchecked")
    private static Delivery body(final OkHttpMapCallback callback) {
        return new Delivery() {
            @Override
            public void result(Object parsed) {
                Object body = parsed instanceof Map ? ((Map<String, Object>) parsed).get("body") : null;
                callback.onResult(body instanceof Map ? (Map<String, Object>) body : null);
            }

            @Override
            public void error(String msg) {
                callback.netError(msg);
            }
        };
    }

    /**
     * Runs the call on OkHttp's threads, parses the answer into type and posts the outcome to the
     * main thread. A failed connection, an HTTP error or an unparsable answer gives an error text.
     */
    private static void send(Request request, final Type type, final Delivery delivery) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(delivery, null, HttpMessage.NET_ERROR.MSG);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object parsed = null;
                String error = null;
                try {
                    if (!response.isSuccessful()) {
                        error = HttpMessage.RESPONE_FALE.MSG + "(" + response.code() + ")";
                    } else {
                        parsed = gson.fromJson(response.body().string(), type);
                        if (parsed == null) error = HttpMessage.DATA_ERROE.MSG;
                    }
                } catch (Exception e) {
                    error = HttpMessage.DATA_ERROE.MSG;
                } finally {
                    response.close();
                }
                deliver(delivery, parsed, error);
            }
        });
    }

    private static void deliver(final Delivery delivery, final Object parsed, final String error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                delivery.error(error);
            } else {
                delivery.result(parsed);
            }
        });
    }
}
