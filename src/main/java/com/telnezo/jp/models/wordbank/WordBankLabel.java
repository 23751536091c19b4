/*
 * Describes a label for grouping word bank words: an id, a name, an ARGB color, a word count, and
 * a kind flag that marks it as an ordinary label or an all-words or no-label pseudo-label. It can
 * be passed between Android components as a Parcelable or saved to and loaded from a binary
 * stream. Both formats write the same five fields in the same order, and each reader must follow
 * that order exactly. Colors are set directly, by palette index, or left at the default.
 */
package com.telnezo.jp.models.wordbank;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class WordBankLabel implements Parcelable {
    /**
     * -1 marks a label that has no id yet.
     */
    private int mId = -1;
    private String mName = "";
    private int mColor = cDefaultColor;
    private int mNumberOfWords = 0;
    /**
     * Expected to be SIMPLE_LABEL, ALL_WORDS_LABEL or NO_LABEL_LABEL, though the setter accepts
     * any int.
     */
    private int mSpecLabel = SIMPLE_LABEL;

    public final static int SIMPLE_LABEL = 0;
    public final static int ALL_WORDS_LABEL = 1;
    public final static int NO_LABEL_LABEL = 2;

    /**
     * ARGB value with alpha 0xff, so the color is fully opaque.
     */
    public final static int cDefaultColor = 0xffe2e2e2;
    /**
     * Palette indexed by setColorByCode. WBLogAddLabel picks a random index below its length.
     */
    public final static int[] cColorCodes = new int[] {
            0xffff5208, 0xffff8d40, 0xffffbf3e, 0xffb3d816, 0xff19bc6e,
            0xff46cece, 0xff008299, 0xff00aced, 0xff0e69cc, 0xff39169b, 0xff78268c,
            0xff768db9, 0xfff44d9d, 0xffe21b39, 0xffb50052
    };

    /**
     * Repeats the same defaults as the field initializers.
     */
    public WordBankLabel() {
        mId = -1;
        mName = "";
        mColor = cDefaultColor;
        mNumberOfWords = 0;
        mSpecLabel = SIMPLE_LABEL;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    /**
     * An out-of-range index, negative or at least the palette length, gives cDefaultColor instead
     * of throwing. With 15 entries, index 15 falls back to the default, while 0 gives the first
     * entry.
     */
    public void setColorByCode(int colorCode)
    {
        if(colorCode < 0 || colorCode >= cColorCodes.length) {
            mColor = cDefaultColor;
            return;
        }

        mColor = cColorCodes[colorCode];
    }

    public int getNumberOfWords() {
        return mNumberOfWords;
    }

    public void setNumberOfWords(int numberOfWords) {
        mNumberOfWords = numberOfWords;
    }

    public int getSpecLabel() {
        return mSpecLabel;
    }

    public void setSpecLabel(int specLabel) {
        mSpecLabel = specLabel;
    }

    /**
     * Android rebuilds labels from a Parcel through this creator, which must be a static field
     * named CREATOR.
     */
    public static Parcelable.Creator<WordBankLabel> CREATOR = new Parcelable.Creator<WordBankLabel>() {

        @Override
        public WordBankLabel createFromParcel(Parcel source) {
            return new WordBankLabel(source);
        }

        @Override
        public WordBankLabel[] newArray(int size) {
            return new WordBankLabel[size];
        }

    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one side without
     * the other shifts every later field.
     */
    public WordBankLabel(Parcel in) {
        mId = in.readInt();
        mName = in.readString();
        mColor = in.readInt();
        mNumberOfWords = in.readInt();
        mSpecLabel = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeInt(mId);
        dest.writeString(mName);
        dest.writeInt(mColor);
        dest.writeInt(mNumberOfWords);
        dest.writeInt(mSpecLabel);
    }

    /**
     * writeUTF stores a two-byte length followed by modified UTF-8. A name that encodes to more
     * than 65535 bytes throws UTFDataFormatException, and a null name throws as well.
     */
    public void writeToStream(DataOutputStream dest) throws IOException{
        dest.writeInt(mId);
        dest.writeUTF(mName);
        dest.writeInt(mColor);
        dest.writeInt(mNumberOfWords);
        dest.writeInt(mSpecLabel);
    }

    /**
     * Overwrites this instance in place and must mirror the field order of writeToStream.
     */
    public void readFromStream(DataInputStream in) throws IOException {
        mId = in.readInt();
        mName = in.readUTF();
        mColor = in.readInt();
        mNumberOfWords = in.readInt();
        mSpecLabel = in.readInt();
    }
}
