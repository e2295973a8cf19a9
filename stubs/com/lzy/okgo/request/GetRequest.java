// Stand-in for OkGo's GetRequest (com.lzy.okgo.request): a GET of one URL, here only handed to OkDownload.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;

public class GetRequest<T> {
    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    /** The okhttp request: the URL with OkGo's common headers. */
    public okhttp3.Request generateRequest() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
        OkGo.getInstance().getCommonHeaders().applyTo(builder);
        return builder.build();
    }
}
