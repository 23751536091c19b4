/*
 * Turns a transcript JSON object into a heading and one line per Lines element. An element is
 * either a nested array whose first inner array holds the text, or an object holding a URL plus
 * text under Text with a speaker Name, or under "0" without one. Every element adds one line, left
 * blank if neither shape matches.
 */
package com.telnezo.jp.parsers;

import com.telnezo.jp.models.LessonDetailsTranscript;
import com.telnezo.jp.models.LessonDetailsTranscriptLine;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LessonDetailsTranscriptParser extends Parser {
    private final String headingField = "Heading";
    private final String linesField = "Lines";

    // text key of lines that have no speaker name
    private final String japField = "0";
    private final String urlField = "Url";

    private final String nameField = "Name";
    private final String textField = "Text";

    public void parse(JSONObject json, LessonDetailsTranscript transcript) throws JSONException {
        transcript.setHeading(json.optString(headingField));
        JSONArray lines = json.getJSONArray(linesField);

        for(int i=0; i<lines.length(); i++) {
            LessonDetailsTranscriptLine line = new LessonDetailsTranscriptLine();
            Object obj = lines.get(i);

            if(obj instanceof JSONArray) {
                JSONArray lineArray = (JSONArray)obj;
                if(lineArray.length() > 0) {
                    if(lineArray.get(0) instanceof JSONArray) {
                        // For [["text", ...]] the word is "text"; a first element that is not an
                        // array leaves the line empty.
                        line.setWord(lineArray.getJSONArray(0).optString(0));
                    }
                }
            }
            else if(obj instanceof JSONObject) {
                JSONObject lineAudio = (JSONObject)obj;
                if(lineAudio.has(nameField)) {
                    line.setDictor(lineAudio.optString(nameField));

                    String url = lineAudio.optString(urlField).trim();
                    line.setUrl(url);

                    // The escaped "\\n" matches a backslash followed by n, not a newline; that
                    // pair, double quotes and square brackets are all stripped, so ["hi"] becomes
                    // hi.
                    line.setWord(lineAudio.optString(textField).replace("\\n", "").replace("\"", "").replace("[", "").replace("]", ""));
                }
                else {
                    line.setWord(lineAudio.optString(japField).replace("\\n", "").replace("\"", "").replace("[", "").replace("]", ""));

                    String url = lineAudio.optString(urlField).trim();
                    line.setUrl(url);

                }
            }
            transcript.addLine(line);
        }
    }
}
