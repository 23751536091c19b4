/*
 * Shows transcript lines in two row layouts. A line with no URL, or with both a URL and a dictor
 * value, uses the item layout; a line with a URL but no dictor uses the audio layout. Each
 * layout's int type is stored as the row's tag, so a recycled view is reused only when its tag
 * matches the type needed. Tapping a row with a URL records it as playingUrl and passes it to the
 * callback. Rows matching playingUrl show the now-playing icon on the next redraw, and
 * notifyDataSetChanged(true) clears the mark.
 */
package com.telnezo.jp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvazo.utils.StringUtils;
import com.telnezo.jp.callbacks.ItemListCallback;
import com.telnezo.jp.models.LessonDetailsTranscriptLine;
import com.obvefen.obvefen101.R;

import java.util.ArrayList;

public class LineByLineAdapter extends ArrayAdapter<LessonDetailsTranscriptLine> {
	private Context context;
	private ArrayList<LessonDetailsTranscriptLine> arrayOfData;
	private final int TYPE_ITEM = 0;
	private final int TYPE_AUDIO = 1;
	private final int COUNT_OF_VIEW_TYPES = 2;

	private ItemListCallback<String> callback;
	
	/**
	 * Empty means nothing is playing. Compared against each line's URL whenever rows are bound.
	 */
	private String playingUrl = "";  

	public LineByLineAdapter(Context context, int textViewResourceId) {
		super(context, textViewResourceId);
		this.context = context;
	}

	public void init(ArrayList<LessonDetailsTranscriptLine> arrayOfData) {
		this.arrayOfData = arrayOfData;
	}
	
	public void setCallback(ItemListCallback<String> callback) {
		this.callback = callback;
	}

	public int getCount() {
		return arrayOfData.size();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		LessonDetailsTranscriptLine item = arrayOfData.get(position);
		int currentType = getTypeFromLine(item);
		// Views built here always get an Integer tag holding their type. A mismatch inflates the
		// right layout instead of binding into the wrong one.
		if (convertView == null || (Integer) convertView.getTag() != currentType) {
			switch (currentType) {
			case TYPE_ITEM:
				convertView = LayoutInflater.from(context).inflate(R.layout.line_by_line_item, null);
				break;
				
			case TYPE_AUDIO: 
				convertView = LayoutInflater.from(context).inflate(R.layout.expansion_list_item_audio, null);
				break;

			default:
				convertView = null;
				break;
			}
			if (convertView == null) {
				return null;
			}
			convertView.setTag(currentType);
		}
		switch (currentType) {
		case TYPE_ITEM:
			ImageView imageView = (ImageView) convertView.findViewById(R.id.lineByLineAudioImage);
			TextView lineText1 = (TextView) convertView.findViewById(R.id.lineText1);
			TextView lineText2 = (TextView) convertView.findViewById(R.id.lineText2);
			
			//Text-only line without audio
			if (StringUtils.isEmpty(item.getUrl())) {
				imageView.setVisibility(View.GONE);
				lineText2.setVisibility(View.GONE);
				lineText1.setText(item.getWord());
				
				break;
			}
			
			imageView.setVisibility(View.VISIBLE);
			lineText2.setVisibility(View.VISIBLE);
			lineText1.setText(item.getWord());
			lineText2.setText(item.getDictor());
			// The isNotEmpty guard keeps an empty playingUrl from matching anything. When
			// playingUrl equals this line's URL, the row gets the now-playing icon and every other
			// audio row gets the not-playing one.
			if (StringUtils.isNotEmpty(playingUrl) && item.getUrl().equals(playingUrl)) {
				imageView.setImageResource(R.drawable.icon_nowplaying_blue);
			} else {
				imageView.setImageResource(R.drawable.notplaying);
			}
			
			break;
			
		case TYPE_AUDIO:
			TextView expansionText = (TextView) convertView.findViewById(R.id.expansionTextItem);
			ImageView expansionAudio = (ImageView) convertView.findViewById(R.id.expansionAudioItem);
			expansionText.setText(item.getWord());
			if (StringUtils.isNotEmpty(playingUrl) && item.getUrl().equals(playingUrl)) {
				expansionAudio.setImageResource(R.drawable.icon_nowplaying_blue);
			} else {
				expansionAudio.setImageResource(R.drawable.notplaying);
			}
			
			break;

		default:
			return null;

		}

		// Reattached on every bind so it captures the current item, not the one a recycled row
		// showed before.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				//Text-only lines have nothing to play
				if (StringUtils.isNotEmpty(item.getUrl())) {
					playingUrl = item.getUrl();
					callback.onClick(item.getUrl());
				}
			}
		});

		return convertView;
	}
	
	/**
	 * Pass true when playback ends so no row keeps the now-playing icon; false only redraws.
	 */
	public void notifyDataSetChanged(boolean resetPlayingUrl){
		if (resetPlayingUrl) {
			this.playingUrl = "";
		}
		super.notifyDataSetChanged();
	}
	
	@Override
	public int getViewTypeCount() {		
		return COUNT_OF_VIEW_TYPES;
	}

	/**
	 * A URL alone decides nothing; it is the URL combined with an empty dictor that selects the
	 * audio layout.
	 */
	private int getTypeFromLine(LessonDetailsTranscriptLine line) {
		if (StringUtils.isEmpty(line.getUrl())) {
			return TYPE_ITEM;
		} else if (StringUtils.isEmpty(line.getDictor())) {
			return TYPE_AUDIO;
		} else {
			return TYPE_ITEM;
		}		
	}
}
