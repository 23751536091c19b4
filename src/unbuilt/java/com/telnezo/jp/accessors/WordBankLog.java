/*
 * Maintains a word bank action log for the current member, keeps it in step with
 * SharedPreferences, and syncs it with the server. initLog must run first: while mReadyJSON is
 * null, addAction does nothing and sendLogAndGetState reports an error. addAction appends an
 * action and rewrites the stored log. sendLogAndGetState sorts the log into a fixed API order,
 * posts it together with time-tracking parameters, and on a parsed reply updates the persistent
 * timer and drops the sent actions. clearLog empties the log and resets the counter that
 * getTemporaryLabelIndex counts down.
 */
package com.telnezo.jp.accessors;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvazo.utils.StringUtils;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.telnezo.jp.MainLogic;
import com.telnezo.jp.callbacks.DataCallback;
import com.telnezo.jp.models.InnovativeError;
import com.telnezo.jp.models.wordbank.WBLogAction;
import com.telnezo.jp.models.wordbank.WordBankState;
import com.telnezo.jp.parsers.TimeTrackingParser;
import com.telnezo.jp.parsers.WordBankStateParser;
import com.telnezo.jp.utils.HttpUtils;
import com.obvefen.obvefen101.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import roboguice.util.Ln;

/**
 * Keeps pending word bank actions in an in-memory JSON array mirrored to SharedPreferences under a
 * per-member key. The log is sent by sendLogAndGetState, which on success removes the sent actions.
 */
@Singleton
public class WordBankLog {
	@Inject
	private Context context;
	@Inject
	private MainLogic mainLogic;
	@Inject
	private HttpUtils httpUtils;
	@Inject
	private WordBankStateParser wordBankStateParser;
	@Inject
	private TimeTrackingParser timeTrackingParser;


	/**
	 * Field names used in the request and the reply.
	 */
	private final String dataField = "data";

	private final String postField = "post";
	private final String postValue = "addlog_wordbankjson";
	private final String fetchField = "fetch_all";
	private final String logsField = "logs";

	/**
	 * SharedPreferences keys. The log key is suffixed with ".<member_id>", while the temporary
	 * label counter key is shared by all members.
	 */
	private final String WB_LOG_JSON_FIELD = "com.telnezo.jp.wb_log_json";
	private final String TEMP_LABEL_FIELD = "com.telnezo.jp.wb_temp_label";

	private final String EMPTY_JSON_ARRAY = "[]";

	/**
	 * Null until initLog runs and again after destroyLog.
	 */
	private JSONArray mReadyJSON = null;

	// sort ready array in order:
	// addlabel, updatelabel, addwords, unlabelwords, deletewords, deletelabels
	private void sortReadyJSON() {
		// Entries that are not JSON objects are logged and dropped, so the rebuilt array can be
		// shorter than before.
		ArrayList<JSONObject> list = new ArrayList<>();
		for(int i = 0; i < mReadyJSON.length(); i++) {
			try {
				list.add(mReadyJSON.getJSONObject(i));
			} catch (JSONException e) {
				Ln.e("WBLog, JSON sort error: index = " + i + ", json = " + mReadyJSON);
			}
		}
		// Collections.sort is stable, so actions with the same rank keep the order they were added
		// in. For example, [deletewords, addlabel, addwords] becomes [addlabel, addwords,
		// deletewords].
		Collections.sort(list, new Comparator<JSONObject>() {
			@Override
			public int compare(JSONObject objA, JSONObject objB) {
				String apiA, apiB;
				int numberA, numberB;
				try {
					apiA = objA.getString("api");
					apiB = objB.getString("api");
				} catch (JSONException e) {
					Ln.e("WBLog, JSON sort compare error: objA = " + objA + ", objB = " + objB);
					// An action without an "api" string counts as equal to the one it is compared
					// with, so it is not moved relative to it.
					return 0;
				}
				numberA = getApiInt(apiA);
				numberB = getApiInt(apiB);
				// Ranks are 0 to 6, so the subtraction cannot overflow.
				return numberA - numberB;
			}

			private int getApiInt(String api) {
				if(api.equalsIgnoreCase("addlabel")) {
					return 1;
				} else if(api.equalsIgnoreCase("updatelabel")) {
					return 2;
				} else if(api.equalsIgnoreCase("addwords")) {
					return 3;
				} else if(api.equalsIgnoreCase("unlabelwords")) {
					return 4;
				} else if(api.equalsIgnoreCase("deletewords")) {
					return 5;
				} else if(api.equalsIgnoreCase("deletelabels")) {
					return 6;
				} else {
					// An unknown api gets rank 0, which sorts it ahead of addlabel.
					return 0;
				}
			}
		});
		// The new array holds the same JSONObject instances. removeSentActions relies on this,
		// because it matches actions by reference.
		mReadyJSON = new JSONArray();
		for(int i = 0; i < list.size(); i++) {
			mReadyJSON.put(list.get(i));
		}
	}

	public void initLog(boolean force) {
		// Loads at most once unless forced, so repeated calls keep the in-memory log.
		if(mReadyJSON != null && !force) {
			return;
		}
		String member_id = mainLogic.getMemberId();
		if(StringUtils.isEmpty(member_id)) {
			Ln.e("WB Log: init log: no member_id.");
			// Leaves an empty, non-null log, so a later call without force will not load from
			// preferences even once a member id exists.
			mReadyJSON = new JSONArray();
			return;
		}

		SharedPreferences spref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
		// The key is per member, e.g. "com.telnezo.jp.wb_log_json.42" for member "42".
		String previous = spref.getString(WB_LOG_JSON_FIELD + "." + member_id, EMPTY_JSON_ARRAY);
		try {
			Ln.i("WB Log: init: load previous for member " + member_id);
			mReadyJSON = new JSONArray(previous);
		} catch (JSONException e) {
			Ln.i("WB Log: init: new log.");
			mReadyJSON = new JSONArray();
		}
	}

	public void destroyLog() {
		mReadyJSON = null;
	}

	public void addAction(WBLogAction action) {
		String member_id = mainLogic.getMemberId();
		if(StringUtils.isEmpty(member_id)) {
			Ln.e("WB Log: add action: no member_id.");
			return;
		}
		if(mReadyJSON == null) {
			Ln.e("WB Log: add action: null log.");
			return;
		}
		try {
			// If the action's JSON cannot be built, nothing is added or saved.
			JSONObject json = action.getJSON();
			mReadyJSON.put(json);
		} catch (JSONException e) {
			Ln.e(e, "WB Log: add action: getting JSON error: ");
			return;
		}
		SharedPreferences spref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = spref.edit();
		// The whole array is rewritten on every add. commit writes synchronously.
		editor.putString(WB_LOG_JSON_FIELD + "." + member_id, mReadyJSON.toString());
		editor.commit();
	}

	public void sendLogAndGetState(DataCallback<WordBankState> callback, final boolean oneShoot) {
		final DataCallback<WordBankState> outerCallback = callback;
		String member_id = mainLogic.getMemberId();
		Ln.i("Sending WordBank Log to server (fetch = " + oneShoot + "). MemberID = " + member_id);
		if(StringUtils.isEmpty(member_id)) {
			Ln.e("WB Log: send: no member_id.");
			callback.onError(new InnovativeError("No member id."));
			return;
		}
		if(!mainLogic.isNetAvailable()) {
			Ln.e("WB Log: send: no Internet connection.");
			callback.onError(new InnovativeError("No internet connection."));
			return;
		}
		if(mReadyJSON == null) {
			Ln.e("WB Log: send: null log.");
			callback.onError(new InnovativeError("Null Log"));
			return;
		}
		// An empty log is still sent when oneShoot is set, because the server state is wanted.
		// That request goes to the plain word bank URL below.
		if(mReadyJSON.length() == 0 && !oneShoot) {
			Ln.i("WB Log is empty. No need to send.");
			callback.onResult(null);
			return;
		}
		// sort for right ordering
		sortReadyJSON();
		// toSend is the same array object as mReadyJSON, so actions added while the request is in
		// flight are appended after it. sentCount limits removal to the first entries, the ones
		// serialized into WBLogJSON.
		final JSONArray toSend = mReadyJSON;
		final int sentCount = toSend.length();
		String WBLogJSON = toSend.toString();
		Ln.i("WB Log JSON: " + WBLogJSON);

		// inner callback
		DataCallback<String> localCallback =
				new DataCallback<String>() {

					@Override
					public void onResult(String data) {
						JSONObject json = null;
						try {
							json = new JSONObject(data);
							// A reply without a "data" object, or one that is not valid JSON, goes
							// to onParseError. In that case the log keeps all its actions.
							JSONObject dataJSON = json.getJSONObject(dataField);
							if(dataJSON.has("TimeTracking")) {
								JSONObject timeTrackingJSON = dataJSON.getJSONObject("TimeTracking");
								int timeTrackingStamp = timeTrackingParser.parse(timeTrackingJSON);
								Ln.i("sendWBLogAndGetState: time_tracking_stamp = " + timeTrackingStamp);
								// The stamp is saved before the timer is reset, set up for
								// resending and restarted, in that order.
								mainLogic.saveTimeStampInPrefs(timeTrackingStamp); // save stamp for later
								mainLogic.resetPersistentTimer();
								mainLogic.setupPersistentTimerResending();
								mainLogic.startPersistentTimer();
							} else {
								Ln.e("sendWBLogAndGetState: no time_tracking_stamp!");
							}
							WordBankState parsedState = null;
							// Without oneShoot the state is not parsed, and the caller's onResult
							// receives null.
							if(oneShoot) {
								Ln.i("Parsing WordBankState...");
								parsedState = new WordBankState();
								wordBankStateParser.parse(dataJSON, parsedState);
							}
							// The sent actions are removed only after the response parsed. On a
							// JSON error they are kept for the next send.
							removeSentActions(toSend, sentCount);
							outerCallback.onResult(parsedState);
						} catch (JSONException e) {
							Ln.e(e);
							onParseError();
						}
					}

					@Override
					public void onServerSiteError(String error) {
						outerCallback.onServerSiteError(error);
					}

					@Override
					public void onError(InnovativeError er) {
						outerCallback.onError(er);
					}

					@Override
					public void onTimeout(Exception e) {
						outerCallback.onTimeout(e);
					}

					@Override
					public void onParseError() {
						outerCallback.onParseError();
					}

					@Override
					public void onSDCardError() {
						outerCallback.onSDCardError();
					}
				};;

		String key = mainLogic.getKey();
		// passed time is sent to server in seconds
		long passed_time_sec = mainLogic.getPersistentTime() / 1000L;
		int time_tracking_stamp = mainLogic.loadTimeStampFromPrefs();
		String time_tracking_page = "android innovative app";
		List<NameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("key", key));
		params.add(new BasicNameValuePair("passed_time", String.valueOf(passed_time_sec)));
		params.add(new BasicNameValuePair("time_tracking_stamp", String.valueOf(time_tracking_stamp)));
		params.add(new BasicNameValuePair("time_tracking_page", time_tracking_page));

		String url;
		// With pending actions, the request goes to the log URL with the post, fetch_all ("1" when
		// oneShoot, else "0") and logs fields. With an empty log, reached only when oneShoot is
		// set, it goes to the plain word bank URL with just the key and time-tracking fields.
		if(mReadyJSON.length() > 0) {
			// url with fetch flag
			url = mainLogic.getBaseUrl() + context.getResources().getString(R.string.url_post_wordbank_log);

			String fetch;
			if(oneShoot) {
				fetch = "1";
			} else {
				fetch = "0";
			}

			params.add(new BasicNameValuePair(postField, postValue));
			params.add(new BasicNameValuePair(fetchField, fetch));
			params.add(new BasicNameValuePair(logsField, WBLogJSON));
		} else {
			// simple url
			url = mainLogic.getBaseUrl() + context.getResources().getString(R.string.url_get_wordbank);
		}

		Ln.v("sendWBLogAndGetState url: " + url);
		// the key (first parameter) is left out of the log
		Ln.v("sendWBLogAndGetState POST parameters: " + params.subList(1, params.size()).toString());

		// The outcome arrives in localCallback, which forwards every case except a successful
		// result straight to the caller.
		httpUtils.postData(url, params, true, localCallback);
	}

	/**
	 * Rebuilds the log without the actions that were sent, keeping any added since, then persists
	 * the rest. A null log means there is nothing to keep, so the stored log is cleared.
	 */
	private void removeSentActions(JSONArray sent, int sentCount) {
		if(mReadyJSON == null) {
			clearLog();
			return;
		}
		JSONArray rest = new JSONArray();
		for(int i = 0; i < mReadyJSON.length(); i++) {
			Object item = mReadyJSON.opt(i);
			boolean wasSent = false;
			for(int j = 0; j < sentCount && !wasSent; j++) {
				// Compares references, not contents, so an identical action added after the send
				// is still kept.
				wasSent = sent.opt(j) == item;
			}
			if(!wasSent) {
				rest.put(item);
			}
		}
		String member_id = mainLogic.getMemberId();
		// When nothing is left, clearLog also resets the temporary label counter. With no member
		// id, clearLog returns without changing anything, so the in-memory log still holds the
		// sent actions.
		if(rest.length() == 0 || StringUtils.isEmpty(member_id)) {
			clearLog();
			return;
		}
		mReadyJSON = rest;
		SharedPreferences spref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = spref.edit();
		editor.putString(WB_LOG_JSON_FIELD + "." + member_id, mReadyJSON.toString());
		editor.commit();
	}

	public void clearLog() {
		String member_id = mainLogic.getMemberId();
		// Without a member id, neither memory nor preferences are touched.
		if(StringUtils.isEmpty(member_id)) {
			Ln.e("WB Log: clear log: no member_id.");
			return;
		}

		mReadyJSON = new JSONArray();
		SharedPreferences spref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = spref.edit();
		editor.putString(WB_LOG_JSON_FIELD + "." + member_id, EMPTY_JSON_ARRAY);
		editor.commit();

		// reset temporary label counter
		editor.putInt(TEMP_LABEL_FIELD, -2);
		editor.commit();
	}

	public int getTemporaryLabelIndex() {
		SharedPreferences spref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
		// Returns the stored value and saves one less. After a reset, calls return -2, -3, -4 and
		// so on until clearLog.
		int next = spref.getInt(TEMP_LABEL_FIELD, -2);
		SharedPreferences.Editor editor = spref.edit();
		editor.putInt(TEMP_LABEL_FIELD, next - 1);
		editor.commit();
		return next;
	}
}
