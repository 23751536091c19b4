package com.telnezo.jp.slider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvefen.obvefen101.R;

import java.util.ArrayList;

/**
 * Creates slider item views from a list of item parameters
 *
 */
public class SliderItemFactory {
	private ArrayList<SliderItem> arrayOfSliderItem;
	private Context           context;
	
	
	public SliderItemFactory() {
	}
	
	/**
	 * Create new item with index = index of SliderItem
	 * @param indexOfItem - appropriate index in a list of items with parameters
	 * @return new item
	 */
	public LinearLayout createItem(int indexOfItem) {
		// Requires initSliderFactory first, and indexOfItem must lie within the list passed there.
		LinearLayout retLayout  = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.slider_item, null);
		ImageView iv = (ImageView) retLayout.findViewById(R.id.imageSliderItem);
		
		iv.setImageDrawable(getImageForItem(indexOfItem));
		
		TextView textView = (TextView) retLayout.findViewById(R.id.textSliderItem);
		
		textView.setText(getTextForItem(indexOfItem));
		textView.setTextColor(Color.BLACK);
		return retLayout;
	}
	
	/**
	 * Create new item with index = index of SliderItem
	 * @param indexOfItem - appropriate index in a list of items with parameters
	 * @param upgrade - set true if it is upgrade slider
	 * @return new item
	 */
	public LinearLayout createItem(int indexOfItem, boolean upgrade) {
		// The choice of overload, not the value of upgrade, selects the upgrade layout; passing
		// false still inflates it.
		LinearLayout retLayout  = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.upgrade_slider_item, null);
		ImageView iv = (ImageView) retLayout.findViewById(R.id.imageSliderItem);
		
		iv.setImageDrawable(getImageForItem(indexOfItem));
		
		TextView textView = (TextView) retLayout.findViewById(R.id.textSliderItem);
		
		textView.setText(getTextForItem(indexOfItem));
		textView.setTextColor(Color.BLACK);
		
		TextView title = (TextView) retLayout.findViewById(R.id.titleSliderItem);
		title.setText(getTitleForItem(indexOfItem));
		title.setTextColor(Color.BLACK);
		// Forced visible whatever its layout default is.
		title.setVisibility(View.VISIBLE);
		
		// The web-site view is only ever made visible here; when the flag is false it keeps its
		// layout default.
		if (arrayOfSliderItem.get(indexOfItem).isWebSiteOnlyText()) {
			View v = retLayout.findViewById(R.id.webSiteSliderItem);
			v.setVisibility(View.VISIBLE);
		}
		
		return retLayout;
	}
	
	private String getTitleForItem(int indexOfItem) {
		String retString = arrayOfSliderItem.get(indexOfItem).getTitleText();
		return retString; 
	}
	
	/**
	 * Counts the list given to initSliderFactory; called before that, it throws because the list
	 * is still null.
	 */
	public int getSizeOfArray() {
		return arrayOfSliderItem.size();
	}
	
	/**
	 * Must be called before creating items
	 * @param _context - context to create view
	 * @param _arrayOfSliderItem - parameters of all items
	 */
	public void initSliderFactory(Context _context, ArrayList<SliderItem> _arrayOfSliderItem) {
		context = _context;
		// Stores the list reference, so later changes to that list change the size reported and
		// the items built.
		arrayOfSliderItem = _arrayOfSliderItem;
	}
	
	private Drawable getImageForItem(int _index) {
		return arrayOfSliderItem.get(_index).getImage();
	}
	
	private String getTextForItem(int _index) {
		return arrayOfSliderItem.get(_index).getText();
	}
}
