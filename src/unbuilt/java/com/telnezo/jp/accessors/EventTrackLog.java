/*
 * Keeps an in-memory JSON array of event records for the current member, mirrors each change to
 * shared preferences, and uploads the whole array to the event tracking URL. initLog must run
 * before addRecord or sendLog, which both do nothing while the array is null. destroyLog returns
 * to that state, so the next initLog reloads from preferences. A send records how many records it
 * posted, and only an "OK" reply removes that many from the front, so records added while the
 * request is in flight survive.
 */
package com.telnezo.jp.accessors;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvazo.utils.StringUtils;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.telnezo.jp.MainLogic;
import com.telnezo.jp.callbacks.DataCallback;
import com.telnezo.jp.models.EventTrackRecord;
import com.telnezo.jp.models.InnovativeError;
import com.telnezo.jp.utils.HttpUtils;
import com.obvefen.obvefen101.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import roboguice.util.Ln;

/**
 * Singleton holding one member's event log as a JSON array. It is mirrored in shared preferences
 * under ET_LOG_JSON_FIELD + "." + memberID, e.g. "com.telnezo.jp.event_track_json.42".
 */
@Singleton
public class EventTrackLog {
	@Inject
	private MainLogic mainLogic;	
	@Inject
	private HttpUtils httpUtils;	
	@Inject
	private Context context;	
	
	private final String ET_LOG_JSON_FIELD = "com.telnezo.jp.event_track_json";
	private final String EMPTY_JSON_ARRAY = "[]";
	
	private final String RESULT_OK = "OK"; // server response
	private final String RESULT_ERROR = "ERROR";
	
	private final String field_type = "type";
	private final String field_opt_label = "opt_label";
	private final String field_opt_value = "opt_value";
	private final String field_dt_added = "dt_added";
	
	/**
	 * Null until initLog runs and again after destroyLog; addRecord and sendLog refuse to work
	 * while it is null.
	 */
	private JSONArray mReadyJSON = null;
	
	private JSONObject jsonFromRecord(EventTrackRecord rec) throws JSONException {
		JSONObject jo = new JSONObject();
		// For lessons opt_value becomes an integer flag: any nonzero number from the url field
		// turns into 1, so "5" and "1" both give 1 while "0" stays 0; other types send the url
		// text unchanged.
		boolean isLesson = rec.getType().equalsIgnoreCase("lesson");
		jo.put(field_type, rec.getType());
		jo.put(field_opt_label, rec.getCompletionId());
		if (isLesson) {
			int val_int = StringUtils.strToIntDef(rec.getUrl(), 0);
			if (val_int != 0) val_int = 1;
			jo.put(field_opt_value, val_int);
		} else {
			jo.put(field_opt_value, rec.getUrl());
		}
		jo.put(field_dt_added, rec.getDate());
		return jo;
	}
	
	public void initLog(boolean force) {
		// Without force an already loaded log is kept, so repeated calls do not discard unsent
		// in-memory records.
		if (mReadyJSON == null || force) {
			String memberID = mainLogic.getMemberId();
			// With no member the log is an empty array that is never saved, since there is no key
			// to store it under.
			if (StringUtils.isEmpty(memberID)) {
				Ln.e("Event Tracking Log: init log: no member_id.");
				mReadyJSON = new JSONArray();
				return;
			}
			SharedPreferences sp = context.getSharedPreferences(context.getResources().getString(R.string.app_name), context.MODE_PRIVATE);
			String s_json = sp.getString(ET_LOG_JSON_FIELD + "." + memberID, EMPTY_JSON_ARRAY);		
			try {				
		      Ln.i("Event Tracking Log: init: load previous for member " + memberID);
		      mReadyJSON = new JSONArray(s_json);
			} catch (JSONException e) {
				Ln.i("Event Tracking Log: init: new log.");
				mReadyJSON = new JSONArray();
			}
		}
	}
	
	public void destroyLog(){
		mReadyJSON = null;
	}
	
	public void addRecord(EventTrackRecord rec ) {
		String memberID = mainLogic.getMemberId();		
		if (StringUtils.isEmpty(memberID)) {
			Ln.e("Event Tracking Log: add record: no member_id.");
			return;
		}
		
		if (mReadyJSON == null) {
			Ln.e("Event Tracking Log: add record: null log.");
			return;	
		}		
		
		JSONObject jo;
		try {
			jo = jsonFromRecord(rec);
			// The record is appended first, then the entire array is rewritten to preferences, so
			// the stored copy matches memory after each add.
			mReadyJSON.put(jo);
		} catch (JSONException e) {
			Ln.e(e, "Event Tracking Log: add record: getting JSON error: ");
			return;
		}		
		
		SharedPreferences.Editor editor = context.getSharedPreferences(context.getResources().getString(R.string.app_name), context.MODE_PRIVATE).edit();
		editor.putString(ET_LOG_JSON_FIELD + "." + memberID, mReadyJSON.toString());
	    editor.commit();
    
	}
	
	public void sendLog() {
		String memberID = mainLogic.getMemberId();
		
		Ln.i("Sending Event Tracking Log to server. MemberID = " + memberID);
		
		if (StringUtils.isEmpty(memberID)) {
			Ln.e("Event Tracking Log: send: no member_id.");
			return;				
		}
		if (!mainLogic.isNetAvailable()) {
			Ln.e("Event Tracking Log: send: no Internet connection.");
			return;
		}
		
		if (mReadyJSON == null) {
			Ln.e("Event Tracking Log: send: null log.");
			return;
		}
		
		if (mReadyJSON.length() == 0) {
			Ln.i("Event Tracking Log: nothing to send." );
			return;
		}
		
		
		// Both values are taken now because the callback runs later; sentCount tells
		// dropSentRecords how many leading records this request covered.
		String buf = mReadyJSON.toString();
		final int sentCount = mReadyJSON.length();
		

		Ln.i("Event Tracking Log JSON: " + buf);
		
		DataCallback<String> callBack = new DataCallback<String>() { 

			@Override
			public void onResult(String result) {
				// Any other body, and each of the error callbacks below, only logs, leaving the
				// records in place for a later send.
				if (result.equalsIgnoreCase(RESULT_OK)) {
					Ln.i("Event Tracking Log: Successfully sent.");
					// remove the sent records from log and shared prefs
					dropSentRecords(sentCount);
				} else {
					Ln.e("Event Tracking Log: Sending failed, received: " + result);
				}
			}

			@Override
			public void onServerSiteError(String message) {
				Ln.e("Event Tracking Log: send: onServerSiteError: " + message);
			}
			@Override
			public void onTimeout(Exception exception) {
				Ln.e(exception, "Event Tracking Log: send: onTimeout: ");
			}

			@Override
			public void onError(InnovativeError error) {
				Ln.e(error.getException(), "Event Tracking Log: send: onError: " + error.getErrorMessage());
			}
			
			@Override
			public void onParseError() {
				Ln.e("Event Tracking Log: send: onParseError");
			}
			
			@Override
			public void onSDCardError() {
				Ln.e("Event Tracking Log: send: onSDCardError");
			}
		};		
		
		if (mReadyJSON.length() > 0) {
		
			String platform = context.getResources().getString(R.string.type_of_device);
			//Если это не планшет, то платформа у нас всегда - мобильный
			if ( !platform.equalsIgnoreCase("tablet") ) {
				platform = "mobile";
			}
			
			String url = mainLogic.getBaseUrl() + context.getResources().getString(R.string.url_event_tracking);
			List<BasicNameValuePair> postValues = new ArrayList<BasicNameValuePair>();
			postValues.add(new BasicNameValuePair("member_id", memberID));
			postValues.add(new BasicNameValuePair("device", mainLogic.getDeviceString()));
			postValues.add(new BasicNameValuePair("platform", platform));
			postValues.add(new BasicNameValuePair("pack", buf));
			
			Ln.i("Post Event Tracking Log: " + url);
			Ln.i("ET POST parameters: " + postValues.toString());			
	
			httpUtils.postData(url, postValues, false, callBack);
		}		
	}
	
	private void dropSentRecords(int count) {
		String memberID = mainLogic.getMemberId();
		// If the log shrank below the sent count, e.g. it was cleared or reloaded meanwhile, the
		// whole log is cleared instead of guessing which records were sent.
		if (StringUtils.isEmpty(memberID) || mReadyJSON == null || mReadyJSON.length() < count) {
			clearLog();
			return;
		}
		JSONArray rest = new JSONArray();
		// Copies indexes count to the end, e.g. 3 sent records with 2 added during the request
		// gives length 5 and keeps indexes 3 and 4.
		for (int i = count; i < mReadyJSON.length(); i++) {
			rest.put(mReadyJSON.opt(i));
		}
		mReadyJSON = rest;
		SharedPreferences.Editor editor = context.getSharedPreferences(context.getResources().getString(R.string.app_name), context.MODE_PRIVATE).edit();
		editor.putString(ET_LOG_JSON_FIELD + "." + memberID, mReadyJSON.toString());
		editor.commit();
	}
	
	public void clearLog() {
		String memberID = mainLogic.getMemberId();		
		// With no member neither memory nor preferences change, since the preference key needs the
		// member ID.
		if (StringUtils.isEmpty(memberID)) {
			Ln.e("Event Tracking Log: clear log: no member_id.");
			return;	
		}
		mReadyJSON = new JSONArray();
		SharedPreferences.Editor editor = context.getSharedPreferences(context.getResources().getString(R.string.app_name), context.MODE_PRIVATE).edit();
		editor.putString(ET_LOG_JSON_FIELD + "." + memberID, mReadyJSON.toString());
	    editor.commit();
	}
	
}
