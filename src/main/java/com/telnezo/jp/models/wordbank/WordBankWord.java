/*
 * Holds one word-bank entry: a dictionary id, eleven text fields and a set of label ids. The label
 * ids live in an int array kept in ascending order with no repeats, which lets the three label
 * methods use binary search. The add and delete paths build a new array each time instead of
 * changing the old one. The entry goes through an Android Parcel or a binary data stream, each
 * writing the fields in a fixed order that its reader consumes.
 */
package com.telnezo.jp.models.wordbank;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class WordBankWord implements Parcelable {

    private int mDictionaryId;
    private String mVocabularyId;
    private String mEnglish;
    private String mVocab;
    private String mRomanization;
    private String mPronunciation;
    private String mTraditional;
    private String mRoot;
    private String mWordClass;
    private String mGender;
    private String mAudioUrl;
    private String mAlternativeUrl;
    /**
     * Must stay ascending with no repeats for the binary searches to work. Only addLabelId and
     * deleteLabelId keep that order; readFromStream and the Parcel constructor take the stored
     * order as it is.
     */
    private int[] mLabelIds;

    /**
     * All new words share this array. That works because it is never written to: add and delete
     * replace mLabelIds with a new array.
     */
    private static final int[] EMPTY_ARRAY = new int[0];

    public WordBankWord()
    {
        // -1 marks a word with no dictionary id yet. The strings start empty because writeToStream
        // cannot write null.
        mDictionaryId = -1;
        mVocabularyId = "";
        mEnglish = "";
        mVocab = "";
        mRomanization = "";
        mPronunciation = "";
        mTraditional = "";
        mRoot = "";
        mWordClass = "";
        mGender = "";
        mAudioUrl = "";
        mAlternativeUrl = "";
        mLabelIds = EMPTY_ARRAY;
    }

    /**
     * Reads in the exact order writeToParcel writes, ending with the label id array.
     */
    public WordBankWord(Parcel parcel)
    {
        mDictionaryId = parcel.readInt();
        mVocabularyId = parcel.readString();
        mEnglish = parcel.readString();
        mVocab = parcel.readString();
        mRomanization = parcel.readString();
        mPronunciation = parcel.readString();
        mTraditional = parcel.readString();
        mRoot = parcel.readString();
        mWordClass = parcel.readString();
        mGender = parcel.readString();
        mAudioUrl = parcel.readString();
        mAlternativeUrl = parcel.readString();
        mLabelIds = parcel.createIntArray();
    }

    public int getDictionaryId() {
        return mDictionaryId;
    }

    public void setDictionaryId(int dictionaryId) {
        mDictionaryId = dictionaryId;
    }

    public String getVocabularyId() {
        return mVocabularyId;
    }

    public void setVocabularyId(String vocabularyId) {
        mVocabularyId = vocabularyId;
    }

    public String getEnglish() {
        return mEnglish;
    }

    public void setEnglish(String english) {
        mEnglish = english;
    }

    public String getVocab() {
        return mVocab;
    }

    public void setVocab(String vocab) {
        mVocab = vocab;
    }

    public String getRomanization() {
        return mRomanization;
    }

    public void setRomanization(String romanization) {
        mRomanization = romanization;
    }

    public String getPronunciation() {
        return mPronunciation;
    }

    public void setPronunciation(String pronunciation) {
        mPronunciation = pronunciation;
    }

    public String getTraditional() {
        return mTraditional;
    }

    public void setTraditional(String traditional) {
        mTraditional = traditional;
    }

    public String getRoot() {
        return mRoot;
    }

    public void setRoot(String root) {
        mRoot = root;
    }

    public String getWordClass() {
        return mWordClass;
    }

    public void setWordClass(String wordClass) {
        mWordClass = wordClass;
    }

    public String getGender() {
        return mGender;
    }

    public void setGender(String gender) {
        mGender = gender;
    }

    public String getAudioUrl() {
        return mAudioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        mAudioUrl = audioUrl;
    }

    public String getAlternativeUrl() {
        return mAlternativeUrl;
    }

    public void setAlternativeUrl(String alternativeUrl) {
        mAlternativeUrl = alternativeUrl;
    }

    public int getLabelsCount()
    {
        return mLabelIds.length;
    }

    /**
     * Binary search returns a non-negative index only on a hit, and the answer is right only while
     * mLabelIds is sorted.
     */
    public boolean hasLabelId(int labelId)
    {
        return java.util.Arrays.binarySearch(mLabelIds, labelId) >= 0;
    }

    /**
     * On a miss, binarySearch returns minus the insertion point minus one, so -(index + 1) gives
     * the insertion point back. With [2, 5, 9] and id 7 the search returns -3, index becomes 2,
     * and the new array is [2, 5, 7, 9]. Returns false and keeps the array when the id is already
     * there.
     */
    public boolean addLabelId(int labelId)
    {
        int index = java.util.Arrays.binarySearch(mLabelIds, labelId);
        if (index < 0)
        {
            index = -(index + 1);
            int[] labels = new int[mLabelIds.length + 1];
            System.arraycopy(mLabelIds, 0, labels, 0, index);
            labels[index] = labelId;
            System.arraycopy(mLabelIds, index, labels, index + 1, mLabelIds.length - index);
            mLabelIds = labels;
            return true;
        }
        return false;
    }

    /**
     * Copies the elements before and after the hit into an array one shorter. Removing 5 from [2,
     * 5, 9] finds index 1, copies [2], then copies one element from index 2, which gives [2, 9].
     * Returns false when the id is absent.
     */
    public boolean deleteLabelId(int labelId)
    {
        int index = java.util.Arrays.binarySearch(mLabelIds, labelId);
        if (index >= 0)
        {
            int[] labels = new int[mLabelIds.length - 1];
            System.arraycopy(mLabelIds, 0, labels, 0, index);
            System.arraycopy(mLabelIds, index + 1, labels, index, mLabelIds.length - index - 1);
            mLabelIds = labels;
            return true;
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor one for one.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(mDictionaryId);
        parcel.writeString(mVocabularyId);
        parcel.writeString(mEnglish);
        parcel.writeString(mVocab);
        parcel.writeString(mRomanization);
        parcel.writeString(mPronunciation);
        parcel.writeString(mTraditional);
        parcel.writeString(mRoot);
        parcel.writeString(mWordClass);
        parcel.writeString(mGender);
        parcel.writeString(mAudioUrl);
        parcel.writeString(mAlternativeUrl);
        parcel.writeIntArray(mLabelIds);
    }

    /**
     * writeUTF writes a two-byte length and then modified UTF-8. Each string must be non-null and
     * encode to at most 65535 bytes, or the call throws. The label ids follow as a count and then
     * each id.
     */
    public void writeToStream(DataOutputStream dataStream) throws IOException
    {
        dataStream.writeInt(mDictionaryId);
        dataStream.writeUTF(mVocabularyId);
        dataStream.writeUTF(mEnglish);
        dataStream.writeUTF(mVocab);
        dataStream.writeUTF(mRomanization);
        dataStream.writeUTF(mPronunciation);
        dataStream.writeUTF(mTraditional);
        dataStream.writeUTF(mRoot);
        dataStream.writeUTF(mWordClass);
        dataStream.writeUTF(mGender);
        dataStream.writeUTF(mAudioUrl);
        dataStream.writeUTF(mAlternativeUrl);
        dataStream.writeInt(mLabelIds.length);
        for (int i = 0; i < mLabelIds.length; i++)
            dataStream.writeInt(mLabelIds[i]);
    }

    /**
     * Overwrites every field from a stream laid out the way writeToStream writes it. A negative
     * count throws NegativeArraySizeException, and a stream that ends early throws EOFException.
     */
    public void readFromStream(DataInputStream dataStream) throws IOException
    {
        mDictionaryId = dataStream.readInt();
        mVocabularyId = dataStream.readUTF();
        mEnglish = dataStream.readUTF();
        mVocab = dataStream.readUTF();
        mRomanization = dataStream.readUTF();
        mPronunciation = dataStream.readUTF();
        mTraditional = dataStream.readUTF();
        mRoot = dataStream.readUTF();
        mWordClass = dataStream.readUTF();
        mGender = dataStream.readUTF();
        mAudioUrl = dataStream.readUTF();
        mAlternativeUrl = dataStream.readUTF();
        int size = dataStream.readInt();
        mLabelIds = new int[size];
        for (int i = 0; i < size; i++)
            mLabelIds[i] = dataStream.readInt();
    }

    /**
     * Android looks up this field by name to rebuild words from a Parcel, including those in a
     * parcelled WordBankState word list.
     */
    public static Parcelable.Creator<WordBankWord> CREATOR = new Parcelable.Creator<WordBankWord>()
    {
        @Override
        public WordBankWord createFromParcel(Parcel parcel) {
            return new WordBankWord(parcel);
        }

        @Override
        public WordBankWord[] newArray(int i) {
            return new WordBankWord[i];
        }
    };

}
