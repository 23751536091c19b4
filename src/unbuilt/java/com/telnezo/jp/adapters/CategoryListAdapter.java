/*
 * Supplies list rows for the lessons of one category, taken from the ListOfLesson given to
 * initCategoryListAdapter, which must run before the list asks for a count. When a search is
 * active, getCount and getLessonForPosition both rescan the lessons for a case-insensitive title
 * match, so filtered positions map to underlying lessons. In normal mode a row shows a download
 * status icon. In checkbox mode it shows a checkbox instead. A tap opens the upgrade screen for
 * locked lessons, toggles the check in checkbox mode, or passes the lesson number to the callback.
 */
package com.telnezo.jp.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnezo.jp.accessors.FileLessonAccessor;
import com.telnezo.jp.activities.UpgradeAccountActivity;
import com.telnezo.jp.callbacks.ItemListCallback;
import com.telnezo.jp.models.Lesson;
import com.telnezo.jp.models.LessonDetails;
import com.telnezo.jp.models.LevelData;
import com.telnezo.jp.models.ListOfLesson;
import com.telnezo.jp.utils.DownloadManager;
import com.obvefen.obvefen101.R;

public class CategoryListAdapter extends ArrayAdapter<LevelData> {

	private Context context;
	
	private FileLessonAccessor fileLessonAccessor;
	private DownloadManager downloadManager;

	private ItemListCallback<Integer> itemCallback;

	private ListOfLesson listOfLesson;

	// Search
	private boolean needSearch;
	private String stringForSearch;

	private boolean showCheckboxes = false;
	private boolean itsMyLibrary = false;

	/**
	 * Passed, with language, to the download manager's status queries; empty until init runs.
	 */
	private String baseUrl = "";
	private String language = "";

	public CategoryListAdapter(Context context, FileLessonAccessor fileAccessor, DownloadManager manager, int resource) {
		super(context, resource);

		this.context = context;
		this.fileLessonAccessor = fileAccessor;
		this.downloadManager = manager;
	}

	public void initCategoryListAdapter(ListOfLesson list, boolean itsMyLibrary, String baseUrl, String language, ItemListCallback<Integer> callback){
		this.listOfLesson = list;
		this.itsMyLibrary = itsMyLibrary;
		this.baseUrl = baseUrl;
		this.language = language;

		itemCallback = callback;
		
		// Only library lists are sorted; category lists keep the order they came in.
		if (this.itsMyLibrary) {
			this.listOfLesson.sort();		
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ImageView downloaded;

		final Lesson lesson;

		lesson = getLessonForPosition(position);
		// A position that maps to no lesson, such as one past the filtered results, yields no row.
		if (lesson == null) return null;

		final boolean itemLocked = lesson.isLocked();

		// Rows are recycled, so every visibility and color below is set on every call rather than
		// only when a row is first inflated.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.category_list_item, null);
		}

		final TextView listItemText = (TextView)convertView.findViewById(R.id.listItemText);
		listItemText.setText(lesson.getLessonNumber() + ". " + lesson.getTitle());
		// The color is reset to black because the locked branch below turns it gray on a row that
		// may be reused.
		listItemText.setTextColor(context.getResources().getColor(android.R.color.black));

		if (lesson.isCompleted()){
			convertView.findViewById(R.id.lessonCompleteIcon).setVisibility(View.VISIBLE);
		} else {
			convertView.findViewById(R.id.lessonCompleteIcon).setVisibility(View.GONE);
		}

		final CheckBox checkbox = (CheckBox) convertView.findViewById(R.id.checkbox);
		// The checkbox ignores direct taps; the row's click listener toggles it through the
		// lesson's checked state.
		checkbox.setClickable(false);
		checkbox.setChecked(lesson.isChecked());

		final boolean isDownloadedFinal;
		// Checkbox mode hides all status icons and treats the lesson as not downloaded for the
		// click logic.
		if (showCheckboxes) {

			downloaded = (ImageView)convertView.findViewById(R.id.upgrade_button);
			downloaded.setVisibility(View.GONE);

			convertView.findViewById(R.id.checkbox).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.downloaded).setVisibility(View.GONE);
			convertView.findViewById(R.id.downloading_progress_bar).setVisibility(View.INVISIBLE);
			isDownloadedFinal = false;
		} else {
			convertView.findViewById(R.id.downloading_progress_bar).setVisibility(View.INVISIBLE);

			downloaded = (ImageView)convertView.findViewById(R.id.downloaded);
			boolean loadedState = false;

			// Status is checked in priority order: on disk, then actively downloading (progress
			// bar), then queued, then locked or nothing.
			if (fileLessonAccessor.isLessonDownloaded(listOfLesson.getCategoryId(), lesson.getLessonNumber(), language)) {
				downloaded.setImageResource(R.drawable.downloaded);
				downloaded.setVisibility(View.VISIBLE);
				loadedState = true;
			} else if (downloadManager.isCurrentlyDownloading(new LessonDetails(listOfLesson.getCategoryId(), lesson.getLessonNumber()), baseUrl, language)){
				downloaded.setVisibility(View.INVISIBLE);
				convertView.findViewById(R.id.downloading_progress_bar).setVisibility(View.VISIBLE);
			} else if (downloadManager.isDownloading(new LessonDetails(listOfLesson.getCategoryId(), lesson.getLessonNumber()), baseUrl, language)) {
				downloaded.setImageResource(R.drawable.download_scheduled);
				downloaded.setVisibility(View.VISIBLE);
			} else {
				// Lessons in the user's library never show the lock, even when marked locked.
				if (!itemLocked || itsMyLibrary) {
					convertView.findViewById(R.id.downloaded).setVisibility(View.INVISIBLE);
				} else {
					downloaded.setImageResource(R.drawable.lock);
					downloaded.setVisibility(View.VISIBLE);
					listItemText.setTextColor(context.getResources().getColor(android.R.color.darker_gray));
				}
			}

			// The variable is reused for the upgrade button, which is shown in normal mode
			// whatever the lesson's status.
			downloaded = (ImageView)convertView.findViewById(R.id.upgrade_button);
			downloaded.setVisibility(View.VISIBLE);

			convertView.findViewById(R.id.checkbox).setVisibility(View.GONE);
			isDownloadedFinal = loadedState;
		}

		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Example: a locked lesson outside the library that is not on disk opens the
				// upgrade screen. In checkbox mode isDownloadedFinal is false, so such a lesson
				// still goes to the upgrade screen instead of being toggled.
				if (itemLocked && !itsMyLibrary && !isDownloadedFinal) {

					Intent intent = new Intent();
					intent.setClass(context, UpgradeAccountActivity.class);
					intent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Other");
					context.startActivity(intent);
				} else if (showCheckboxes) {
					// The lesson's own flag is flipped first, so the check survives row recycling,
					// and then the checkbox mirrors it.
					lesson.setChecked(!lesson.isChecked());
					checkbox.setChecked(lesson.isChecked());
				} else {
					itemCallback.onClick(lesson.getLessonNumber());
				}

			}
		});
		
		if (itemLocked && !itsMyLibrary) {
		}

		return convertView;
	}

	/**
	 * Only stores the filter; the visible rows change when the list next asks for its count and
	 * views.
	 */
	public void startSearch(String searchString){
		this.needSearch = true;
		this.stringForSearch = searchString;
	}

	public void stopSearch(){
		this.stringForSearch = "";
		this.needSearch = false;
	}

	@Override
	public int getCount() {

		int count = 0;

		if (!needSearch) {
			count = listOfLesson.getArrayOfLessons().size();
		} else {
			// Example: searching "ab" over titles "Abc", "xyz" and "Cab" counts 2.
			for (int i = 0; i < listOfLesson.getArrayOfLessons().size(); i++){

				Lesson item = listOfLesson.getLesson(i);

				if (validateItem(item.getTitle())) {
					count += 1;
				}
			}

		}

		return count;
	}

	private boolean validateItem(String name){
		// Both sides are lowercased, so the match ignores case; an empty search string matches
		// every title.
		return name.toLowerCase().contains(stringForSearch.toLowerCase());
	}

	private Lesson getLessonForPosition(int idx){
		Lesson lesson = null;

		if (!needSearch) {
			lesson = listOfLesson.getLesson(idx);
		} else{
			// count holds the number of matches passed so far. Example: with the titles above, idx
			// 1 skips "Abc" (count becomes 1) and returns "Cab" at i 2.
			int count = 0;
			for (int i = 0; i < listOfLesson.getArrayOfLessons().size(); i++){

				Lesson item = listOfLesson.getLesson(i);

				if (validateItem(item.getTitle())){
					if (idx == count){
						lesson = listOfLesson.getLesson(i);
						break;
					} else {
						count += 1;
					}
				}
			}
		}

		return lesson;
	}

	public boolean isShowCheckboxes() {
		return showCheckboxes;
	}

	/**
	 * Changing the mode does not redraw rows by itself.
	 */
	public void setShowCheckboxes(boolean showCheckboxes) {
		this.showCheckboxes = showCheckboxes;
	}
}
