/*
 * Fills a LessonDetails from one lesson JSON object. Every key is optional: ids and the lesson
 * number become 0 when absent, and strings become "".
 */
package com.telnezo.jp.parsers;

import android.text.Html;

import com.telnezo.jp.models.LessonDetails;

import org.json.JSONException;
import org.json.JSONObject;

public class LessonDetailsParser extends Parser {
    private final String categoryIdField = "CategoryId";
    private final String lessonIdField = "LessonId";
    private final String completionIdField = "CompletionId";
    private final String transcriptIdField = "TranscriptId";
    private final String lessonNumberField = "LessonNumber";
    private final String titleField = "Title";
    private final String urlField = "Url";
    private final String descriptionField = "Description";


    public void parse(JSONObject json, LessonDetails lessonDetails) throws JSONException {
        lessonDetails.setCategoryId(json.optInt(categoryIdField));
        lessonDetails.setCompletionId(json.optInt(completionIdField));
        lessonDetails.setDescription(json.optString(descriptionField));
        lessonDetails.setLessonId(json.optInt(lessonIdField));
        lessonDetails.setLessonNumber(json.optInt(lessonNumberField));
        // Only the title is HTML-decoded; the description is stored raw, so any markup or entities
        // in it stay as sent.
        lessonDetails.setTitle(Html.fromHtml(json.optString(titleField)).toString());
        // The TranscriptId key feeds setTranscriptionId; the two names differ.
        lessonDetails.setTranscriptionId(json.optInt(transcriptIdField));

        // The URL is trimmed, as in the audio, PDF and expansion parsers.
        String url = json.optString(urlField).trim();
        lessonDetails.setUrl(url);
    }



}
