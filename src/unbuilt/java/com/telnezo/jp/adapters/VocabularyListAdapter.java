/*
 * Shows word-bank words as rows whose first line is built as HTML: the word, then bracketed
 * traditional and pronunciation forms when kana display is on, then the romanization when romaji
 * display is on, each in its own font color. The add icon sends the word to the callback's onAdd.
 * Tapping a row that has an audio URL records that URL as current and calls onClick. Rows whose
 * audio URL equals the current URL show the now-playing icon on redraw, and
 * notifyDataSetChanged(true) clears the mark. initList must be called before display.
 */
package com.telnezo.jp.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvazo.utils.StringUtils;
import com.telnezo.jp.models.wordbank.WordBankWord;
import com.obvefen.obvefen101.R;

import java.util.ArrayList;

public class VocabularyListAdapter extends ArrayAdapter<WordBankWord> {
	
	public interface VocabularyListCallback {
		void onAdd(WordBankWord currentItem);
		void onClick(WordBankWord currentItem);
	}
	
	private Context mContext;
	private ArrayList<WordBankWord> mArrayOfVocabularies;
	private boolean mKanaNeeded;
	private boolean mRomajiNeeded;
	private VocabularyListCallback mItemListCallback;
	
	/**
	 * Empty means no word is marked as playing.
	 */
	private String mCurrentUrl = "";

	public VocabularyListAdapter(Context context, int textViewResourceId) {
		super(context, textViewResourceId);
		mContext = context;
	}

	public void initList(ArrayList<WordBankWord> arrayOfVoc, boolean kanaNeeded, 
			boolean romajiNeeded, VocabularyListCallback listCallback) {
		mArrayOfVocabularies = arrayOfVoc;
		mKanaNeeded = kanaNeeded;
		mRomajiNeeded = romajiNeeded;
		mItemListCallback = listCallback;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.vocabulary_list_item, null);
			if (convertView == null) {
				return null;
			}
		}

		final WordBankWord currentItem = mArrayOfVocabularies.get(position);
		
		// Each extra part is appended only when its field is non-empty, so missing forms leave no
		// empty brackets. For example, with kana on, romaji off and both forms set, the line is
		// the word followed by both bracketed forms, each after a non-breaking space.
		String vocabHTML = "<font color=#000000>" + currentItem.getVocab() + " </font>";
		if (mKanaNeeded && StringUtils.isNotEmpty(currentItem.getTraditional())) {
			vocabHTML = vocabHTML + "&nbsp;<font color=#bb0000>[" + currentItem.getTraditional() + "] </font>";
		} 
		
		if (mKanaNeeded && StringUtils.isNotEmpty(currentItem.getPronunciation())) {
			vocabHTML = vocabHTML + "&nbsp;<font color=#bb0000>[" + currentItem.getPronunciation() + "] </font>";
		} 
		
		if (mRomajiNeeded && StringUtils.isNotEmpty(currentItem.getRomanization())) {
			vocabHTML = vocabHTML + "&nbsp;&nbsp;<font color=#00bb00>" + currentItem.getRomanization() + " </font>";
		} 
		
		TextView vocabView = (TextView) convertView.findViewById(R.id.termText);
		TextView defView = (TextView) convertView.findViewById(R.id.definitionText);
		ImageView audioView = (ImageView) convertView.findViewById(R.id.playVocAudio);
		ImageView addView = (ImageView) convertView.findViewById(R.id.wb_add_word);
		
		vocabView.setText(Html.fromHtml(vocabHTML));
		defView.setText(currentItem.getEnglish());
		// Rebound on every call so a recycled row adds the word it now shows.
		addView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mItemListCallback.onAdd(currentItem);
			}
		});
		
		// A word without audio clears the icon, which also removes a playing icon left on a
		// recycled row.
		if (StringUtils.isEmpty(currentItem.getAudioUrl())) {
			audioView.setImageDrawable(null);
		} else if (StringUtils.isNotEmpty(mCurrentUrl) && mCurrentUrl.equals(currentItem.getAudioUrl())) {
			audioView.setImageResource(R.drawable.icon_nowplaying_blue);
		} else {
			audioView.setImageResource(R.drawable.notplaying);
		}
		
		// Taps on words without audio do nothing. Otherwise the URL is stored before the callback
		// runs, so any redraw from then on marks this row as playing.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (StringUtils.isNotEmpty(currentItem.getAudioUrl())) {
					mCurrentUrl = currentItem.getAudioUrl();
					mItemListCallback.onClick(currentItem);
				}
			}
		});

		return convertView;
	}

	/**
	 * Pass true when playback stops so no row keeps the playing icon; false only redraws.
	 */
	public void notifyDataSetChanged(boolean resetPlayingUrl){
		if (resetPlayingUrl) {
			mCurrentUrl = "";
		}
		super.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return mArrayOfVocabularies.size();
	}
}
