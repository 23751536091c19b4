/*
 * Holds one word-bank entry as a Gson-mapped, Serializable bean whose strings default to empty and
 * whose dictionary id defaults to -1. The label ids are reached only through labelIds(), which
 * recreates the list when it is null, so counting, lookup, adding, deleting and clearing all work
 * on a word whose JSON had a null label list. addLabelId never adds an id the word already has.
 * getSnapshot hands the snapshot its own copy of the label ids, so later label edits on this word
 * don't reach a snapshot already given out.
 */
package com.telnezo.jp.domain.models.wordbank;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A word of the word bank with the ids of the labels (word lists) it is filed under. The JSON
 * names are those of the word of the day's word.
 */
public class WBWord implements Serializable {
    /**
     * These initial values stay when the JSON lacks a key, but an explicit JSON null still
     * overwrites them with null.
     */
    @SerializedName("dictionary_id") private int dictionaryId = -1;
    @SerializedName("vocab") private String vocab = "";
    @SerializedName("root") private String root = "";
    @SerializedName("kana") private String pronunciation = "";
    @SerializedName("traditional") private String traditional = "";
    @SerializedName("class") private String wordClass = "";
    @SerializedName("gender") private String gender = "";
    @SerializedName("audio") private String audioUrl = "";
    @SerializedName("romanization") private String romanization = "";
    @SerializedName("english") private String english = "";
    @SerializedName("vowelled") private String vowelled = "";
    /**
     * Samples are a list of lists; getSnapshot passes this same list object on, not a copy.
     */
    @SerializedName("samples") private ArrayList<ArrayList<WBWordSample>> samples = new ArrayList<>();
    @SerializedName("label_ids") private ArrayList<Integer> labelIds = new ArrayList<>();

    public int getDictionaryId() { return dictionaryId; }
    public void setDictionaryId(int dictionaryId) { this.dictionaryId = dictionaryId; }
    public String getVocab() { return vocab; }
    public void setVocab(String vocab) { this.vocab = vocab; }
    public String getRoot() { return root; }
    public void setRoot(String root) { this.root = root; }
    public String getPronunciation() { return pronunciation; }
    public void setPronunciation(String pronunciation) { this.pronunciation = pronunciation; }
    public String getTraditional() { return traditional; }
    public void setTraditional(String traditional) { this.traditional = traditional; }
    public String getWordClass() { return wordClass; }
    public void setWordClass(String wordClass) { this.wordClass = wordClass; }
    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }
    public String getAudioUrl() { return audioUrl; }
    public void setAudioUrl(String audioUrl) { this.audioUrl = audioUrl; }
    public String getRomanization() { return romanization; }
    public void setRomanization(String romanization) { this.romanization = romanization; }
    public String getEnglish() { return english; }
    public void setEnglish(String english) { this.english = english; }
    public String getVowelled() { return vowelled; }
    public void setVowelled(String vowelled) { this.vowelled = vowelled; }
    public ArrayList<ArrayList<WBWordSample>> getSamples() { return samples; }
    public void setSamples(ArrayList<ArrayList<WBWordSample>> samples) { this.samples = samples; }

    /**
     * Every label method and getSnapshot go through here, so none of them sees a null list even
     * after Gson set the field to null.
     */
    private List<Integer> labelIds() {
        if (labelIds == null) labelIds = new ArrayList<>();
        return labelIds;
    }

    public int getLabelsCount() { return labelIds().size(); }

    public boolean hasLabelId(int labelId) { return labelIds().contains(labelId); }

    /** True when the word is filed under any of the labels. */
    public boolean hasLabelIds(List<Integer> ids) {
        // Loops over the word's own labels, so a word with no labels or an empty ids list gives
        // false; e.g. labels [3, 7] and ids [7] give true.
        for (Integer id : labelIds()) if (ids.contains(id)) return true;
        return false;
    }

    /** Adds the label id unless the word has it already; true when it was added. */
    public boolean addLabelId(int labelId) {
        // Checking first keeps each id at most once; adding 5 twice leaves [5], and the second
        // call returns false.
        if (hasLabelId(labelId)) return false;
        labelIds().add(labelId);
        return true;
    }

    public void addLabelIds(List<Integer> ids) {
        // Ids repeated within the argument, or already on the word, are skipped the same way;
        // addLabelId's results are dropped.
        for (Integer id : ids) addLabelId(id);
    }

    /** True when the word had the label. */
    public boolean deleteLabelId(int labelId) { return labelIds().remove(Integer.valueOf(labelId)); }

    public void clearLabels() { labelIds().clear(); }

    /** An unchanging copy of the word for the screens; origin is this word. */
    public WBWordSnapshot getSnapshot() {
        // Only the label list is copied; the strings and the samples list are passed as they are.
        return new WBWordSnapshot(this, dictionaryId, vocab, root, pronunciation, traditional,
                wordClass, gender, audioUrl, romanization, english, vowelled, samples,
                new ArrayList<>(labelIds()));
    }
}
