// Stand-in for the okhttputils library (com.zhy.http.okhttp), which no registry serves:
// builds a GET request for a URL.
package com.zhy.http.okhttp;

import okhttp3.Request;

public class GetBuilder {

    private String url;

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(new Request.Builder().url(url).get().build());
    }
}
