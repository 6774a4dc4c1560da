/*
 * Pairs each server endpoint URL with an integer request tag and forwards calls to the shared
 * HttpClient. The tag returns as Message.what on the caller's Handler, so one Handler can tell
 * apart responses from different endpoints. The base URL comes from the "sleep.server" system
 * property when it is set and otherwise falls back to the default, and it is read once when this
 * class is initialized.
 */
package com.dradera.sleep.httpRequest;

import android.os.Handler;

import java.util.Map;

public class HttpManager {
	public static final String TAG = "HttpManager";

	/** HOST **/
	public static final String BASE_SERVER_URL = System.getProperty("sleep.server", "https://api.audio-app.example/api/");

	/**
	 * Each tag, from 1 through 8, is distinct and belongs to the URL constant defined beside it.
	 */
	public static final int REQUEST_APP_SAVEUSER = 1;
	public static final String INTERFACE_APP_SAVEUSER = BASE_SERVER_URL + "app_saveuser";

	public static final int REQUEST_GOODNIGHT_INDEX = 2;
	public static final String INTERFACE_GOODNIGHT_INDEX = BASE_SERVER_URL + "goodnight_index";

	public static final int REQUEST_WATERFALL = 3;
	/**
	 * Unlike the other endpoints, this URL ends with a slash, so anything appended to it becomes a
	 * further path segment.
	 */
	public static final String INTERFACE_WATERFALL = BASE_SERVER_URL + "fmapp_waterfall/";

	public static final int REQUEST_BOOKINFO = 4;
	public static final String INTERFACE_BOOKINFO = BASE_SERVER_URL + "fmapp_bookinfo";

	public static final int REQUEST_USER_BOOKFAV = 5;
	public static final String INTERFACE_USER_BOOKFAV = BASE_SERVER_URL + "user_bookfav";

	public static final int REQUEST_USER_MYFAVLIST = 6;
	public static final String INTERFACE_USER_MYFAVLIST = BASE_SERVER_URL + "user_myfavlist";

	public static final int REQUEST_FMAPP_PLAYLOG = 7;
	public static final String INTERFACE_FMAPP_PLAYLOG = BASE_SERVER_URL + "save_playlog";

	public static final int REQUEST_USER_HISTORY = 8;
	public static final String INTERFACE_USER_HISTORY = BASE_SERVER_URL + "user_history";

	/**
	 * Issues a plain GET; any query parameters must already be in url.
	 */
	public static void executeHttpGetRequest(Handler handler, String url, int requestTag) {
		HttpClient.getInstance().getHttpRequestGet(handler, url, requestTag);
	}

	/**
	 * Issues a POST whose map is sent as a JSON body.
	 */
	public static void executeHttpPostRequest(Handler handler, String url, Map<String, Object> postBody, int requestTag) {
		HttpClient.getInstance().getHttpRequestPost(handler, url, postBody, requestTag);
	}


}
