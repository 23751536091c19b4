/*
 * Shows word bank words in rows of one layout, each with the word, optional kana and romaji as
 * colored HTML, and its English meaning. initList supplies the words, mode, display flags and
 * callback, and resets a flag array that lines up with the words by position. initList must run
 * before the list is shown because getCount reads the word list. In mode 0 a row click records the
 * word's audio URL and passes the word to onClick. In other modes a click flips that row's flag
 * and reports it through onSelect, and the query and selectAllWords methods read or write the same
 * flags.
 */
package com.telnezo.jp.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvazo.utils.StringUtils;
import com.telnezo.jp.callbacks.ItemListSelectableCallback;
import com.telnezo.jp.models.wordbank.WordBankWord;
import com.obvefen.obvefen101.R;

import java.util.ArrayList;

/**
 * Adapter for the word bank word list.
 * In mode 0 each item shows an audio icon and a click plays the word's audio;
 * in any other mode each item shows a check box and a click toggles its selection.
 */
public class WordBankWordListAdapter extends ArrayAdapter<WordBankWord> {

    private ArrayList<WordBankWord> mArrayOfWords;
    private boolean mKanaNeeded;
    private boolean mRomajiNeeded;
    private ItemListSelectableCallback<WordBankWord> mItemListCallback;
    /**
     * Audio URL of the word last clicked in mode 0; a row whose URL equals it gets the now-playing
     * icon, and the starting empty value marks no row.
     */
    private String mCurrentUrl = "";
    private Context mContext;
    /**
     * One check flag per word, matched to mArrayOfWords by index; null until initList runs.
     */
    private boolean[] mCheckedWords;
    private int mMode = 0;

    public WordBankWordListAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        mContext = context;
        mCheckedWords = null;
    }

    public void initList(ArrayList<WordBankWord> arrayOfWords,
                         int mode,
                         boolean kanaNeeded,
                         boolean romajiNeeded,
                         ItemListSelectableCallback<WordBankWord> callback) {
        mArrayOfWords = arrayOfWords;
        mKanaNeeded = kanaNeeded;
        mRomajiNeeded = romajiNeeded;
        mItemListCallback = callback;
        mMode = mode;

        // Each new list resets the selection, so flags from an earlier list never carry over to
        // the new positions.
        mCheckedWords = new boolean[mArrayOfWords.size()];
        for (int i = 0; i < mArrayOfWords.size(); i ++)
            mCheckedWords[i] = false;
    }

    @Override
    public int getViewTypeCount() {
        // Every row uses the single wb_word_list_item layout, so any recycled view can be reused
        // for any position.
        return 1;
    }

    @Override
    public View getView(final int curPos, View convertView, ViewGroup parent) {
        // A recycled row keeps its old visibility and click listener, so both mode branches below
        // set them again for every row.
        View v = convertView;

        /**
         * Will load view
         */
        if (v == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            v = inflater.inflate(R.layout.wb_word_list_item, null);
            if (v == null)
                return null;
        }

        /**
         * Get word details
         */
        final WordBankWord currentWord = mArrayOfWords.get(curPos);

        // Example: vocab V, pronunciation P and romaji R, with kana and romaji needed and an empty
        // traditional form, gives V in black, then [P] in red, then R in green; empty parts are
        // left out.
        String wordHTML;
        wordHTML = "<font color=#000000>";
        wordHTML = wordHTML + currentWord.getVocab() + " </font>";

        if (mKanaNeeded && StringUtils.isNotEmpty(currentWord.getTraditional())) {
            wordHTML = wordHTML + "&nbsp;<font color=#bb0000>[" + currentWord.getTraditional() + "] </font>";
        }

        if (mKanaNeeded && StringUtils.isNotEmpty(currentWord.getPronunciation())) {
            wordHTML = wordHTML + "&nbsp;<font color=#bb0000>[" + currentWord.getPronunciation() + "] </font>";
        }

        if (mRomajiNeeded && StringUtils.isNotEmpty(currentWord.getRomanization())) {
            wordHTML = wordHTML + "&nbsp;&nbsp;<font color=#00bb00>" + currentWord.getRomanization() + " </font>";
        }

        /**
         * Find view objects
         */
        TextView vocabText = ((TextView)v.findViewById(R.id.vocabText));
        TextView englishText = ((TextView)v.findViewById(R.id.englishText));
        ImageView wbAudioIcon = ((ImageView) v.findViewById(R.id.playWBAudio));
        final CheckBox checkBox = (CheckBox)v.findViewById(R.id.wb_words_checkbox);

        /**
         * Will setup view objects
         */
        vocabText.setText(Html.fromHtml(wordHTML));
        englishText.setText(currentWord.getEnglish());
        if (mMode == 0) {
            /**
             * 0 Default mode. With icon
             */
            wbAudioIcon.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.GONE);

            // A word without an audio URL gets no icon at all, whatever mCurrentUrl holds.
            if (StringUtils.isEmpty(currentWord.getAudioUrl())){
                wbAudioIcon.setImageDrawable(null);
            }
            else if (StringUtils.isNotEmpty(mCurrentUrl) && mCurrentUrl.equals(currentWord.getAudioUrl())){
                wbAudioIcon.setImageResource(R.drawable.icon_nowplaying_blue);

            }
            else{
                wbAudioIcon.setImageResource(R.drawable.notplaying);
            }

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isNotEmpty(currentWord.getAudioUrl())){
                        // The URL is stored before the callback, but icons change only when the
                        // list is redrawn, for example through notifyDataSetChanged(false).
                        mCurrentUrl = currentWord.getAudioUrl();
                        mItemListCallback.onClick(currentWord);
                    }
                }
            });
        }
        else {
            /**
             * Selectable with check box
             */
            wbAudioIcon.setVisibility(View.GONE);
            checkBox.setVisibility(View.VISIBLE);
            if (curPos >= 0 && curPos < mCheckedWords.length && mCheckedWords[curPos])
                checkBox.setChecked(true);
            else
                checkBox.setChecked(false);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (curPos >= 0 && curPos < mCheckedWords.length) {
                        // The box is updated directly so the row shows the new state without a
                        // redraw, and the owner then gets the position and the new state.
                        mCheckedWords[curPos] = !mCheckedWords[curPos];
                        checkBox.setChecked(mCheckedWords[curPos]);
                        mItemListCallback.onSelect(curPos, mCheckedWords[curPos]);
                    }
                }
            });
        }
        return v;
    }

    /**
     * With clearUrl true the now-playing mark is dropped, so after the redraw every row with audio
     * shows the not-playing icon.
     */
    public void notifyDataSetChanged(boolean clearUrl) {
        if (clearUrl){
            mCurrentUrl = "";
        }
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Requires initList to have run, since mArrayOfWords starts out null.
        return mArrayOfWords.size();
    }

    /**
     * Collects the dictionary ids of the words whose flag equals state, in list order, so false
     * gives the unselected words; the list is empty if initList never ran.
     */
    public ArrayList<Integer> getCheckedWordsIds(boolean state) {
        ArrayList<Integer> result = new ArrayList<Integer>();
        if (mCheckedWords != null) {
            for (int i = 0; i < mCheckedWords.length; i ++)
                if (mCheckedWords[i] == state)
                    result.add(mArrayOfWords.get(i).getDictionaryId());
        }
        return result;
    }

    public ArrayList<WordBankWord> getCheckedWords(boolean state) {
        ArrayList<WordBankWord> result = new ArrayList<WordBankWord>();
        if (mCheckedWords != null) {
            for (int i = 0; i < mCheckedWords.length; i ++)
                if (mCheckedWords[i] == state)
                    result.add(mArrayOfWords.get(i));
        }
        return result;
    }

    /**
     * Stops at the first flag equal to state; an empty list gives false for either state.
     */
    public boolean anyWordsChecked(boolean state) {
        boolean result = false;
        if (mCheckedWords != null) {
            for (int i = 0; i < mCheckedWords.length; i ++)
                if (mCheckedWords[i] == state) {
                    result = true;
                    break;
                }
        }
        return result;
    }

    /**
     * Calls the base notifyDataSetChanged, so mCurrentUrl is kept while the rows redraw with the
     * new check states.
     */
    public void selectAllWords(boolean state) {
        if (mCheckedWords != null) {
            for (int i = 0; i < mCheckedWords.length; i ++)
                mCheckedWords[i] = state;
            super.notifyDataSetChanged();
        }
    }

    /**
     * An empty list counts as all selected because no flag is false.
     */
    public boolean isAllSelected() {
        for (int i = 0; i < mCheckedWords.length; i ++)
            if (mCheckedWords[i] == false)
                return false;
        return true;
    }
}
