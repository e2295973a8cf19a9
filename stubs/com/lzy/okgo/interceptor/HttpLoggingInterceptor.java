// Stand-in for OkGo's HttpLoggingInterceptor (com.lzy.okgo.interceptor): logs calls through java.util.logging.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

public class HttpLoggingInterceptor implements Interceptor {

    public enum Level { NONE, BODY }

    private final Logger logger;
    private Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    /** The java.util.logging level the lines are written at. */
    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        logger.log(colorLevel, "--> " + request.method() + " " + request.url() + "\n" + request.headers());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long ms = (System.nanoTime() - start) / 1000000;
        String line = "<-- " + response.code() + " " + request.url() + " (" + ms + "ms)";
        // Text bodies only (a download's bytes are not logged); peekBody leaves the body unread
        // for the caller, and up to 1 MB is logged.
        MediaType type = response.body() != null ? response.body().contentType() : null;
        if (type != null && ("text".equals(type.type()) || type.subtype().contains("json"))) {
            line += "\n" + response.peekBody(1024 * 1024).string();
        }
        logger.log(colorLevel, line);
        return response;
    }
}
