/*
 * Parses an expansion entry: an id, a term object and a definition object that share the Text and
 * Url keys, and an array of sample objects, each becoming its own model. The nested models are
 * built fresh and attached to the expansion; text is kept as sent while every URL is trimmed.
 */
package com.telnezo.jp.parsers;

import com.telnezo.jp.models.LessonDetailsExpansion;
import com.telnezo.jp.models.LessonDetailsExpansionDefinition;
import com.telnezo.jp.models.LessonDetailsExpansionSample;
import com.telnezo.jp.models.LessonDetailsExpansionTerm;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LessonDetailsExpansionParser extends Parser {
    private final String idField = "Id";
    private final String termField = "Term";
    private final String textField = "Text";
    private final String urlField = "Url";
    private final String definitionField = "Definition";
    private final String sampleField = "Samples";
    private final String isRomanizationField = "IsRomanization";
    private final String isEnglishField = "IsEnglish";


    public void parse(JSONObject json, LessonDetailsExpansion expansion) throws JSONException {
        expansion.setId(json.optString(idField));

        // Term, Definition and Samples are all fetched here and throw JSONException if missing or
        // of the wrong type, so such a failure leaves only the id set.
        JSONObject termObj = json.getJSONObject(termField);
        JSONObject definitionObj = json.getJSONObject(definitionField);
        JSONArray samplesObj = json.getJSONArray(sampleField);

        LessonDetailsExpansionTerm lessonDetailsExpansionTerm = new LessonDetailsExpansionTerm();
        lessonDetailsExpansionTerm.setText(termObj.optString(textField));
        String termUrl = termObj.optString(urlField).trim();
        lessonDetailsExpansionTerm.setUrl(termUrl);
        expansion.setTerm(lessonDetailsExpansionTerm);

        LessonDetailsExpansionDefinition lessonDetailsExpansionDefinition = new LessonDetailsExpansionDefinition();
        lessonDetailsExpansionDefinition.setText(definitionObj.optString(textField));
        String definitionUrl = definitionObj.optString(urlField).trim();
        lessonDetailsExpansionDefinition.setUrl(definitionUrl);
        expansion.setDefinition(lessonDetailsExpansionDefinition);

        // Samples collect in a local list attached only after the loop, so a bad sample throws
        // before the expansion gets any sample list; an empty array attaches an empty list.
        ArrayList<LessonDetailsExpansionSample> list = new ArrayList<LessonDetailsExpansionSample>();
        for(int i=0; i<samplesObj.length(); i++) {
            JSONObject sample = samplesObj.getJSONObject(i);
            LessonDetailsExpansionSample lessonDetailsExpansionSample = new LessonDetailsExpansionSample();
            lessonDetailsExpansionSample.setText(sample.optString(textField));

            String sampleUrl = sample.optString(urlField).trim();
            lessonDetailsExpansionSample.setUrl(sampleUrl);

            // IsEnglish and IsRomanization default to false when a sample omits them.
            lessonDetailsExpansionSample.setEnglish(sample.optBoolean(isEnglishField));
            lessonDetailsExpansionSample.setRomanization(sample.optBoolean(isRomanizationField));
            list.add(lessonDetailsExpansionSample);
        }

        expansion.setArrayOfSamples(list);
    }
}
