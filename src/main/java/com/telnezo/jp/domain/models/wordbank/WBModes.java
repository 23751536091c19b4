/*
 * Integer codes for the modes of a word bank screen, with toStr giving each known code a readable
 * name.
 */
package com.telnezo.jp.domain.models.wordbank;

public class WBModes {
    public final static int MODE_BROWSE = 0;
    public final static int MODE_EDIT = 1;
    public final static int MODE_ADD = 2;
    public final static int MODE_COPY = 3;
    public final static int MODE_MOVE = 4;

    public static String toStr(int mode) {
        switch (mode) {
            case MODE_BROWSE:
                return "BROWSE";
            case MODE_EDIT:
                return "EDIT";
            case MODE_ADD:
                return "ADD";
            case MODE_COPY:
                return "COPY";
            case MODE_MOVE:
                return "MOVE";
            default:
                // An unknown code falls back to its decimal text, so toStr(7) yields "7" rather
                // than throwing.
                return Integer.valueOf(mode).toString();
        }
    }
}
