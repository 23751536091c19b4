/*
 * Turns the server's completed-lessons response into a CompletedLessonList. getData looks up the
 * request URL in string resources and passes it, with the caller's callback, to the inherited
 * getDataFromUrl. onResultParsing converts the JSON reply into the model and attaches the
 * subscription it is given.
 */
package com.telnezo.jp.accessors;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.telnezo.jp.callbacks.DataCallback;
import com.telnezo.jp.models.CompletedLesson;
import com.telnezo.jp.models.CompletedLessonList;
import com.telnezo.jp.models.Subscription;
import com.telnezo.jp.parsers.LessonCompletedParser;
import com.obvefen.obvefen101.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HttpCompletedLessonAccessor retrieves from the backend server data about completed lessons
 *
 */
@Singleton
public class HttpCompletedLessonAccessor extends BaseLearningCenterAccessor<CompletedLessonList> {

    @Inject
    private LessonCompletedParser lessonCompletedParser;

    private final String J_COMPLETED = "Completed";

    @Override
    protected CompletedLessonList onResultParsing(final JSONObject jObject, final Subscription subscription) throws JSONException {

        JSONObject obj = jObject.getJSONObject("data");

        // Completed must be present under data. getJSONArray throws JSONException if it is missing
        // or is not an array, while an empty array yields an empty list.
        JSONArray jArray = obj.getJSONArray(J_COMPLETED);

        CompletedLesson tempCompletedLesson = null;
        CompletedLessonList completedLessonList = new CompletedLessonList();

        for (int i = 0; i < jArray.length(); i++) {
            tempCompletedLesson = new CompletedLesson();
            // Each element gets a fresh CompletedLesson. Unlike the parsers in the other
            // accessors, this parser takes the model first and the JSON second.
            lessonCompletedParser.parse(tempCompletedLesson, jArray.getJSONObject(i));
            // Adding completed lesson details
            completedLessonList.addCompletedLesson(tempCompletedLesson);
        }

        completedLessonList.setSubscription(subscription);

        return completedLessonList;
    }

    public void getData(final DataCallback<CompletedLessonList> callback) {
        String url = context.getResources().getString(R.string.url_completed);
        getDataFromUrl(url, callback);
    }

}
