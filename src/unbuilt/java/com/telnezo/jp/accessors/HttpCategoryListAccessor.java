/*
 * Fetches the lessons of one category through the base accessor and builds a ListOfLesson from the
 * reply's data object.
 */
package com.telnezo.jp.accessors;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.telnezo.jp.callbacks.DataCallback;
import com.telnezo.jp.models.Lesson;
import com.telnezo.jp.models.ListOfLesson;
import com.telnezo.jp.models.Subscription;
import com.telnezo.jp.parsers.LessonParser;
import com.telnezo.jp.parsers.ListOfLessonsParser;
import com.obvefen.obvefen101.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class HttpCategoryListAccessor extends
		BaseLearningCenterAccessor<ListOfLesson> {

	private final String J_LESSONS = "Lessons";
	
	@Inject
	private LessonParser lessonParser;
	@Inject
	private ListOfLessonsParser listOfLessonsParser;

	@Override
	protected ListOfLesson onResultParsing(JSONObject jsonData,
			Subscription subscription) throws JSONException {
		// Lessons are added in array order, and listOfLessonsParser then reads other fields of the
		// same data object; a missing Lessons array throws, and the caller gets onParseError.
		JSONObject data = jsonData.getJSONObject(J_DATA);
		JSONArray lessonsArray = data.getJSONArray(J_LESSONS);
		ListOfLesson listOfLessons = new ListOfLesson();
		for (int i = 0; i < lessonsArray.length(); i++) {
			Lesson lesson = new Lesson();
			JSONObject jsonLesson = lessonsArray.getJSONObject(i);
			lessonParser.parse(jsonLesson, lesson);
			listOfLessons.addLesson(lesson);
		}
		listOfLessonsParser.parse(data, listOfLessons);
		// The subscription may be null when the reply had none or it failed to parse.
		listOfLessons.setSubscription(subscription);
		return listOfLessons;
	}

	public void getData(int categoryID, DataCallback<ListOfLesson> callback) {
		// The category ID is appended right after the url_category string, e.g. ID 7 gives that
		// path followed by "7".
		final String node = context.getResources().getString(
				R.string.url_category)
				+ categoryID;
		getDataFromUrl(node, callback);
	}

}
