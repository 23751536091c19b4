/*
 * Turns the newest-lessons response into a ListOfNewestLessons. The Lessons value under data may
 * be a JSON array or a JSON object, and either form is parsed lesson by lesson. The remaining
 * fields of data are then filled in by a second parser on the same object. getData reads the URL
 * from resources and passes it to the inherited getDataFromUrl.
 */
package com.telnezo.jp.accessors;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.telnezo.jp.callbacks.DataCallback;
import com.telnezo.jp.models.LessonNewest;
import com.telnezo.jp.models.ListOfNewestLessons;
import com.telnezo.jp.models.Subscription;
import com.telnezo.jp.parsers.LessonNewestParser;
import com.telnezo.jp.parsers.ListOfNewestLessonsParser;
import com.obvefen.obvefen101.R;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HttpNewestLessonsListAccessor retrieves from the backend server newly available lessons from the server
 *
 */
@Singleton
public class HttpNewestLessonsListAccessor extends BaseLearningCenterAccessor<ListOfNewestLessons> {

    @Inject
    private LessonNewestParser lessonParser;
    @Inject
    private ListOfNewestLessonsParser listOfLessonsParser;

    private final String J_LESSONS = "Lessons";

    @Override
    protected ListOfNewestLessons onResultParsing(final JSONObject jObject, final Subscription subscription) throws JSONException {

        JSONObject obj = jObject.getJSONObject("data");

        // This is read as a plain Object because its type differs between responses. Anything
        // other than an array or an object fails the cast in the else branch with
        // ClassCastException.
        Object lessonsObject = obj.get(J_LESSONS);

        LessonNewest tempLesson = null;
        ListOfNewestLessons newestLessons = new ListOfNewestLessons();

        if (lessonsObject instanceof JSONArray) {

            JSONArray jArray = (JSONArray) lessonsObject;

            for (int i = 0; i < jArray.length(); i++) {
                tempLesson = new LessonNewest();
                // In the array case the position becomes the key, so the third entry is added
                // under "2". Array order is kept without sorting.
                lessonParser.parse(jArray.getJSONObject(i), tempLesson);
                // Adding Lesson details
                newestLessons.addLesson(tempLesson, Integer.valueOf(i).toString());
            }

        } else {
            // lessons come as an object keyed by id, so they are sorted afterwards

            JSONObject tempObject = (JSONObject) lessonsObject;

            Iterator<String> iterator = tempObject.keys();
            while (iterator.hasNext()) {
                // Each key of the object becomes that lesson's key, and the value under it must
                // itself be a JSON object or getJSONObject throws.
                String weekId = iterator.next();
                LessonNewest tempNewestLesson = new LessonNewest();
                lessonParser.parse(tempObject.getJSONObject(weekId), tempNewestLesson);
                newestLessons.addLesson(tempNewestLesson, weekId);
            }

            // Sorting happens only in this branch, while the array branch keeps the order of the
            // array.
            newestLessons.sort();
        }

        // now, let's get second part of data
        listOfLessonsParser.parse(obj, newestLessons);

        newestLessons.setSubscription(subscription);

        return newestLessons;

    }

    public void getData(final DataCallback <ListOfNewestLessons> callback) {

        String url = context.getResources().getString(R.string.url_newest_lessons);
        getDataFromUrl(url, callback);

    }

}
