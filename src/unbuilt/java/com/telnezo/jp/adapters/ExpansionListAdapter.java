/*
 * Flattens a list of expansion entries into list rows. Each entry contributes a title row, a term
 * row, a definition row and one row per sample, with romanization samples left out when
 * romanization is disabled. getCount and getItemFromPos must agree on this layout. Rows whose text
 * has a URL use the audio layout, and the row whose URL equals currentUrl shows the now-playing
 * icon. Tapping such a row records its URL and passes it to the callback. init must run before the
 * list asks for a count.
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
import com.telnezo.jp.models.LessonDetailsExpansion;
import com.telnezo.jp.models.LessonDetailsExpansionSample;
import com.obvefen.obvefen101.R;

import java.util.ArrayList;

public class ExpansionListAdapter extends ArrayAdapter<LessonDetailsExpansion> {

    /**
     * These ids are also stored as view tags to decide whether a recycled view fits;
     * COUNT_OF_VIEW_TYPES matches the three layouts.
     */
    private final int TYPE_TEXT = 0;
    private final int TYPE_TITLE = 1;
    private final int TYPE_AUDIO = 2;
    private final int COUNT_OF_VIEW_TYPES = 3;

    /**
     * Selects the text color only; it is independent of the row layout type.
     */
    private final int TEXT_TYPE_TEXT = 0;
    private final int TEXT_TYPE_ENGLISH = 1;
    private final int TEXT_TYPE_ROMANIZATION = 2;

    private Context context;

	private ArrayList<LessonDetailsExpansion> arrayOfExpansion;

	/**
	 * URL of the last tapped row, used to pick the now-playing icon; cleared by
	 * notifyDataSetChanged(true).
	 */
	private String currentUrl = "";
	private ItemListCallback<String> itemListCallback;

	private boolean romanizationEnabled = true;
	/**
	 * Counted once in init so getCount can subtract these rows when romanization is off.
	 */
	private int romanizationCount = 0;

	@SuppressWarnings("unused")
	public ExpansionListAdapter(Context context, int res) {
		super(context, res);
        this.context = context;
    }

	@SuppressWarnings("unused")
	public void init(ArrayList<LessonDetailsExpansion> arrayOfExpansion, boolean romanizationEnabled) {
		this.arrayOfExpansion = arrayOfExpansion;
		this.romanizationEnabled = romanizationEnabled;

		// Reset so that calling init again does not add to an old total.
		romanizationCount = 0;
		for (int i = 0; i < this.arrayOfExpansion.size(); i++) {
			LessonDetailsExpansion ex = this.arrayOfExpansion.get(i);
			for (int j = 0; j < ex.getArrayOfSamples().size(); j++) {
				if (ex.getSample(j).isRomanization()) {
					romanizationCount++;
				}
			}
		}
	}
	
	@SuppressWarnings("unused")
	public void setListItemCallback(ItemListCallback<String> callback) {
		itemListCallback = callback;
    }

    @SuppressWarnings("unused")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Item item = getItemFromPos(position);
		// A recycled view is reused only when its tag matches the item's type; every view inflated
		// here gets its type as tag.
		if ((convertView == null) || (((Integer)convertView.getTag()).intValue() != item.getType())) {
		    switch (item.getType()) {
		    case TYPE_TEXT:
		    	convertView = LayoutInflater.from(context).inflate(R.layout.expansion_list_item_text, null);
		        break;
		    case TYPE_TITLE:
		    	convertView = LayoutInflater.from(context).inflate(R.layout.list_title_item, null);
		        break;
		    case TYPE_AUDIO:
		    	convertView = LayoutInflater.from(context).inflate(R.layout.expansion_list_item_audio, null);
		        break;
		    default:
		    	convertView = null;
		    	break;
		    }
			if (convertView == null) return null;
			convertView.setTag(Integer.valueOf(item.getType()));
		}
		
		TextView textItem = null;
	    switch (item.getType()) {
	    case TYPE_TEXT:
			textItem = (TextView)convertView.findViewById(R.id.expansionTextItem);
	        break;
	    case TYPE_TITLE:
			textItem = (TextView)convertView.findViewById(R.id.list_item_title_text);
	        break;
	    case TYPE_AUDIO:
	    	textItem = (TextView)convertView.findViewById(R.id.expansionTextItem);
			ImageView iconItem = (ImageView)convertView.findViewById(R.id.expansionAudioItem);
			// An empty currentUrl never highlights, so rows without a URL cannot match it.
			if (StringUtils.isNotEmpty(currentUrl) && currentUrl.equals(item.getUrl())) {
				iconItem.setImageResource(R.drawable.icon_nowplaying_blue);
			} else {
				iconItem.setImageResource(R.drawable.notplaying);
			}
	        break;
	    default:
	    	return null;
	    }
	    
	    switch (item.getTextType()) {
	    case TEXT_TYPE_TEXT:
	    	textItem.setTextColor(context.getResources().getColor(R.color.black));
	    	break;
	    case TEXT_TYPE_ENGLISH:
	    	textItem.setTextColor(context.getResources().getColor(R.color.text_gray));
	    	break;
	    case TEXT_TYPE_ROMANIZATION:
	    	textItem.setTextColor(context.getResources().getColor(R.color.text_green));
	    	break;
	    default:
	    	return null;
	    }
	    
	    textItem.setText(item.getText());
	    
	    convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Rows without a URL ignore taps. The new currentUrl shows only when rows are next
				// redrawn.
				if (StringUtils.isNotEmpty(item.getUrl())) {
					currentUrl = item.getUrl();
					itemListCallback.onClick(item.getUrl());
				}
			}
		});
		return convertView;
	}

    public void notifyDataSetChanged(boolean clear) {
    	// With clear true the now-playing highlight is dropped before the redraw.
    	if (clear) currentUrl = "";
    	super.notifyDataSetChanged();
    }

    /**
     * Walks the entries, advancing posAvailable once per row until it reaches position. Example:
     * entry A with two samples, then B, gives title A at 0, term 1, definition 2, samples 3 and 4,
     * and title B at 5.
     */
    private Item getItemFromPos(int position) {
		Item item = new Item();
		int position2 = 0;
		int posAvailable = 0;
		for (int i = 0; i < arrayOfExpansion.size(); i++) {
			LessonDetailsExpansion ex = arrayOfExpansion.get(i);
			// The title row reuses the term's text but has no URL, so it is never an audio row.
			if (posAvailable == position) {
				item.setText(ex.getTerm().getText());
				item.setUrl("");
				item.setType(TYPE_TITLE);
				item.setTextType(TEXT_TYPE_TEXT);
				break;
			} else {
				posAvailable++;
			}

			if (posAvailable == position) {
				item.setText(ex.getTerm().getText());
				item.setUrl(ex.getTerm().getUrl());
				if (StringUtils.isEmpty(item.getUrl())) {
					item.setType(TYPE_TEXT);
				} else {
					item.setType(TYPE_AUDIO);
				}
				item.setTextType(TEXT_TYPE_TEXT);
				break;
			} else {
				posAvailable++;
			}

			if (posAvailable == position) {
				item.setText(ex.getDefinition().getText());
				item.setUrl(ex.getDefinition().getUrl());
				if (StringUtils.isEmpty(item.getUrl())) {
					item.setType(TYPE_TEXT);
				} else {
					item.setType(TYPE_AUDIO);
				}
				item.setTextType(TEXT_TYPE_TEXT);
				break;
			} else {
				posAvailable++;
			}

			for (int j = 0; j < ex.getArrayOfSamples().size(); j++) {
				LessonDetailsExpansionSample sample = ex.getSample(j);
				// Skipped romanization samples consume no position, matching the subtraction in
				// getCount.
				if (sample.isRomanization() && !romanizationEnabled) continue;
				if (posAvailable == position) {
					item.setText(sample.getText());
					item.setUrl(sample.getUrl());
					if (StringUtils.isEmpty(item.getUrl())) {
						item.setType(TYPE_TEXT);
					} else {
						item.setType(TYPE_AUDIO);
					}
					if (sample.isEnglish()) {
						item.setTextType(TEXT_TYPE_ENGLISH);
					} else if (sample.isRomanization()) {
						item.setTextType(TEXT_TYPE_ROMANIZATION);
					} else {
						item.setTextType(TEXT_TYPE_TEXT);
					}
					// A sample row always sits at position 3 or more, so a nonzero position2
					// reliably signals a match and breaks the outer loop.
					position2 = position;
					break;
				} else {
		            posAvailable++;
		        }
			}
			
			if (position2 > 0) {
				break;
			}
		}
    	// A position past all rows returns the default Item: text type, empty text and no URL.
    	return item;
    }
    
	@Override
	public int getCount() {
		int count = 0;
		for (int i = 0; i < arrayOfExpansion.size(); i++) {
			LessonDetailsExpansion ex = arrayOfExpansion.get(i);
			// Three fixed rows per entry plus every sample. Example: two entries with 2 and 1
			// samples, one of them romanization, and romanization off, give 3+2+3+1-1 = 8.
			count += 3;
			count += ex.getArrayOfSamples().size();
		}
		if (!romanizationEnabled) {
			count -= romanizationCount;
		}
		return count;
	}
	
	@Override
	public int getViewTypeCount() {
		return COUNT_OF_VIEW_TYPES;
	}

	private class Item {
		
		private String url = "";
		private String text = "";
		private int type = 0;
		private int textType = 0;

		public String getUrl() {
			// A null URL is turned into an empty string so the isEmpty and equals checks in the
			// adapter work.
			if (url == null) url = "";
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}
		
		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public int getTextType() {
			return textType;
		}

		public void setTextType(int textType) {
			this.textType = textType;
		}
		
	}
}
