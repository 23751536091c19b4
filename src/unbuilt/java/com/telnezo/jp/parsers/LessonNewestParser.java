/*
 * Fills a LessonNewest from one JSON object: lesson, category and level ids or numbers, the locked
 * flag, title, category, level, AudioVideo and URL. Every key is optional; numbers fall back to 0,
 * the flag to false and strings to "".
 */
package com.telnezo.jp.parsers;

import android.text.Html;

import com.telnezo.jp.models.LessonNewest;

import org.json.JSONException;
import org.json.JSONObject;

public class LessonNewestParser extends Parser {
    private final String lessonIdField = "LessonId";
    private final String categoryIdField = "CategoryId";
    private final String lessonNumberField = "LessonNumber";
    private final String categoryNumberField = "CategoryNumber";
    private final String levelNumberField = "LevelNumber";
    private final String titleField = "Title";
    private final String urlField = "Url";
    private final String categoryField = "Category";
    private final String levelField = "Level";
    private final String audioVideoField = "AudioVideo";
    private final String lockedField = "Locked";
    


    public void parse(JSONObject json, LessonNewest lessonNewest) throws JSONException
    {
        lessonNewest.setLessonId(json.optInt(lessonIdField));
        lessonNewest.setCategoryId(json.optInt(categoryIdField));
        lessonNewest.setLessonNumber(json.optInt(lessonNumberField));
        lessonNewest.setCategoryNumber(json.optInt(categoryNumberField));
        lessonNewest.setLevelNumber(json.optInt(levelNumberField));
        lessonNewest.setLocked(json.optBoolean(lockedField));
        // Only the title passes through Html.fromHtml; Category, Level, AudioVideo and Url are
        // stored exactly as sent, without decoding or trimming.
        lessonNewest.setTitle(Html.fromHtml(json.optString(titleField)).toString());
        lessonNewest.setCategory(json.optString(categoryField));
        lessonNewest.setLevel(json.optString(levelField));
        lessonNewest.setAudioVideo(json.optString(audioVideoField));
        lessonNewest.setUrl(json.optString(urlField));
    }
}
