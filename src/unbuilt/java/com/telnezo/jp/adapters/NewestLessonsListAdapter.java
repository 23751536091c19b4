/*
 * Lists the newest lessons from a ListOfNewestLessons, optionally filtered by a case-insensitive
 * substring search over title, category and level. During a search, getCount counts matching
 * lessons and getLessonFromItem maps a visible position to the n-th match by rescanning the full
 * list. Both rely on the same validateItem test, which keeps them in step. Each row shows the
 * title, the category with lesson number, a level badge and a media-type icon. Locked lessons are
 * greyed and open the upgrade screen; unlocked ones color the badge from levelColors and open the
 * lesson screen. initAdapter must be called before the list is shown.
 */
package com.telnezo.jp.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnezo.jp.activities.LessonActivity;
import com.telnezo.jp.activities.UpgradeAccountActivity;
import com.telnezo.jp.models.LessonNewest;
import com.telnezo.jp.models.ListOfNewestLessons;
import com.obvefen.obvefen101.R;

import java.util.ArrayList;

public class NewestLessonsListAdapter extends ArrayAdapter<Integer> {

	private final int VIEW_TYPE_COUNT = 2;

	private Context context;
	private ListOfNewestLessons data;
	private boolean needSearch = false;
	private String stringForSearch;

	private final int default_level_back_color = 0xFF768DB9;
	private final int default_level_text_color = 0xFFFFFFFF;

	/**
	 * Matched by lower-cased level name against either name in an entry; each entry gives the
	 * badge background color and then the text color. Levels not listed fall back to the two
	 * defaults above.
	 */
	private static ItemLevelColor[] levelColors = {
		new ItemLevelColor("introduction", "introduction videos", 0xFFF4F5F8, 0xFF000000),
		new ItemLevelColor("absolute beginner", "absolute beginner videos", 0xFFFFBF3E, 0xFF000000),
		new ItemLevelColor("lower beginner", "lower beginner videos", 0xFFFF8D40, 0xFFFFFFFF),
		new ItemLevelColor("beginner", "beginner videos", 0xFF19BC6E, 0xFFFFFFFF),
		new ItemLevelColor("upper beginner", "upper beginner videos", 0xFF1469CC, 0xFFFFFFFF),
		new ItemLevelColor("lower intermediate", "lower intermediate videos", 0xFF78268C, 0xFFFFFFFF),
		new ItemLevelColor("intermediate", "intermediate videos", 0xFFE21B39, 0xFFFFFFFF),
		new ItemLevelColor("upper intermediate", "upper intermediate videos", 0xFF563C2A, 0xFFFFFFFF),
		new ItemLevelColor("advanced", "advanced videos", 0xFF000000, 0xFFFFFFFF)
	};

	/**
	 * Holds the two accepted level names and the badge colors for one level.
	 */
	private static class ItemLevelColor {
		
		public int backColor;
		public int textColor;
		public String nameAudio;
		public String nameVideo;
		
		public ItemLevelColor(String nameAudio, String nameVideo, int backColor, int textColor) {
			this.nameAudio = nameAudio;
			this.nameVideo = nameVideo;
			this.backColor = backColor;
			this.textColor = textColor;
		}
		
	}

	public NewestLessonsListAdapter(Context context, int textViewResourceId) {
		super(context, textViewResourceId);
		this.context = context;
	}

	public void initAdapter(ListOfNewestLessons data) {
		this.data = data;
	}

	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE_COUNT;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.newest_lesons_list_item, null);
		}

		// Can be null during a search when position is past the last match; the row then shows a
		// placeholder title and an empty badge.
		final LessonNewest lesson = getLessonFromItem(position);
		
		ImageView typeIcon = (ImageView) convertView.findViewById(R.id.newest_type);
		TextView title = (TextView) convertView.findViewById(R.id.title);
		TextView category = (TextView) convertView.findViewById(R.id.category);
		TextView level = (TextView) convertView.findViewById(R.id.level);
		LinearLayout container = (LinearLayout) convertView.findViewById(R.id.container);
		
		if (lesson == null) {
			title.setText("?");
			category.setText("");
			level.setText("");
			
			level.setBackgroundDrawable(null);
		} else {
			title.setText(lesson.getTitle());
			category.setText(lesson.getCategory() + " #" + lesson.getLessonNumber());
			level.setText(lesson.getLevel());
			
			// Only an exact, case-insensitive "Video" gets the video icon; any other value gets
			// the audio icon.
			if(lesson.getAudioVideo().equalsIgnoreCase("Video")){
				//Video image
				typeIcon.setImageResource(R.drawable.categories_video_normal);				
			}else{
				typeIcon.setImageResource(R.drawable.btn_newest_audio_normal);
			}
			
			// mutate() gives this row its own drawable state, so the setColor calls below do not
			// recolor badges on other rows that loaded the same resource.
			GradientDrawable drawable = (GradientDrawable) context.getResources().getDrawable(R.drawable.newest_item_level_background).mutate();
			level.setBackgroundDrawable(drawable);
			
			//The items that are locked
			final boolean itemLocked = lesson.isLocked();
			
			// The listener goes on the inner container and picks its target when tapped, from the
			// captured lock flag. A locked lesson opens the upgrade screen. An unlocked one opens
			// the lesson screen with the lesson's category, number, level and ids as extras.
			container.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					if (itemLocked) {
						intent.setClass(context, UpgradeAccountActivity.class);
						intent.putExtra("com.telnezo.jp.typeOfActivity", 
								"com.telnezo.jp.typeOfActivity.Other");
					} else {
						intent.setClass(context, LessonActivity.class);
						intent.putExtra("com.telnezo.jp.typeOfActivity", 
							"com.telnezo.jp.typeOfActivity.Browse");
						intent.putExtra("com.innovatiove.extra.categoryName", lesson.getCategory());
						intent.putExtra("com.innovatiove.extra.lesson.number", lesson.getLessonNumber());
						intent.putExtra("com.innovatiove.extra.lesson.maxnumber", -1);
						intent.putExtra("com.innovatiove.extra.categoryId", lesson.getCategoryId());
						intent.putExtra("com.innovatiove.extra.levelName", lesson.getLevel());
						intent.putExtra("com.innovatiove.extra.categoryNumber", lesson.getCategoryNumber());
						intent.putExtra("com.innovatiove.extra.levelNumber", lesson.getLevelNumber());
					}
					context.startActivity(intent);
				}
			});
			
			ImageView image = (ImageView) convertView.findViewById(R.id.newest_lessons_icon_upgrade);
			
			if (itemLocked) {
				//Locked
				title.setTextColor(context.getResources().getColor(android.R.color.darker_gray));
				category.setTextColor(context.getResources().getColor(android.R.color.darker_gray));
				
				// Locked rows use one fixed badge color instead of the level lookup.
				drawable.setColor(0xFFF4F5F8);
				level.setTextColor(context.getResources().getColor(android.R.color.darker_gray));
				image.setImageResource(R.drawable.lock);
			} else {
				//Unlocked
				title.setTextColor(context.getResources().getColor(android.R.color.black));
				category.setTextColor(context.getResources().getColor(android.R.color.black));
				
				// For example, a level of "Beginner Videos" lower-cases to "beginner videos",
				// matches the fourth entry's video name and takes that entry's colors.
				drawable.setColor(getLevelViewBackgroundColor(lesson.getLevel()));
				level.setTextColor(getLevelViewTextColor(lesson.getLevel()));
				image.setImageResource(R.drawable.icon_upgrade);
			}
		}

		return convertView;
	}

	/**
	 * Stores the query lower-cased so validateItem can compare it with lower-cased fields. Nothing
	 * here notifies the list, so the new count shows only after a refresh.
	 */
	public void startSearch(String str) {
		needSearch = true;
		stringForSearch = str.toLowerCase();
	}

	public void stopSearch() {
		stringForSearch = "";
		needSearch = false;
	}
	
	/**
	 * Without a search, position indexes the full list directly. With a search, matches are ranked
	 * in list order and the one whose rank equals position is returned. For example, if the
	 * lessons at indexes 0, 3 and 5 match, position 1 returns the lesson at index 3 and position 3
	 * returns null.
	 */
	private LessonNewest getLessonFromItem(int position) {
		ArrayList<LessonNewest> arrayOfLessons = data.getArrayOfLessons();
		
		if (!needSearch) {
			return data.getLesson(position);
		} else {
			int currentItem = 0;
			for (int i = 0; i < arrayOfLessons.size(); i++) {
				LessonNewest currentPosition = arrayOfLessons.get(i);
				String lowTitle = currentPosition.getTitle();
				String lowCategory = currentPosition.getCategory();
				String lowLevel = currentPosition.getLevel();
				if (validateItem(lowTitle, lowCategory, lowLevel)) {
					if (position == currentItem) {
						return currentPosition;						
					}
					currentItem++;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Each call during a search scans the whole list once, giving exactly the number of positions
	 * getLessonFromItem can resolve.
	 */
	@Override
	public int getCount() {	
		int itemsCount = 0;
		if (!needSearch) {
			itemsCount = data.getArrayOfLessons().size();
		} else {
			for (int i = 0; i < data.getArrayOfLessons().size(); i++) {
				LessonNewest currentPosition = data.getLesson(i);
				String lowTitle = currentPosition.getTitle();
				String lowCategory = currentPosition.getCategory();
				String lowLevel = currentPosition.getLevel();
				if (validateItem(lowTitle, lowCategory, lowLevel)) {
					itemsCount++;
				}
			}
			
		}
		
		return itemsCount;
	}
	
	private int invertColor(int color) {
		return 0xffffffff - (color & 0xffffff);
	}

	/**
	 * Linear scan of levelColors in table order; the first entry with either name equal to the
	 * lower-cased level wins.
	 */
	private int getLevelViewBackgroundColor(String level) {
		String lowLevel = level.toLowerCase();
		for (ItemLevelColor current : levelColors) {
			if (lowLevel.equals(current.nameAudio) || lowLevel.equals(current.nameVideo)) {
				return current.backColor;
			}
		}
		//Didn't find color. So return default color
		return default_level_back_color;
	}

	/**
	 * Same lookup as the background color, but returns the entry's text color or the default text
	 * color.
	 */
	private int getLevelViewTextColor(String level) {
		String lowLevel = level.toLowerCase();
		for (ItemLevelColor current : levelColors) {
			if (lowLevel.equals(current.nameAudio) || lowLevel.equals(current.nameVideo)) {
				return current.textColor;
			}
		}
		//Didn't find color. So return default color
		return default_level_text_color;
	}

	/**
	 * Any one field containing the query is enough. An empty query matches every lesson, since
	 * every string contains the empty string.
	 */
	private boolean validateItem(String text1, String text2, String text3) {
		if (text1.toLowerCase().contains(stringForSearch) ||
			text2.toLowerCase().contains(stringForSearch) ||
			text3.toLowerCase().contains(stringForSearch)) {
			return true;
		}
		return false;
	}
}
