/*
 * Saves and loads a WordBankState as a binary file named wordbank.dat. The file lives in a
 * directory built from the app's external files directory plus a caller-given postfix. The state
 * object writes and reads its own fields through the Data streams, so a save and its matching load
 * must use the same postfix.
 */
package com.telnezo.jp.accessors;

import android.content.Context;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.telnezo.jp.MainLogic;
import com.telnezo.jp.models.wordbank.WordBankState;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import roboguice.util.Ln;

@Singleton
public class FileWordBankAccessor {

    private final String WB_FILENAME = "wordbank.dat";
    @Inject
    private MainLogic mainLogic;
    @Inject
    private Context context;

    /**
     * Synchronized so that concurrent saves on this singleton run one at a time; loads take no
     * lock.
     */
    public synchronized boolean saveWordBankState(WordBankState state, String postfix) {
        String path = this.getDataDirectory(postfix);

        File dir = new File(path);
        // The results of mkdirs and createNewFile are ignored; FileOutputStream then truncates an
        // existing file, so each save replaces the old content.
        dir.mkdirs();
        File file = new File(dir, WB_FILENAME);
        try {
            Ln.i("Trying to save WordBankState to " + file.getAbsolutePath());
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            DataOutputStream dos = new DataOutputStream(fos);
            try {
                state.writeToStream(dos);
                Ln.i("WordBankState saved to file.");
            } finally {
                dos.close();
                fos.close();
            }
            return true;
        } catch (IOException e) {
            Ln.e(e, "saveWordBankState I/O error: ");
            return false;
        }
    }

    public WordBankState loadWordBankState(String postfix) {
        String path = this.getDataDirectory(postfix);
        File file = new File(path, WB_FILENAME);
        try {
            Ln.i("Trying to load WordBankState from " + file.getAbsolutePath());
            FileInputStream fis = new FileInputStream(file);
            DataInputStream dis = new DataInputStream(fis);
            try {
                WordBankState wbState = new WordBankState();
                wbState.readFromStream(dis);
                Ln.i("WordBankState read from file.");
                return wbState;
            } finally {
                dis.close();
                fis.close();
            }
        } catch (IOException e) {
            // A missing file raises FileNotFoundException, which is an IOException, so a load
            // before any save returns null.
            Ln.e(e, "loadWordBankState I/O error: ");
            return null;
        }
    }

    private String getDataDirectory(String postfix) {
        String path = "";
        try {
            // The postfix is appended with no separator, so it must start with one to name a
            // subdirectory, e.g. "/user1". If no external directory is available, the
            // NullPointerException is caught and the path stays empty.
            path = context.getExternalFilesDir(null).getAbsolutePath() + postfix;
        } catch (NullPointerException e) {
        }
        return path;
    }

}
