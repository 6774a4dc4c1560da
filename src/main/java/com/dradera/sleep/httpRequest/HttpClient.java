/*
 * Sends asynchronous GET and JSON POST requests through one shared OkHttp client and hands each
 * successful, non-empty response body to the caller's Handler as a Message whose what is the
 * caller's request tag and whose obj is the body string. A transport failure or a non-200 status
 * shows a network toast on the main thread instead, and the caller's Handler receives nothing.
 * File downloads go through OkHttpUtils rather than the shared client and report to an
 * HttpCallback. getInstance creates the shared instance on first use.
 */
package com.dradera.sleep.httpRequest;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dradera.sleep.utils.Logger;
import com.dradera.sleep.utils.TXToastUtil;
import com.dradera.sleep.utils.lib_mgson.MGson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClient {
	private static HttpClient instance;
	/**
	 * Content type attached to every POST body built in getHttpRequestPost.
	 */
	public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

	/**
	 * Serializes the POST parameter maps into the JSON request body.
	 */
	public Gson gson = MGson.newGson();

	/** 定义Ok **/
	public OkHttpClient ok = new OkHttpClient.Builder()
			.connectTimeout(30L, TimeUnit.SECONDS)
			.writeTimeout(30L, TimeUnit.SECONDS)
			.readTimeout(30L, TimeUnit.SECONDS)
			.build();

	/**
	 * The first call creates the instance and later calls return the same one, so every request
	 * shares the same client and timeouts.
	 */
	public static HttpClient getInstance() {
		if (instance == null) {
			instance = new HttpClient();
		}
		return instance;
	}

	/**
	 * Cancels queued and running calls on the shared client's dispatcher, which covers the GET and
	 * POST requests below but not downloadFile, which does not use this client.
	 */
	public void cancleAll() {
		ok.dispatcher().cancelAll();
	}

	public void getHttpRequestGet(final Handler handler, final String url, final int requestTag) {
		Logger.i("getHttpRequestGet", url);
		Request request = new Request.Builder()
				.url(url).build();
		ok.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				Logger.i("HttpClient", "---IOException---" + e.toString() +  "\nurl---" + url);
				showNetworkTips();
			}

			@Override
			public void onResponse(Call call, Response response)
					throws IOException {
				Logger.i("HttpClient", "code---" + response.code() + "\nurl---" + url);
				// Only 200 counts as success; any other code, even 201 or 204, closes the response
				// and shows the network toast.
				if (response.code() == 200) {
					String body = response.body().string();
					Logger.i("body", "body---" + body);
					// An empty body sends no message, so the caller's Handler is never told that
					// the request finished.
					if (!TextUtils.isEmpty(body)) {
						Message m = new Message();
						m.what = requestTag;
						m.obj = body;
						// Runs on an OkHttp worker thread; the Handler then processes the message
						// on its own Looper.
						handler.sendMessage(m);
					}
				} else {
					response.close();
					showNetworkTips();
				}
			}
		});
	}

	public void getHttpRequestPost(final Handler handler, final String url, Map<String, Object> postBody, final int requestTag) {
		// The map becomes the JSON body, so {"uid": "a"} is sent as the text {"uid":"a"}.
		String requestBody = gson.toJson(postBody);
		RequestBody body = RequestBody.create(JSON, requestBody);
		Request request = new Request.Builder()
				.url(url)
				.post(body).build();
		Logger.i("getHttpRequestPost", "requestUrl=：" + url + "\n" + "requestBody=：" + requestBody);
		ok.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				Logger.i("HttpClient", "---IOException---" + e.toString() +  "\nurl---" + url);
				showNetworkTips();
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				Logger.i("HttpClient", "code---" + response.code() + "\nurl---" + url);
				if (response.code() == 200) {
					String body = response.body().string();
					Logger.i("body", "body---" + body);
					if (!TextUtils.isEmpty(body)) {
						Message m = new Message();
						m.what = requestTag;
						m.obj = body;
						handler.sendMessage(m);
					}
				} else {
					response.close();
					showNetworkTips();
				}
			}
		});
	}

	/**
	 * Static and independent of the shared client. The callback may be null. Success and error are
	 * forwarded to onSuccess and onFail, onAfter is forwarded to onFinish, and progress updates
	 * are ignored.
	 */
	public static void downloadFile(String url, String fileDir, String fileName, final HttpCallback<File> callback) {
		OkHttpUtils.get().url(url).build().execute(new FileCallBack(fileDir, fileName) {
			@Override
			public void onResponse(File response, int id) {
				if(callback != null) {
					callback.onSuccess(response);
				}
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				if(callback != null) {
					callback.onFail(e);
				}
			}

			@Override
			public void onAfter(int id) {
				if(callback != null) {
					callback.onFinish();
				}
			}

			@Override
			public void inProgress(float progress, long total, int id) {
			}
		});
	}

	/**
	 * The OkHttp callbacks run on background threads, so the toast is posted to a Handler on the
	 * main Looper.
	 */
	private void showNetworkTips() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				TXToastUtil.getInstatnce().showMessage("网络连接失败，请检查网络");
			}
		});
	}

}
