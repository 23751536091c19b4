/*
 * Holds a word bank as a list of words, a list of labels and five feature flags. It keeps each
 * label's word count in step as words are added, labeled, unlabeled or deleted. Words are matched
 * by dictionary id and labels by id, each through a linear scan of its list. addLabel keeps the
 * count the label already carries, and deleteLabel strips the label's id from every word. The
 * state goes through an Android Parcel or a binary data stream, each writing flags, then words,
 * then labels, in the order its reader expects.
 */
package com.telnezo.jp.models.wordbank;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class WordBankState implements Parcelable {

    private boolean mHasKana;
    private boolean mHasSimplified;
    private boolean mHasRoot;
    private boolean mHasRomanizaton;
    private boolean mHasGender;
    /**
     * addWord keeps dictionary ids unique here; the order is the order words were added, or the
     * stored order after readFromStream.
     */
    private ArrayList<WordBankWord> mWords;
    /**
     * addLabel keeps ids unique and re-sorts the list by name ignoring case; deleteLabel keeps the
     * remaining order.
     */
    private ArrayList<WordBankLabel> mLabels;

    public WordBankState()
    {
        mHasKana = false;
        mHasSimplified = false;
        mHasRoot = false;
        mHasRomanizaton = false;
        mHasGender = false;
        mWords = new ArrayList<>();
        mLabels = new ArrayList<>();
    }

    /**
     * Reads in the exact order writeToParcel writes: five flags stored as ints, where non-zero
     * means true, then the word list, then the label list. The class loaders let the parcel find
     * each element's CREATOR.
     */
    public WordBankState(Parcel parcel)
    {
        mHasKana = parcel.readInt() != 0;
        mHasSimplified = parcel.readInt() != 0;
        mHasRoot = parcel.readInt() != 0;
        mHasRomanizaton = parcel.readInt() != 0;
        mHasGender = parcel.readInt() != 0;
        mWords = parcel.readArrayList(WordBankWord.class.getClassLoader());
        mLabels = parcel.readArrayList(WordBankLabel.class.getClassLoader());
    }

    public boolean hasKana()
    {
        return mHasKana;
    }

    public void setHasKana(boolean hasKana)
    {
        mHasKana = hasKana;
    }

    public boolean hasSimplified()
    {
        return mHasSimplified;
    }

    public void setHasSimplified(boolean hasSimplified)
    {
        mHasSimplified = hasSimplified;
    }

    public boolean hasRoot()
    {
        return mHasRoot;
    }

    public void setHasRoot(boolean hasRoot)
    {
        mHasRoot = hasRoot;
    }

    public boolean hasRomanizaton()
    {
        return mHasRomanizaton;
    }

    public void setHasRomanizaton(boolean hasRomanizaton)
    {
        mHasRomanizaton = hasRomanizaton;
    }

    public boolean hasGender()
    {
        return mHasGender;
    }

    public void setHasGender(boolean hasGender)
    {
        mHasGender = hasGender;
    }

    /**
     * Returns the live list, so words added or removed through it skip the label count updates
     * done by addWord and deleteWord.
     */
    public ArrayList<WordBankWord> getWords()
    {
        return mWords;
    }

    /**
     * Returns false and changes nothing when a word with the same dictionary id is already
     * present. With updateLabelCounts true, each label whose id the word already carries gains
     * one; with false, counts are left as they are.
     */
    public boolean addWord(WordBankWord word, boolean updateLabelCounts)
    {
        boolean exists = false;
        for (int i = 0; i < mWords.size(); i++)
            if (mWords.get(i).getDictionaryId() == word.getDictionaryId())
            {
                exists = true;
                break;
            }
        if (exists) return false;
        if (updateLabelCounts)
        {
            for (int i = 0; i < mLabels.size(); i++)
            {
                WordBankLabel label = mLabels.get(i);
                if (word.hasLabelId(label.getId()))
                    label.setNumberOfWords(label.getNumberOfWords() + 1);
            }
        }
        mWords.add(word);
        return true;
    }

    /**
     * Finds the word by dictionary id and adds the label id to it. The matching label's count
     * rises only when the id was new on the word, so labeling the same word twice counts once.
     * Returns false if the word is missing or already had the label.
     */
    public boolean labelWord(int dictionaryId, int labelId)
    {
        WordBankWord word = null;
        for (int i = 0; i < mWords.size(); i++)
            if (mWords.get(i).getDictionaryId() == dictionaryId)
            {
                word = mWords.get(i);
                break;
            }
        if (word == null) return false;
        boolean labeled = word.addLabelId(labelId);
        if (labeled)
        {
            for (int i = 0; i < mLabels.size(); i++)
            {
                WordBankLabel label = mLabels.get(i);
                if (label.getId() == labelId)
                    label.setNumberOfWords(label.getNumberOfWords() + 1);
            }
        }
        return labeled;
    }

    /**
     * Lowers the count of each label the word carries before removing the word, so each count
     * stays equal to the number of words bearing that label. Returns false when no word has the
     * id.
     */
    public boolean deleteWord(int dictionaryId)
    {
        int index = -1;
        for (int i = 0; i < mWords.size(); i++)
            if (mWords.get(i).getDictionaryId() == dictionaryId)
            {
                index = i;
                break;
            }
        if (index < 0) return false;
        for (int i = 0; i < mLabels.size(); i++)
        {
            WordBankLabel label = mLabels.get(i);
            // The word must still be in the list at this point; removing it first would shift the
            // index onto another word or past the end.
            if (mWords.get(index).hasLabelId(label.getId()))
                label.setNumberOfWords(label.getNumberOfWords() - 1);
        }
        mWords.remove(index);
        return true;
    }

    /**
     * Mirrors labelWord: the label's count drops only when the id was actually present on the
     * word, and false comes back when the word is missing or lacked the label.
     */
    public boolean unlabelWord(int dictionaryId, int labelId)
    {
        WordBankWord word = null;
        for (int i = 0; i < mWords.size(); i++)
            if (mWords.get(i).getDictionaryId() == dictionaryId)
            {
                word = mWords.get(i);
                break;
            }
        if (word == null) return false;
        boolean unlabeled = word.deleteLabelId(labelId);
        if (unlabeled)
        {
            for (int i = 0; i < mLabels.size(); i++)
            {
                WordBankLabel label = mLabels.get(i);
                if (label.getId() == labelId)
                    label.setNumberOfWords(label.getNumberOfWords() - 1);
            }
        }
        return unlabeled;
    }

    public WordBankWord getWordById(int dictionaryId)
    {
        for (int i = 0; i < mWords.size(); i++)
        {
            WordBankWord word = mWords.get(i);
            if (word.getDictionaryId() == dictionaryId)
                return word;
        }
        return null;
    }

    /**
     * Returns the live list; adding to it directly skips the duplicate check and the name sort.
     */
    public ArrayList<WordBankLabel> getLabels()
    {
        return mLabels;
    }

    /**
     * Rejects a duplicate id with false. After adding, it sorts the whole list by name ignoring
     * case, so labels b and C plus a new a end up as a, b, C. A null name makes the comparison
     * throw.
     */
    public boolean addLabel(WordBankLabel label)
    {
        boolean exists = false;
        for (int i = 0; i < mLabels.size(); i++)
            if (mLabels.get(i).getId() == label.getId())
            {
                exists = true;
                break;
            }
        if (exists) return false;
        mLabels.add(label);
        Collections.sort(mLabels, new Comparator<WordBankLabel>() {
            @Override
            public int compare(WordBankLabel label, WordBankLabel other) {
                return label.getName().compareToIgnoreCase(other.getName());
            }
        });
        return true;
    }

    /**
     * Removes the label id from every word first, then the label itself, so no word keeps an id
     * whose label is gone. Returns false when no label has the id.
     */
    public boolean deleteLabel(int labelId)
    {
        int index = -1;
        for (int i = 0; i < mLabels.size(); i++)
            if (mLabels.get(i).getId() == labelId)
            {
                index = i;
                break;
            }
        if (index < 0) return false;
        for (int i = 0; i < mWords.size(); i++)
            mWords.get(i).deleteLabelId(labelId);
        mLabels.remove(index);
        return true;
    }

    public WordBankLabel getLabelById(int labelId)
    {
        for (int i = 0; i < mLabels.size(); i++)
        {
            WordBankLabel label = mLabels.get(i);
            if (label.getId() == labelId)
                return label;
        }
        return null;
    }

    /**
     * The flags play no part; only the two lists decide emptiness.
     */
    public boolean isEmpty()
    {
        return (mWords.size() == 0) && (mLabels.size() == 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Booleans go out as 1 or 0, which the Parcel constructor turns back into flags.
        parcel.writeInt((mHasKana) ? 1 : 0);
        parcel.writeInt((mHasSimplified) ? 1 : 0);
        parcel.writeInt((mHasRoot) ? 1 : 0);
        parcel.writeInt((mHasRomanizaton) ? 1 : 0);
        parcel.writeInt((mHasGender) ? 1 : 0);
        parcel.writeList(mWords);
        parcel.writeList(mLabels);
    }

    /**
     * Layout: five booleans, the word count and then each word, then the label count and then each
     * label. readFromStream reads the same sequence.
     */
    public void writeToStream(DataOutputStream dataStream) throws IOException
    {
        dataStream.writeBoolean(mHasKana);
        dataStream.writeBoolean(mHasSimplified);
        dataStream.writeBoolean(mHasRoot);
        dataStream.writeBoolean(mHasRomanizaton);
        dataStream.writeBoolean(mHasGender);
        dataStream.writeInt(mWords.size());
        for (int i = 0; i < mWords.size(); i++)
            mWords.get(i).writeToStream(dataStream);
        dataStream.writeInt(mLabels.size());
        for (int i = 0; i < mLabels.size(); i++)
            mLabels.get(i).writeToStream(dataStream);
    }

    public void readFromStream(DataInputStream dataStream) throws IOException
    {
        mHasKana = dataStream.readBoolean();
        mHasSimplified = dataStream.readBoolean();
        mHasRoot = dataStream.readBoolean();
        mHasRomanizaton = dataStream.readBoolean();
        mHasGender = dataStream.readBoolean();
        int size = dataStream.readInt();
        // New lists replace the old ones instead of being appended to, so earlier state is
        // dropped. A negative size makes the ArrayList constructor throw IllegalArgumentException.
        mWords = new ArrayList<>(size);
        for (int i = 0; i < size; i++)
        {
            WordBankWord word = new WordBankWord();
            word.readFromStream(dataStream);
            mWords.add(word);
        }
        size = dataStream.readInt();
        mLabels = new ArrayList<>(size);
        for (int i = 0; i < size; i++)
        {
            WordBankLabel label = new WordBankLabel();
            label.readFromStream(dataStream);
            mLabels.add(label);
        }
    }

    /**
     * Android looks up this field by name to rebuild the state from a Parcel.
     */
    public static Parcelable.Creator<WordBankState> CREATOR = new Parcelable.Creator<WordBankState>()
    {

        @Override
        public WordBankState createFromParcel(Parcel parcel) {
            return new WordBankState(parcel);
        }

        @Override
        public WordBankState[] newArray(int i) {
            return new WordBankState[i];
        }
    };
}
