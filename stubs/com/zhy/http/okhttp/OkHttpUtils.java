// Stand-in for the okhttputils library (com.zhy.http.okhttp), which no registry serves:
// entry point for GET requests over one shared OkHttpClient.
package com.zhy.http.okhttp;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    static final OkHttpClient client = new OkHttpClient();

    public static GetBuilder get() {
        return new GetBuilder();
    }
}
