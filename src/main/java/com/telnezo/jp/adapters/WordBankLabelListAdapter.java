/*
 * Backs a list of word-bank labels in one of two modes chosen in initList. In mode 0 (browser),
 * tapping a row hands its label to the callback's onClick. In mode 1 (multi-select), tapping
 * toggles a per-row flag in mCheckedLabels and reports the position and new state through
 * onSelect. The flags sit in a boolean array parallel to the label list, so they outlive view
 * recycling and are read back by getCheckedLabels, selectAllLabels and isAllSelected. initList
 * must run before the list is shown, because getCount and getView read the label list it sets.
 */
package com.telnezo.jp.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnezo.jp.callbacks.ItemListSelectableCallback;
import com.telnezo.jp.models.wordbank.WordBankLabel;
import com.obvefen.obvefen101.R;

import java.util.ArrayList;

public class WordBankLabelListAdapter extends ArrayAdapter<WordBankLabel> {
	
	private Context mContext;
	private ArrayList<WordBankLabel> mArrayOfLabels;
	private ItemListSelectableCallback<WordBankLabel> mItemListCallback;
	/**
	 * Any value other than 0 or 1 hides the word count, the checkbox and the next button, and its
	 * rows still use the onClick path.
	 */
	private int mMode = 0; //0 for Label view +, 1 for Label view Checkboxes 
	private boolean[] mCheckedLabels;

	public WordBankLabelListAdapter(Context context, int textViewResourceId) {
		super(context, textViewResourceId);
		mContext = context;
	}

	public void initList(ArrayList<WordBankLabel> arrayOfLabels, int mode,
			ItemListSelectableCallback<WordBankLabel> callback) {
		mArrayOfLabels = arrayOfLabels;
		mItemListCallback = callback;
		mMode = mode;
		// A fresh array sized to the current list, so any earlier selection is dropped on each
		// init. Reads below check the index against this array's length.
		mCheckedLabels = new boolean[mArrayOfLabels.size()];
		for (int i = 0; i < mArrayOfLabels.size(); i++) {
			mCheckedLabels[i] = false;
		}
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public View getView(final int curPos, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated only when there is no recycled row. Every field below is then set again for
			// the current position, because a recycled row still carries the previous label's
			// text, visibility and listener.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.wb_label_list_item, null);
			if (convertView == null) {
				return null;
			}
		}
		
		final WordBankLabel currentLabel = mArrayOfLabels.get(curPos);
		
		TextView nameView = (TextView) convertView.findViewById(R.id.wb_labels_text);
		TextView subtextView = (TextView) convertView.findViewById(R.id.wb_labels_subtext);
		final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.wb_labels_checkbox);
		ImageView dotView = (ImageView) convertView.findViewById(R.id.wb_labels_dot);
		ImageView nextButton = (ImageView) convertView.findViewById(R.id.wb_labels_next_button);
		
		nameView.setText(currentLabel.getName());
		
		//Only the label view and checkbox modes show the "x words" part
		if (mMode == 0 || mMode == 1) {
			subtextView.setVisibility(View.VISIBLE);
			subtextView.setText(currentLabel.getNumberOfWords() + " Words");
		} else {
			subtextView.setVisibility(View.GONE);
		}

		//Checkbox mode
		if (mMode == 1) {
			checkBox.setVisibility(View.VISIBLE);
			// The checkbox takes its state from mCheckedLabels, not from the recycled widget, so a
			// scrolled row shows its own label's selection.
			if (curPos >= 0 && curPos < mCheckedLabels.length && mCheckedLabels[curPos]) {
				checkBox.setChecked(true);
			} else {
				checkBox.setChecked(false);
			}
		} else {
			checkBox.setVisibility(View.GONE);
		}
		
		//Label browser mode -- don't show dot for default label - view/create - use wordbank icon
		if (curPos == 0 && mMode == 0) {
			dotView.setImageResource(R.drawable.icn_dock_wordbank);
		} else {
			Drawable d = mContext.getResources().getDrawable(R.drawable.circle_dot);
			d.setColorFilter(new PorterDuffColorFilter(currentLabel.getColor(), PorterDuff.Mode.SRC_ATOP));
			dotView.setImageDrawable(d);
		}
		
		//Label browser mode -- show + button or not
		if (mMode == 0){
			nextButton.setVisibility(View.VISIBLE);
		}else{
			nextButton.setVisibility(View.GONE);
		}
		
		//Behavior is completely different since this item can be selected, toggled, checked
		if (mMode == 1) {
			// Clicking anywhere on the row, not just the checkbox, flips the flag, syncs the
			// checkbox and reports the new state. For example, tapping row 2 twice sends
			// onSelect(2, true) and then onSelect(2, false).
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (curPos >= 0 && curPos < mCheckedLabels.length) {
						mCheckedLabels[curPos] = !mCheckedLabels[curPos];
						checkBox.setChecked(mCheckedLabels[curPos]);
						mItemListCallback.onSelect(curPos, mCheckedLabels[curPos]);
					}				
				}
			});
		} else {
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mItemListCallback.onClick(currentLabel);
				}
			});
		}

		return convertView;
	}

	@Override
	public int getCount() {
		return mArrayOfLabels.size();
	}
	
	/**
	 * Returns the ids of labels whose flag equals checkMode, in list order, so true gives the
	 * selected ids and false the unselected ones. The result is empty if initList never ran.
	 */
	public ArrayList<Integer> getCheckedLabels(boolean checkMode) {
		ArrayList<Integer> checkedIds = new ArrayList<Integer>();
		
		if (mCheckedLabels != null) {
			for (int i = 0; i < mCheckedLabels.length; i++) {
				if (mCheckedLabels[i] == checkMode) {
					int id = mArrayOfLabels.get(i).getId();
					checkedIds.add(id);
				}
			}				
		}
		return checkedIds;
	}
	
	/**
	 * Sets every flag to checkMode and refreshes the list so the visible checkboxes redraw. Does
	 * nothing before initList.
	 */
	public void selectAllLabels(boolean checkMode) {
		if (mCheckedLabels != null) {
			for (int i = 0; i < mCheckedLabels.length; i++) {
				mCheckedLabels[i] = checkMode;
			}				
			super.notifyDataSetChanged();
		}
	}
	
	/**
	 * True only when no flag is false, so an empty list counts as all selected. For flags [true,
	 * false, true] the loop stops at index 1 and returns false.
	 */
	public boolean isAllSelected() {
		boolean allSelected = true;
		for (int i = 0; i < mCheckedLabels.length; i++) {
			if (mCheckedLabels[i] == false) {
				allSelected = false;
				break;
			}
		}
		return allSelected;
	}
}
