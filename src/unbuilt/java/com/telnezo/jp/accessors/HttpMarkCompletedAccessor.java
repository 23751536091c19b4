/*
 * Reports a lesson's completion state to the server with a POST and reduces the reply to a string.
 * getData records the lesson id and completed flag in fields and calls getDataFromUrl. The
 * overridden requestJsonData combines them with the key, elapsed time and timestamp obtained from
 * mainLogic into form parameters. onResultParsing returns the data object's success flag as text.
 */
package com.telnezo.jp.accessors;

import com.google.inject.Singleton;
import com.telnezo.jp.callbacks.DataCallback;
import com.telnezo.jp.models.InnovativeError;
import com.telnezo.jp.models.Subscription;
import com.obvefen.obvefen101.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import roboguice.util.Ln;

/**
 * HttpMarkCompletedAccessor tells the backend server when a lesson is compeleted
 *
 */
@Singleton
public class HttpMarkCompletedAccessor extends BaseLearningCenterAccessor<String> {

    private final String LESSON_ID_FIELD = "LessonId";
    private final String COMPLETED_FIELD = "Completed";

    private final String J_SUCCESS = "success";

    /**
     * These hold the values from the latest getData call. They start at 0 and stay set between
     * calls on this singleton.
     */
    private int lastLessonId = 0;
    private int lastCompleted = 0;

    @Override
    protected String onResultParsing(final JSONObject jObject, final Subscription subscription) throws JSONException {

        JSONObject obj = jObject.getJSONObject("data");
        // optBoolean returns false when success is missing or not a boolean, so the returned
        // string is always "true" or "false" and never null.
        Boolean result = obj.optBoolean(J_SUCCESS);
        Ln.v("Set completed result = " + result);
        return result.toString();
    }

    @Override
    protected void requestJsonData(final String url, final DataCallback <String> callback) {

        if (!httpUtils.isNetAvailable()) {
            // set error object
            InnovativeError error = new InnovativeError("requestJsonData (setCompleted): No connection");
            // handle error
            callback.onError(error);
            return;
        }

        String key = mainLogic.getKey();
        // Long division truncates, so for example 90500 becomes 90.
        long passedTimeInSeconds = mainLogic.getPersistentTime() / 1000;

        int timestamp = mainLogic.loadTimeStampFromPrefs();

        String url_select = mainLogic.getBaseUrl() + url;
        Ln.v("requestJsonData url (setCompleted): " + url_select);

        // The key sits at index 0, so the log below uses subList(1, 6) to print the other five
        // pairs. Keep it first if parameters are added.
        List<NameValuePair> urlData = new ArrayList<NameValuePair>();
        urlData.add(new BasicNameValuePair("key", key));
        urlData.add(new BasicNameValuePair(LESSON_ID_FIELD, String.valueOf(lastLessonId)));
        urlData.add(new BasicNameValuePair(COMPLETED_FIELD, String.valueOf(lastCompleted)));
        urlData.add(new BasicNameValuePair("passed_time", String.valueOf(passedTimeInSeconds)));
        urlData.add(new BasicNameValuePair("time_tracking_stamp", String.valueOf(timestamp)));
        urlData.add(new BasicNameValuePair("time_tracking_page", "android innovative app"));

        // the key is left out of the log
        Ln.v("requestJsonData (setCompleted) POST parameters: " + urlData.subList(1, urlData.size()).toString());

        httpUtils.postData(url_select, urlData, true, callback);
    }

    public void getData(final int lessonId, final int completed, final DataCallback <String> callback) {
        String url = context.getResources().getString(R.string.url_mark_completed);

        // These are stored before getDataFromUrl because requestJsonData reads them from the
        // fields.
        lastLessonId = lessonId;
        lastCompleted = completed;

        getDataFromUrl(url, callback);
    }

}
