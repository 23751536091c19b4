/*
 * Builds a LessonDetails model from the server's response for one lesson. getData composes the URL
 * from a resource string plus the level and lesson ids and passes it to the inherited
 * getDataFromUrl. onResultParsing reads the data object and fills the top-level fields through
 * LessonDetailsParser. It then walks six arrays (audio, video, PDFs, transcript, vocabulary and
 * expansion), each with its own injected parser, into lists set on the model. The subscription
 * passed in is attached last.
 */
package com.telnezo.jp.accessors;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.telnezo.jp.callbacks.DataCallback;
import com.telnezo.jp.models.LessonDetails;
import com.telnezo.jp.models.LessonDetailsAudio;
import com.telnezo.jp.models.LessonDetailsExpansion;
import com.telnezo.jp.models.LessonDetailsPDF;
import com.telnezo.jp.models.LessonDetailsTranscript;
import com.telnezo.jp.models.LessonDetailsVideo;
import com.telnezo.jp.models.Subscription;
import com.telnezo.jp.models.wordbank.WordBankWord;
import com.telnezo.jp.parsers.LessonDetailsAudioParser;
import com.telnezo.jp.parsers.LessonDetailsExpansionParser;
import com.telnezo.jp.parsers.LessonDetailsPDFParser;
import com.telnezo.jp.parsers.LessonDetailsParser;
import com.telnezo.jp.parsers.LessonDetailsTranscriptParser;
import com.telnezo.jp.parsers.LessonDetailsVideoParser;
import com.telnezo.jp.parsers.LessonDetailsVocabularyParser;
import com.obvefen.obvefen101.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HttpLessonDetailAccessor retrieves from the backend server lesson details information (e.g. URLs, vocabular words, etc.)
 *
 */
@Singleton
public class HttpLessonDetailsAccessor extends BaseLearningCenterAccessor<LessonDetails> {

    @Inject
    private LessonDetailsAudioParser lessonDetailsAudioParser;
    @Inject
    private LessonDetailsExpansionParser lessonDetailsExpansionParser;
    @Inject
    private LessonDetailsParser lessonDetailsParser;
    @Inject
    private LessonDetailsPDFParser lessonDetailsPDFParser;
    @Inject
    private LessonDetailsTranscriptParser lessonDetailsTranscriptParser;
    @Inject
    private LessonDetailsVideoParser lessonDetailsVideoParser;
    @Inject
    private LessonDetailsVocabularyParser lessonDetailsVocabularyParser;

    /**
     * These are the keys of the six arrays under data. Each is read with getJSONArray, so all six
     * must be present as arrays in every response.
     */
    private final String J_AUDIO_FILES = "AudioFiles";
    private final String J_VIDEO_FILES = "VideoFiles";
    private final String J_LESSON_PDFS = "LessonPdfs";
    private final String J_TRANSCRIPT = "Transcript";
    private final String J_VOCABULARY = "Vocabulary";
    private final String J_EXPANSION = "Expansion";

    @Override
    protected LessonDetails onResultParsing(final JSONObject jObject, final Subscription subscription) throws JSONException {

        JSONObject obj = jObject.getJSONObject("data");

        LessonDetails lessonDetails = new LessonDetails();
        // The raw string kept here is the whole response, envelope included, not just the data
        // object.
        lessonDetails.setJson(jObject.toString());
        // This parser is given the data object itself, while each array entry below is handed to a
        // dedicated parser along with a fresh model.
        lessonDetailsParser.parse(obj, lessonDetails);

        // If AudioFiles is absent or not an array, JSONException is thrown here. None of the later
        // arrays are then parsed and the method returns nothing. An empty array simply gives an
        // empty list.
        JSONArray jAudioFiles = obj.getJSONArray(J_AUDIO_FILES);
        LessonDetailsAudio tempLessonDetailsAudio = null;
        ArrayList<LessonDetailsAudio> tempLessonDetailsAudioList = new ArrayList<LessonDetailsAudio>();
        for (int i = 0; i < jAudioFiles.length(); i++) {
            // A new model object is made for each element so every list entry is distinct.
            // getJSONObject throws if an element is not a JSON object.
            tempLessonDetailsAudio = new LessonDetailsAudio();
            lessonDetailsAudioParser.parse(jAudioFiles.getJSONObject(i), tempLessonDetailsAudio);
            // Adding LessonDetailsAudio details
            tempLessonDetailsAudioList.add(tempLessonDetailsAudio);
        }
        lessonDetails.setArrayofAudio(tempLessonDetailsAudioList);

        JSONArray jVideoFiles = obj.getJSONArray(J_VIDEO_FILES);
        LessonDetailsVideo tempLessonDetailsVideo = null;
        ArrayList<LessonDetailsVideo> tempLessonDetailsVideoList = new ArrayList<LessonDetailsVideo>();
        for (int i = 0; i < jVideoFiles.length(); i++) {
            tempLessonDetailsVideo = new LessonDetailsVideo();
            lessonDetailsVideoParser.parse(jVideoFiles.getJSONObject(i), tempLessonDetailsVideo);
            // Adding LessonDetailsVideo details
            tempLessonDetailsVideoList.add(tempLessonDetailsVideo);
        }
        lessonDetails.setArrayOfVideo(tempLessonDetailsVideoList);

        JSONArray jPdfLists = obj.getJSONArray(J_LESSON_PDFS);
        LessonDetailsPDF tempLessonDetailsPDF = null;
        ArrayList<LessonDetailsPDF> tempLessonDetailsPDFList = new ArrayList<LessonDetailsPDF>();
        for(int i=0;i<jPdfLists.length();i++) {
            tempLessonDetailsPDF = new LessonDetailsPDF();
            lessonDetailsPDFParser.parse(jPdfLists.getJSONObject(i), tempLessonDetailsPDF);
            // Add LessonDetailsPDF details
            tempLessonDetailsPDFList.add(tempLessonDetailsPDF);
        }
        lessonDetails.setArrayOfPDF(tempLessonDetailsPDFList);

        // Transcript is also expected as an array of objects, with one model per entry.
        JSONArray jTranscriptList = obj.getJSONArray(J_TRANSCRIPT);

        LessonDetailsTranscript tempLessonDetailsTranscript = null;
        ArrayList<LessonDetailsTranscript> tempLessonDetailsTranscriptList = new ArrayList<LessonDetailsTranscript>();
        for(int i=0;i<jTranscriptList.length();i++){
            tempLessonDetailsTranscript = new LessonDetailsTranscript();
            lessonDetailsTranscriptParser.parse(jTranscriptList.getJSONObject(i), tempLessonDetailsTranscript);
            // Adding LessonDetailsTranscript details
            tempLessonDetailsTranscriptList.add(tempLessonDetailsTranscript);
        }
        lessonDetails.setArrayOfTranscript(tempLessonDetailsTranscriptList);

        JSONArray jVocabularyList = obj.getJSONArray(J_VOCABULARY);
        WordBankWord tempWordBankWord = null;
        ArrayList<WordBankWord> tempWordBankWordList = new ArrayList<WordBankWord>();
        for(int i=0;i<jVocabularyList.length();i++){
            // Vocabulary entries are stored as WordBankWord objects rather than as a LessonDetails
            // model type.
            tempWordBankWord = new WordBankWord();
            lessonDetailsVocabularyParser.parse(jVocabularyList.getJSONObject(i), tempWordBankWord);
            // Adding WordBankWord details
            tempWordBankWordList.add(tempWordBankWord);
        }
        lessonDetails.setArrayOfVocabulary(tempWordBankWordList);

        JSONArray jExpansionList = obj.getJSONArray(J_EXPANSION);
        LessonDetailsExpansion lessonDetailsExpansion = null;
        ArrayList<LessonDetailsExpansion> tempLessonDetailsExpansionList = new ArrayList<LessonDetailsExpansion>();

        for (int i = 0; i < jExpansionList.length(); i++) {
            lessonDetailsExpansion = new LessonDetailsExpansion();
            // The same pattern as the other arrays applies here: a fresh LessonDetailsExpansion
            // per element, filled by its parser and then added.
            lessonDetailsExpansionParser.parse(jExpansionList.getJSONObject(i), lessonDetailsExpansion);
            // Adding LessonDetailsExpansion details
            tempLessonDetailsExpansionList.add(lessonDetailsExpansion);
        }
        lessonDetails.setArrayOfExpansion(tempLessonDetailsExpansionList);

        lessonDetails.setSubscription(subscription);

        return lessonDetails;

    }

    public void getData(int levelId, int lessonId, final DataCallback <LessonDetails> callback) {
        // For example, levelId 3 and lessonId 42 give the resource string followed by 3/42.
        // Nothing is inserted between the resource string and levelId.
        String url = context.getResources().getString(R.string.url_lesson) + levelId + "/" + lessonId;
        getDataFromUrl(url, callback);
    }

}
