/*
 * Fills a LessonDetailsPDF with level, type and URL, each trimmed and "" when missing; unlike the
 * audio and video parsers it reads no Locked flag.
 */
package com.telnezo.jp.parsers;

import com.telnezo.jp.models.LessonDetailsPDF;

import org.json.JSONException;
import org.json.JSONObject;

public class LessonDetailsPDFParser extends Parser {
    private final String typeField = "Type";
    private final String urlField = "Url";
    private final String levelField = "Level";

    public void parse(JSONObject json, LessonDetailsPDF pdf) throws JSONException {
        pdf.setLevel(json.optString(levelField).trim());
        pdf.setType(json.optString(typeField).trim());
        String url = json.optString(urlField).trim();
        pdf.setUrl(url);
    }
}
