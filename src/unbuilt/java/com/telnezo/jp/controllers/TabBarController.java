/*
 * Builds a bottom tab bar for the given activity and keeps it in step with the download queue. It
 * inflates one item per destination activity and highlights the item whose activity class matches
 * the current screen. init() works out how many items fit across the screen; when they don't all
 * fit, the last slot becomes a "more" button that opens a popup panel holding the rest. A single
 * download-count badge view moves between the more button and the downloads item in that panel.
 * The count is refreshed through the handler on init and on each queue-changed broadcast, and the
 * receiver that init registers is released by unregisterReceiver().
 */
package com.telnezo.jp.controllers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnezo.jp.activities.BaseActivity;
import com.telnezo.jp.activities.DownloadActivity;
import com.telnezo.jp.activities.HomeActivity;
import com.telnezo.jp.activities.LessonsListActivity;
import com.telnezo.jp.activities.MyLibraryActivity;
import com.telnezo.jp.activities.MyTeacherActivity;
import com.telnezo.jp.activities.SettingsActivity;
import com.telnezo.jp.activities.WordBankLabelsActivity;
import com.obvefen.obvefen101.R;

import roboguice.util.Ln;

public class TabBarController {
	
	/**
	 * One destination in the bar. Its view fields are null until createLayout runs, so setActive
	 * does nothing and isActive returns false before then.
	 */
	private class TabBarItem {
		private ImageView mImageView;
		private TextView mTextView;
		private boolean mActive;
		private boolean mWhite;
		private int mGrayImage;
		private int mActiveImage;
		private int mText;
		private Class<?> mActivityClass;
		private View.OnClickListener mOnClick;
		
		/**
		 * On a click, an open more panel is closed first so it doesn't stay visible. Then
		 * activityClass is started with activityType as the typeOfActivity extra.
		 */
		public TabBarItem(final String activityType, final Class<?> activityClass, int text, int grayImage, int activeImage) {
			mActivityClass = activityClass;
			mGrayImage = grayImage;
			mActiveImage = activeImage;
			mText = text;
			mOnClick = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (cTabBarMore.isActive() && llMoreLayout != null) {
						cTabBarMore.setActive(false);
						rlMainLayout.removeView(llMoreLayout);
					}
					Intent intent = new Intent();
					intent.setClass(mContext, activityClass);
					intent.putExtra("com.telnezo.jp.typeOfActivity", activityType);
					mContext.startActivity(intent);
				}
			};
			mImageView = null;
			mTextView = null;
			mActive = false;
		}
		
		/**
		 * Each call inflates a new view and rebinds mImageView and mTextView to it, so only the
		 * most recent layout is restyled by setActive. The active item gets no listener, so
		 * tapping the current screen does nothing; white picks the popup styling.
		 */
		public RelativeLayout createLayout(boolean active, int width, int height, boolean white) {
			Resources res = mContext.getResources();
			LayoutInflater inflater = LayoutInflater.from(mContext);
			RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.bottom_menu_item, null);
			layout.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
			
			mImageView = (ImageView) layout.findViewById(R.id.bmenu_button_image);
			mTextView = (TextView) layout.findViewById(R.id.bmenu_button_text);
			mTextView.setText(res.getString(mText));
			mWhite = white;
			mActive = active;
			setActive(active);
			if (active) {
				layout.setOnClickListener(null);
			} else {
				layout.setOnClickListener(mOnClick);
			}
			return layout;
		}
		
		public boolean equalsActivity(Class<?> activityClass) {
			return activityClass.equals(mActivityClass);
		}
		
		/**
		 * Active items use the active drawable and the selected blue text. Inactive items use the
		 * gray drawable: tinted white with SRC_IN in the popup, otherwise with any color filter
		 * cleared and the unselected text color.
		 */
		public void setActive(boolean active) {
			if (mImageView == null || mTextView == null) {
				return;
			}
			Resources res = mContext.getResources();
			mActive = active;
			if (active) {
				mImageView.setImageDrawable(res.getDrawable(mActiveImage));
				mTextView.setTextColor(res.getColor(R.color.selected_blue));
			} else {
				if (mWhite) {
					mImageView.setImageDrawable(res.getDrawable(mGrayImage));
					mImageView.getDrawable().setColorFilter(res.getColor(R.color.white), PorterDuff.Mode.SRC_IN);
					mTextView.setTextColor(res.getColor(R.color.white));
				} else {
					mImageView.setImageDrawable(res.getDrawable(mGrayImage));
					mImageView.getDrawable().clearColorFilter();
					mTextView.setTextColor(res.getColor(R.color.unselected));
				}				
			}
		}
		
		public boolean isActive() {
			return (mImageView != null && mTextView != null && mActive);
		}
	}
	
	private BaseActivity mContext;
	private Handler mHandher;
	private Class<?> mActivityClass;
	private LinearLayout llMoreLayout;
	private RelativeLayout moreButtonLayout;
	private RelativeLayout rlMainLayout;
	private RelativeLayout rlDownloads;
	private RelativeLayout rlDownloadCount;
	private RelativeLayout.LayoutParams rlDownloadCountParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	private TextView tvDownloadCount;
	
	private BroadcastReceiver broadcastReceiver;
	private IntentFilter intentFilter;
	
	/**
	 * The more button. The listener made by this constructor is replaced in init by the panel
	 * toggle, so its Object.class target is never started from the bar.
	 */
	private final TabBarItem cTabBarMore = new TabBarItem("", Object.class, 
		R.string.bottom_bar_more_title, R.drawable.icn_dock_more, R.drawable.icn_dock_more_active);	
	
	/**
	 * Array order is priority order: the first items fill the bar, and any that don't fit go into
	 * the more panel.
	 */
	private final TabBarItem[] cTabBarItems = {
		new TabBarItem("com.telnezo.jp.typeOfActivity.Home", HomeActivity.class,
			R.string.bottom_bar_home_title, R.drawable.icn_dock_home, R.drawable.icn_dock_home_active),
		new TabBarItem("com.telnezo.jp.typeOfActivity.Browse", LessonsListActivity.class, 
			R.string.bottom_bar_browse_lessons_title, R.drawable.icn_dock_lessons, R.drawable.icn_dock_lessons_active),
		new TabBarItem("com.telnezo.jp.typeOfActivity.MyLibrary", MyLibraryActivity.class,
			R.string.bottom_bar_my_library_title, R.drawable.icn_dock_mylibrary, R.drawable.icn_dock_mylibrary_active),
		new TabBarItem("com.telnezo.jp.typeOfActivity.WordBank", WordBankLabelsActivity.class,
				R.string.bottom_bar_wordbank_title, R.drawable.icn_dock_wordbank, R.drawable.icn_dock_wordbank_active),
		new TabBarItem("com.telnezo.jp.typeOfActivity.MyTeacher", MyTeacherActivity.class,
			R.string.bottom_bar_my_teacher_title, R.drawable.icn_dock_myteacher, R.drawable.icn_dock_myteacher_active),
		new TabBarItem("com.telnezo.jp.typeOfActivity.Downloads", DownloadActivity.class,
			R.string.bottom_bar_downloads_title, R.drawable.icn_dock_downloads, R.drawable.icn_dock_downloads_active),	
			new TabBarItem("com.telnezo.jp.typeOfActivity.Settings", SettingsActivity.class,
					R.string.bottom_bar_settings_title, R.drawable.icn_dock_settings, R.drawable.icn_dock_settings_active)	
	};
	
	/**
	 * Only stores references; no views are built until init().
	 */
	public TabBarController(
			BaseActivity context, 
			Handler handler, 
			RelativeLayout mainLayout,
			Class<?> activityClass) {
		mContext = context;
		mHandher = handler;
		mActivityClass = activityClass;
		rlMainLayout = mainLayout;
		moreButtonLayout = null;
		llMoreLayout = null;
		rlDownloads = null;
		rlDownloadCount = null;
		tvDownloadCount = null;
	}
	
	/**
	 * Builds the bar from scratch each time it runs, so it can be called again to rebuild.
	 */
	public void init() {
		llMoreLayout = null;
		moreButtonLayout = null;
		rlDownloads = null;
		rlDownloadCount = null;
		Resources res = mContext.getResources();
		LayoutInflater inflater = LayoutInflater.from(mContext);
		DisplayMetrics metrics = res.getDisplayMetrics();
		int screenWidth = metrics.widthPixels;
		int screenHeight = metrics.heightPixels;
		int itemWidth = res.getDimensionPixelSize(R.dimen.bottom_bar_item_width);
		int sideOffset = res.getDimensionPixelSize(R.dimen.bottom_bar_side_offset);
		int itemMargin = res.getDimensionPixelSize(R.dimen.bottom_bar_margin);
		// Example: screen 1080, side offset 20, item width 150 gives available 1040 and tabCount
		// 6. With 7 items showMore is true, and itemWidth becomes 1040 / 6 = 173.
		int availableScreenWidth = screenWidth - 2 * sideOffset;
		int tabCount = availableScreenWidth / itemWidth;
		boolean showMore = (cTabBarItems.length > tabCount);
		if (cTabBarItems.length < tabCount) {
			tabCount = cTabBarItems.length;
		}
		itemWidth = availableScreenWidth / tabCount;		
		// Caps the stretched width at 1.5 times the base width and re-centers. Example: screen
		// 2000, offset 20, width 150 gives 7 tabs at 280, which is capped to 225, so sideOffset
		// becomes (2000 - 7 * 225) / 2 = 212.
		if (itemWidth > 3 * res.getDimensionPixelSize(R.dimen.bottom_bar_item_width) / 2) {
			itemWidth = 3 * res.getDimensionPixelSize(R.dimen.bottom_bar_item_width) / 2;
			sideOffset = (screenWidth - tabCount * itemWidth) / 2;
		}
		
		// The last visible slot is given to the more button, so one fewer regular item is shown.
		if (showMore) {
			--tabCount;
		}
		// A new badge is inflated on each init, so the badge's views from any earlier build are no
		// longer used.
		rlDownloadCount = (RelativeLayout) inflater.inflate(R.layout.bottom_menu_downloads, null);
		tvDownloadCount = (TextView) rlDownloadCount.findViewById(R.id.bottom_bar_downloads_count);

		LinearLayout tabLayout = (LinearLayout) rlMainLayout.findViewById(R.id.bottom_bar_layout); 
		// Clears the items from any earlier init before adding the new ones.
		tabLayout.removeAllViews();
		tabLayout.setPadding(sideOffset, itemMargin, sideOffset, itemMargin);
		for (int i = 0; i < tabCount; i++) {
			boolean active = cTabBarItems[i].equalsActivity(mActivityClass);
			RelativeLayout tabItem = cTabBarItems[i].createLayout(active, itemWidth, RelativeLayout.LayoutParams.MATCH_PARENT, false);
			tabLayout.addView(tabItem);
			if (cTabBarItems[i].equalsActivity(DownloadActivity.class)) {
				tabItem.addView(rlDownloadCount, rlDownloadCountParams);
			}
		}
		if (showMore) {
			moreButtonLayout = cTabBarMore.createLayout(false, itemWidth, RelativeLayout.LayoutParams.MATCH_PARENT, false);			
			tabLayout.addView(moreButtonLayout);
			moreButtonLayout.addView(rlDownloadCount, rlDownloadCountParams);

			// Panel height is the arrow, plus each item's height, plus margin pairs for the items
			// and one extra pair. Example: arrow 10, margin 5, height 60, 2 items gives 10 + 2 * 5
			// * 3 + 120 = 160.
			int tabItemHeight = res.getDimensionPixelSize(R.dimen.bottom_bar_height);
			int arrowHeight = res.getDimensionPixelSize(R.dimen.bottom_bar_more_arrow_size);
			int itemsCount = cTabBarItems.length - tabCount;
			int moreMenuHeight = arrowHeight + 
					2 * itemMargin * (itemsCount + 1) + 
					tabItemHeight * itemsCount;

			int titleHeight = res.getDimensionPixelSize(R.dimen.app_header_height);
			llMoreLayout = (LinearLayout) inflater.inflate(R.layout.tab_more_layout, null);
			LinearLayout moreLayout = (LinearLayout) llMoreLayout.findViewById(R.id.tab_more_layout);
			moreLayout.removeAllViews();
			// The leftover items use the popup (white) styling. The downloads item is remembered
			// so the badge can be moved onto it when the panel opens.
			for (int i = tabCount; i < cTabBarItems.length; i++) {
				boolean active = cTabBarItems[i].equalsActivity(mActivityClass);
				RelativeLayout item = cTabBarItems[i].createLayout(active, itemWidth, tabItemHeight, true);
				LinearLayout.LayoutParams moreItemParams = new LinearLayout.LayoutParams(itemWidth, tabItemHeight);
				moreItemParams.setMargins(0, itemMargin, 0, itemMargin);
				moreLayout.addView(item, moreItemParams);
				if (cTabBarItems[i].equalsActivity(DownloadActivity.class)) {
					rlDownloads = item;
				}
			}

			final RelativeLayout.LayoutParams moreLayoutPosition = 
					new RelativeLayout.LayoutParams(itemWidth, moreMenuHeight);
			// Places the panel over the rightmost column, where the more button sits, and sets its
			// top so the panel ends above the bar, less the header height and overlapped by the
			// arrow.
			moreLayoutPosition.setMargins(screenWidth - itemWidth - sideOffset, 
					screenHeight - moreMenuHeight - tabItemHeight - titleHeight + arrowHeight,
					0, 0);
			
			// Toggles the panel. Opening it moves the badge onto the downloads item in the panel;
			// closing it moves the badge back to the more button. The view is removed from both
			// parents before being added, because Android rejects adding a view that already has a
			// parent. The same reasoning applies to removing llMoreLayout before adding it again.
			moreButtonLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (cTabBarMore.isActive()) {
						cTabBarMore.setActive(false);
						if (rlDownloads != null) {
							rlDownloads.removeView(rlDownloadCount);
							moreButtonLayout.removeView(rlDownloadCount);
							moreButtonLayout.addView(rlDownloadCount, rlDownloadCountParams);
						}
						rlMainLayout.removeView(llMoreLayout);
					} else {
						cTabBarMore.setActive(true);
						if (rlDownloads != null) {
							rlDownloads.removeView(rlDownloadCount);
							moreButtonLayout.removeView(rlDownloadCount);
							rlDownloads.addView(rlDownloadCount, rlDownloadCountParams);
						}
						rlMainLayout.removeView(llMoreLayout);
						rlMainLayout.addView(llMoreLayout, moreLayoutPosition);
					}
				}
			});
		}
		showCountOfDownloadFiles();	
		
		// Registration is posted to the handler, so it runs after init returns and on the
		// handler's thread.
		mHandher.post(new Runnable() {
			@Override
			public void run() {
				Ln.i("register tab bar receiver");
				mContext.registerReceiver(getBroadcastReceiver(), getIntentFilter());
			}
		});
	}
	
	/**
	 * Does nothing before init has made the badge. The read and the update are posted to the
	 * handler, and a count of 0 hides the badge instead of showing "0".
	 */
	private void showCountOfDownloadFiles() {
		if (tvDownloadCount != null) {
			mHandher.post(new Runnable() {
				@Override
				public void run() {
					int count = mContext.getCountOfDownloads();
					if (count == 0) {
						tvDownloadCount.setVisibility(View.GONE);
					} else {
						tvDownloadCount.setVisibility(View.VISIBLE);
						tvDownloadCount.setText(count + "");
					}
				}
			});
		}
	}
	
	/**
	 * The receiver is created lazily and only once, so unregisterReceiver releases the same
	 * instance that init registered.
	 */
	private BroadcastReceiver getBroadcastReceiver() {
		if (broadcastReceiver == null) {
			broadcastReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					if ("com.telnezo.jp.queueChanged".equals(intent.getAction())) {
						showCountOfDownloadFiles();
					}
				}
			};
		}
		return broadcastReceiver;
	}
	
	/**
	 * Does nothing if no receiver was ever created.
	 */
	public void unregisterReceiver() {
		if (broadcastReceiver != null) {
			mContext.unregisterReceiver(broadcastReceiver);
		}
	}
	
	private IntentFilter getIntentFilter() {
		if (intentFilter == null) {
			intentFilter = new IntentFilter("com.telnezo.jp.queueChanged");
		}
		return intentFilter;
	}
	
	/**
	 * Resets the bar to its closed state when the screen starts again: the more button is no
	 * longer active, the badge is back on it, and the panel is removed from the main layout.
	 */
	public void onStart() {
		if (cTabBarMore.isActive()) {
			cTabBarMore.setActive(false);
		}
		// The badge only needs moving when the downloads item is in the more panel.
		if (rlDownloads != null && rlDownloadCount != null) {
			rlDownloads.removeView(rlDownloadCount);
			if (moreButtonLayout != null) {
				moreButtonLayout.removeView(rlDownloadCount);
				moreButtonLayout.addView(rlDownloadCount, rlDownloadCountParams);
			}
		}
		if (llMoreLayout != null) {
			rlMainLayout.removeView(llMoreLayout);
		}
	}
	
	/**
	 * Changes only the direct children of the bar, meaning the visible items and the more button.
	 * Items inside the panel keep their clickability.
	 */
	public void makeClickable(boolean isClickable) {
		LinearLayout tabLayout = (LinearLayout) rlMainLayout.findViewById(R.id.bottom_bar_layout);
		if (tabLayout != null) {
			for (int i =0; i< tabLayout.getChildCount(); i++) {
				View v = tabLayout.getChildAt(i);
				if (v != null) {
					v.setClickable(isClickable);
				}
			}
		}
	}
}
