/*
 * Base for accessors that POST a request to a server node and turn the JSON reply into a typed
 * result T for a DataCallback. getDataFromUrl passes the node to requestJsonData, which adds the
 * stored key, the elapsed timer seconds and the saved time-tracking stamp. On a reply it reads the
 * shared "data" object and optionally parses a Subscription. If the reply carries a new
 * time-tracking stamp, it stores it and restarts the persistent timer through MainLogic. The
 * subclass then builds T in onResultParsing, while transport and server failures pass straight
 * through to the caller's callback.
 */
package com.telnezo.jp.accessors;

import android.content.Context;

import com.google.inject.Inject;
import com.telnezo.jp.MainLogic;
import com.telnezo.jp.callbacks.DataCallback;
import com.telnezo.jp.models.InnovativeError;
import com.telnezo.jp.models.Subscription;
import com.telnezo.jp.parsers.SubscriptionParser;
import com.telnezo.jp.parsers.TimeTrackingParser;
import com.telnezo.jp.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import roboguice.util.Ln;

public abstract class BaseLearningCenterAccessor<T> {

	public static final String TIME_TRACKING_PAGE_VALUE = "android innovative app";
	public static final String J_DATA = "data";
	public static final String J_TIME_TRACKING = "TimeTracking";
	public static final String J_SUBSCRIPTION = "Subscription";
	public static final String KEY_FIELD = "key";
	public static final String PASSED_TIME_FIELD = "passed_time";
	public static final String TIME_TRACKING_STAMP_FIELD = "time_tracking_stamp";
	public static final String TIME_TRACKING_PAGE_FIELD = "time_tracking_page";

	@Inject
	protected Context context;
	
	@Inject
	private SubscriptionParser subscriptionParser;
	
	@Inject
	private TimeTrackingParser timeTrackingParser;
	
	@Inject
	protected MainLogic  mainLogic;
	
	@Inject
	protected HttpUtils httpUtils;
	
	/**
	 * Subclasses get the whole reply, not just "data", plus the subscription, which is null when
	 * the reply lacks one or it failed to parse; any JSONException thrown here reaches the caller
	 * as onParseError.
	 */
	protected abstract T onResultParsing(JSONObject jsonData, Subscription subscription) throws JSONException;
	
	protected void getDataFromUrl(final String node,
			final DataCallback<T> callback) {

		requestJsonData(node, new DataCallback<String>() {

			@Override
			public void onResult(String result) {
				int timeStamp;
				try {
					JSONObject jsonResult = new JSONObject(result);
					JSONObject data = jsonResult.getJSONObject(J_DATA);
					Subscription subscription = null;
					// A missing or malformed subscription is not fatal: this inner catch logs it
					// and goes on with null, so only failures outside it abort the request.
					try {
						JSONObject json = data.getJSONObject(J_SUBSCRIPTION);
						subscription = new Subscription();
						subscriptionParser.parse(json, subscription);
					} catch (JSONException e) {
						Ln.w("getData: no subscription");
						subscription = null;
					}

					if (data.has(J_TIME_TRACKING)) {
						JSONObject json = data.getJSONObject(J_TIME_TRACKING);
						timeStamp = timeTrackingParser.parse(json);
						Ln.i("getData: " + TIME_TRACKING_STAMP_FIELD + " = " + timeStamp);
						// The stamp is saved before the timer is reset and restarted, so the next
						// requestJsonData call reads and sends this new stamp.
						mainLogic.saveTimeStampInPrefs(timeStamp);
						mainLogic.resetPersistentTimer();
						mainLogic.setupPersistentTimerResending(); // re-schedule
						mainLogic.startPersistentTimer(); 
					} else {
						Ln.e("getData: no " + TIME_TRACKING_STAMP_FIELD + "!");
					}
					T res = onResultParsing(jsonResult, subscription);
					callback.onResult(res);
				} catch (JSONException e) {
					Ln.e(e, "getData error: ");
					callback.onParseError();
				}
			}

			@Override
			public void onParseError() {
				callback.onParseError();
			}

			@Override
			public void onServerSiteError(String message) {
				callback.onServerSiteError(message);
			}

			@Override
			public void onTimeout(Exception exception) {
				callback.onTimeout(exception);
			}

			@Override
			public void onSDCardError() {
				callback.onSDCardError();
			}

			@Override
			public void onError(InnovativeError error) {
				callback.onError(error);
			}
			
		});

	}
	
	protected void requestJsonData(final String node,
			final DataCallback<String> callback) {
		// Without a network nothing is posted and the caller gets onError at once rather than
		// onTimeout.
		if (!httpUtils.isNetAvailable()) {
			callback.onError(new InnovativeError(
					"requestJsonData: No connection"));
			return;
		}
		String key = mainLogic.getKey();
		long milliseconds = mainLogic.getPersistentTime();
		// Integer division truncates, e.g. 90500 ms are sent as passed_time 90.
		long mSeconds = milliseconds / 1000;
		int stamp = mainLogic.loadTimeStampFromPrefs();
		String url = mainLogic.getBaseUrl() + node;
		Ln.v("requestJsonData url: " + url);
		List<BasicNameValuePair> data = new ArrayList<BasicNameValuePair>();
		data.add(new BasicNameValuePair(KEY_FIELD, key));
		data.add(new BasicNameValuePair(PASSED_TIME_FIELD, String
				.valueOf(mSeconds)));
		data.add(new BasicNameValuePair(TIME_TRACKING_STAMP_FIELD, String
				.valueOf(stamp)));
		data.add(new BasicNameValuePair(TIME_TRACKING_PAGE_FIELD,
				TIME_TRACKING_PAGE_VALUE));
		
		// the key parameter is left out of the log
		Ln.v("requestJsonData POST parameters: " + data.subList(1, data.size()).toString());
		
		 httpUtils.postData(url, data, true, callback);
						
	}

}
