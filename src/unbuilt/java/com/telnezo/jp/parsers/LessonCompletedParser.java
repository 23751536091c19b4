/*
 * Reads CategoryId and LessonId into a CompletedLesson, using 0 for either key if missing; note
 * the model comes first and json second.
 */
package com.telnezo.jp.parsers;

import com.telnezo.jp.models.CompletedLesson;

import org.json.JSONObject;

public class LessonCompletedParser {
    private String lessonIdField = "LessonId";
    private String categoryId = "CategoryId";


    public void parse(CompletedLesson completedLesson, JSONObject json) {
        completedLesson.setCategoryId(json.optInt(categoryId));
        completedLesson.setLessonId(json.optInt(lessonIdField));
    }
}
