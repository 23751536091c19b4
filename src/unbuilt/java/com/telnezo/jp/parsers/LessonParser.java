/*
 * Fills a Lesson with id, number, locked flag, HTML-decoded title and URL; every key is optional,
 * defaulting to 0, false or "". The URL is not trimmed.
 */
package com.telnezo.jp.parsers;

import android.text.Html;

import com.telnezo.jp.models.Lesson;

import org.json.JSONException;
import org.json.JSONObject;

public class LessonParser extends Parser {
    private final String lessonIdField = "LessonId";
    private final String lessonNumberField = "LessonNumber";
    private final String titleField = "Title";
    private final String urlField = "Url";
    private final String lockedField = "Locked";

    public void parse(JSONObject json, Lesson lesson) throws JSONException
    {
        lesson.setLessonId(json.optInt(lessonIdField));
        lesson.setLessonNumber(json.optInt(lessonNumberField));
        lesson.setLocked(json.optBoolean(lockedField));
        // Html.fromHtml turns entities such as &amp; into their characters and removes tags.
        lesson.setTitle(Html.fromHtml(json.optString(titleField)).toString());
        lesson.setUrl(json.optString(urlField));
    }
}
