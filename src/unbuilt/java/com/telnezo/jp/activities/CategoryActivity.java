/*
 * Shows the lessons of one category in one of two modes chosen by the launching intent: browse
 * mode fetches the category list through mainLogic and lets the user queue checked lessons for
 * download, while library mode reads saved lessons and lets the user delete checked ones. onCreate
 * reads the intent extras, onResume wires the buttons and then either loads the list (initModels)
 * or resets the loaded one, and initListAdapter rebuilds the adapter through the handler.
 * listOfLesson, categoryListAdapter and selectAllState are shared by the button handlers, the
 * search callbacks and the load callbacks. A queue-change receiver is registered in every onResume
 * and removed in onPause.
 */
package com.telnezo.jp.activities;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.telnezo.jp.accessors.FileLessonAccessor;
import com.telnezo.jp.adapters.CategoryListAdapter;
import com.telnezo.jp.callbacks.DataCallback;
import com.telnezo.jp.callbacks.ItemListCallback;
import com.telnezo.jp.callbacks.SearchCallback;
import com.telnezo.jp.controllers.TabBarController;
import com.telnezo.jp.models.ExtendedLessonDetails;
import com.telnezo.jp.models.InnovativeError;
import com.telnezo.jp.models.Lesson;
import com.telnezo.jp.models.ListOfLesson;
import com.obvefen.obvefen101.R;

import roboguice.inject.InjectView;
import roboguice.util.Ln;

public class CategoryActivity extends BaseActivity {

	public static final String INTENT_LESSON_DETAILS = "com.innovatiove.open.lesson.details";

	/**
	 * Extra keys this activity writes into the intent that starts LessonActivity in
	 * initListAdapter; onCreate reads its own input under different literal keys.
	 */
	public static final String INTENT_EXTRA_LESSON_NUMBER = "com.innovatiove.extra.lesson.number";
	public static final String INTENT_EXTRA_LESSON_MAX_NUMBER = "com.innovatiove.extra.lesson.maxnumber";
	public static final String INTENT_EXTRA_CATEGORYID = "com.innovatiove.extra.categoryId";

	public static final String INTENT_EXTRA_LEVEL_NAME = "com.innovatiove.extra.levelName";
	public static final String INTENT_EXTRA_CATEGORY_NUMBER = "com.innovatiove.extra.categoryNumber";
	public static final String INTENT_EXTRA_LEVEL_NUMBER = "com.innovatiove.extra.levelNumber";

	public static final String INTENT_EXTRA_CATEGORY_NAME = "com.innovatiove.extra.categoryName";

	@InjectView(R.id.bottom_bar_layout)
	private LinearLayout bottomBarLayout;

	@InjectView(R.id.back_button)
	private ImageView backButton;

	@InjectView(R.id.select_all_button)
	private TextView selectAllButton;
	@InjectView(R.id.download_delete_selected_button)
	private TextView downloadDeleteSelectedButton;

	@InjectView(R.id.download_control_panel)
	private LinearLayout downloadControlPanel;

    @InjectView(R.id.title)
    private TextView title;

	@Inject
	private Handler handler;

	@Inject
	private Context context;

	@InjectView(R.id.categoryList)
	private ListView categoryList;

	@InjectView(R.id.categoryTopBar)
	private RelativeLayout topBar;
	@InjectView(R.id.categoryMainLayout)
	private LinearLayout mainLayout;

	@InjectView(R.id.topDownloadButton)
	private ImageView downloadButton;

	/**
	 * Boolean extra read in onCreate; true selects library mode (saved lessons, remove action),
	 * false or absent selects browse mode (download action).
	 */
	public static final String INTENT_EXTRA_DOWNLOAD = "com.telnezo.jp.isDownload";

	@Inject
	private SearchPanel searchPanel;
	private BroadcastReceiver queueChangedBroadcastReceiver;

	private int categoryId;
	private int categoryNumber;
	private String levelName;
	private int levelNumber;
	/**
	 * True means the next select-all click checks every lesson and the button reads select_all;
	 * false means the next click unchecks them all. Every path that leaves edit mode resets it to
	 * true.
	 */
	private boolean selectAllState;

	private boolean isDownload;

	/**
	 * Null until a load callback stores a result; onResume uses null to decide between fetching
	 * and refreshing.
	 */
	private ListOfLesson listOfLesson;

	/**
	 * Null until the runnable posted by initListAdapter runs, which is why the search callbacks
	 * and the edit button check it first.
	 */
	private CategoryListAdapter categoryListAdapter;

	@Inject
	private FileLessonAccessor fileLessonAccessor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.category_layout);
		initTopPanelPlayButton();

		// Start in the "check everything" state so the first click selects all lessons.
		selectAllState = true;
		selectAllButton.setText(getResources().getString(R.string.select_all));

		isDownload = getIntent().getBooleanExtra(INTENT_EXTRA_DOWNLOAD, false);

		RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.category_root);
		// Library mode passes MyLibraryActivity to the tab bar and browse mode passes
		// LessonsListActivity.
		Class className = isDownload ? MyLibraryActivity.class : LessonsListActivity.class;
		tabBarController = new TabBarController(this, new Handler(), rootLayout, className);
		tabBarController.init();

		// get info about level, category, category number, level number
		// (for header in lesson)
		Intent intent = getIntent();
		// Missing extras fall back to 0 for the numbers and null for levelName; these values are
		// forwarded to LessonActivity for its header.
		if (intent != null) {
			categoryId = intent.getIntExtra("com.telnezo.jp.intent.categoryID", 0);
			levelName = intent.getStringExtra("com.telnezo.jp.intent.levelName");
			categoryNumber = intent.getIntExtra("com.telnezo.jp.intent.categoryNumber", 0);
			levelNumber = intent.getIntExtra("com.telnezo.jp.intent.levelNumber", 0);
		}

		// Keeps the soft keyboard hidden when the window takes focus.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	/**
	 * Called after each successful load, so it can run more than once per activity; stopSearch
	 * drops the adapter filter, and search applies one. Both do nothing while the adapter is still
	 * null.
	 */
	private void initSearchPanel() {
		searchPanel.initSearchPanel(mainLayout, false, new SearchCallback() {

			@Override
			public void stopSearch() {
				if (categoryListAdapter != null) {
					categoryListAdapter.stopSearch();
					((BaseAdapter) categoryList.getAdapter()).notifyDataSetChanged();
				}
			}

			@Override
			public void search(final String stringForSearch) {
				// Filtering and the redraw are posted through the injected handler rather than run
				// directly inside the search callback.
				handler.post(new Runnable() {

					@Override
					public void run() {
						if (categoryListAdapter != null) {
							categoryListAdapter.startSearch(stringForSearch);
							((BaseAdapter) categoryList.getAdapter()).notifyDataSetChanged();
						}
					}
				});
			}
		});
	}

	private void initButtons() {
		// Library mode labels the action button remove_selected with the edit icon; browse mode
		// uses download_selected with the download icon.
		if (isDownload) {
			downloadDeleteSelectedButton.setText(getResources().getString(R.string.remove_selected));
			downloadButton.setImageResource(R.drawable.icn_topbar_edit);
		} else {
			downloadDeleteSelectedButton.setText(getResources().getString(R.string.download_selected));
			downloadButton.setImageResource(R.drawable.topbar_download);
		}

		// Example: with selectAllState true a click checks every lesson, flips the state to false
		// and relabels the button unselect_all; the next click unchecks all of them and restores
		// select_all.
		selectAllButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// this is Select/Unselect all button
				for (int i = 0; i < listOfLesson.getArrayOfLessons().size(); i++) {
					Lesson lesson = listOfLesson.getLesson(i);
					lesson.setChecked(selectAllState);

				}

				selectAllState = !selectAllState;

				if (selectAllState) {
					selectAllButton.setText(getResources().getString(R.string.select_all));
				} else {
					selectAllButton.setText(getResources().getString(R.string.unselect_all));
				}

				((BaseAdapter) categoryList.getAdapter()).notifyDataSetChanged();
			}
		});

		downloadDeleteSelectedButton.setOnClickListener(new View.OnClickListener() {

			// this is Download or Remove button
			@Override
			public void onClick(View v) {
				// Browse mode: downloading needs mounted external storage; otherwise a
				// non-cancelable dialog is shown and nothing is queued.
				if (!isDownload) {
					if (!Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
						Ln.v("CategoryActivity: initButtons: downloadDeleteSelectedButton MSG: No SD card");

						new AlertDialog.Builder(context).setTitle("SD card error.")
								.setMessage("Your phone does not have a SD card inserted").setCancelable(false)
								.setPositiveButton("OK", new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								}).show();
						return;
					}

					// Counts checked lessons that are neither already in the download queue nor
					// saved on disk for the current language. The count only drives the dialog
					// text and the choice of dialog.
					int countOfUndownloadedCheckedLessons = 0;
					for (int i = 0; i < listOfLesson.getArrayOfLessons().size(); i++) {
						if (listOfLesson.getLesson(i).isChecked()) {
							ExtendedLessonDetails extendedLessonDetails = new ExtendedLessonDetails(listOfLesson.getLesson(i), listOfLesson.getName(),
									listOfLesson.getCategoryId(), mainLogic.getBaseUrl(), mainLogic.getCurrentLanguage());
							if (!downloadManager.isInQueue(extendedLessonDetails)) {
								if (!fileLessonAccessor.isLessonDownloaded(extendedLessonDetails.getCategoryId(), extendedLessonDetails.getLesson()
										.getLessonNumber(), mainLogic.getCurrentLanguage())) {
									countOfUndownloadedCheckedLessons++;
								}
							}
						}
					}

					if (countOfUndownloadedCheckedLessons > 0) {
						String message;
						// Example: 3 uncounted lessons give the plural string formatted with 3 and
						// the category name; exactly 1 gives the singular string.
						if (countOfUndownloadedCheckedLessons > 1) {
							message = getResources().getString(R.string.download_multiple_lessons_diaolg_message_multiple, countOfUndownloadedCheckedLessons,
									listOfLesson.getName());
						} else {
							message = getResources().getString(R.string.download_multiple_lessons_diaolg_message_single, countOfUndownloadedCheckedLessons,
									listOfLesson.getName());
						}

						Ln.v("CategoryActivity: initButtons: downloadDeleteSelectedButton MSG: " + message);
						new AlertDialog.Builder(context).setTitle(R.string.download_multiple_lessons_diaolg_title).setCancelable(true)

						.setMessage(message)
						// message of dialog
								.setPositiveButton(R.string.download_multiple_lessons_diaolg_positive_button, new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {

										// On confirm, every checked lesson is wrapped with the
										// list's name, category id, base URL and language and
										// passed to addToQueue, then unchecked. This loop does not
										// repeat the queue or disk checks used for the count.
										for (int i = 0; i < listOfLesson.getArrayOfLessons().size(); i++) {
											if (listOfLesson.getLesson(i).isChecked()) {
												ExtendedLessonDetails extendedLessonDetails = new ExtendedLessonDetails(listOfLesson.getLesson(i),
														listOfLesson.getName(), listOfLesson.getCategoryId(), mainLogic.getBaseUrl(), mainLogic.getCurrentLanguage());
												downloadManager.addToQueue(extendedLessonDetails);

												listOfLesson.getLesson(i).setChecked(false);
											}
										}

										// Leave edit mode: hide the checkboxes, reset select-all
										// to its initial state, hide the control panel and redraw.
										categoryListAdapter.setShowCheckboxes(false);
										selectAllState = true;
										selectAllButton.setText(getResources().getString(R.string.select_all));
										downloadControlPanel.setVisibility(View.GONE);

										((BaseAdapter) categoryList.getAdapter()).notifyDataSetChanged();

										dialog.dismiss();

									}
								}).setNegativeButton(R.string.download_multiple_lessons_diaolg_negative_button, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								}).show();
					} else {
						// Nothing new to download, so this dialog's button only leaves edit mode
						// and queues nothing.
						Ln.v("CategoryActivity: initButtons: downloadDeleteSelectedButton MSG: All lessons are downloaded");
						new AlertDialog.Builder(context)
								.setTitle(R.string.download_multiple_lessons_diaolg_title)
								.setCancelable(true)
								.setMessage(R.string.download_multiple_lessons_already_downloaded_message)
								.setPositiveButton(R.string.download_multiple_lessons_diaolg_positive_button, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										categoryListAdapter.setShowCheckboxes(false);
										selectAllState = true;
										selectAllButton.setText(getResources().getString(R.string.select_all));
										downloadControlPanel.setVisibility(View.GONE);

										((BaseAdapter) categoryList.getAdapter()).notifyDataSetChanged();

										dialog.dismiss();
									}
								}).show();
					}
				} else {

					// Library mode: delete every checked lesson from storage, using this
					// activity's categoryId and the current language, then reload the saved list.
					for (int i = 0; i < listOfLesson.getArrayOfLessons().size(); i++) {
						if (listOfLesson.getLesson(i).isChecked()) {

							fileLessonAccessor.deleteLesson(categoryId, (listOfLesson.getLesson(i).getLessonNumber()), mainLogic.getCurrentLanguage());

						}
					}

					// An empty saved list after deletion closes the activity, since there is
					// nothing left to show; otherwise initModels fetches again and the adapter is
					// rebuilt. The SD-card and parse error callbacks do nothing.
					fileLessonAccessor.getListOfSavedLessonsForCategory(new DataCallback<ListOfLesson>() {

						@Override
						public void onTimeout(Exception e) {
							Ln.e(e, "Can't load saved lessons: ");
						}

						@Override
						public void onServerSiteError(String error) {
							Ln.e("Can't load saved lessons: " + error);
						}

						@Override
						public void onSDCardError() {

						}

						@Override
						public void onParseError() {

						}

						@Override
						public void onResult(ListOfLesson listOfSavedLessonsForCategory) {
							if (listOfSavedLessonsForCategory.getArrayOfLessons().size() == 0) {
								CategoryActivity.this.finish();
								return;
							}

							initModels();
							initListAdapter();
						}

						@Override
						public void onError(InnovativeError error) {
							Ln.e(error.getException(), "Can't load saved lessons: " + error.getErrorMessage());
						}
					}, categoryId, mainLogic.getCurrentLanguage());

					// Edit mode is reset right away, without waiting for the reload callback.
					categoryListAdapter.setShowCheckboxes(false);
					selectAllState = true;
					selectAllButton.setText(getResources().getString(R.string.select_all));
					downloadControlPanel.setVisibility(View.GONE);

					((BaseAdapter) categoryList.getAdapter()).notifyDataSetChanged();
				}

			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		downloadButton.setVisibility(View.VISIBLE);
		downloadButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Clicks before the first load finishes are ignored because there is no adapter to
				// toggle.
				if (categoryListAdapter == null) {
					return;
				}

				// checkboxes before names
				categoryListAdapter.setShowCheckboxes(!categoryListAdapter.isShowCheckboxes());
				((BaseAdapter) categoryList.getAdapter()).notifyDataSetChanged();

				// The download/remove control panel is visible exactly while checkboxes are shown.
				if (categoryListAdapter.isShowCheckboxes()) {
					// control panel for Edit mode
					downloadControlPanel.setVisibility(View.VISIBLE);
				} else {
					downloadControlPanel.setVisibility(View.GONE);
				}

			}
		});

	}

	/**
	 * Posted through the handler. It records the first visible row, builds a new adapter over the
	 * current listOfLesson and restores that row, so a rebuild keeps the scroll position. Each
	 * call replaces the previous adapter.
	 */
	private void initListAdapter() {
        handler.post(new Runnable() {

            @Override
            public void run() {

                int topVisiblePos = categoryList.getFirstVisiblePosition();

                categoryListAdapter = new CategoryListAdapter(context, fileLessonAccessor, downloadManager, R.layout.category_list_item);
                categoryListAdapter.initCategoryListAdapter(listOfLesson, isDownload, mainLogic.getBaseUrl(), mainLogic.getCurrentLanguage(),
                        new ItemListCallback<Integer>() {

                            // if click on item not on checkbox
                            @Override
                            public void onClick(Integer value) {

                                // A tap on a row (not on its checkbox) opens LessonActivity with
                                // the mode string, category name, tapped lesson number, max lesson
                                // number, category id, header info, and isDownload as the
                                // downloaded flag.
                                Intent intent = new Intent();
                                intent.setClass(context, LessonActivity.class);

                                if (isDownload) {
                                    intent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.MyLibrary");
                                } else {
                                    intent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Browse");
                                }

                                intent.putExtra(INTENT_EXTRA_CATEGORY_NAME, listOfLesson.getName());

                                intent.putExtra(INTENT_EXTRA_LESSON_NUMBER, value);

                                intent.putExtra(INTENT_EXTRA_LESSON_MAX_NUMBER, listOfLesson.getMaxLessonNumber());

                                intent.putExtra(INTENT_EXTRA_CATEGORYID, categoryId);

                                // info about level,category,
                                // category/level numbers (for header in lesson)
                                intent.putExtra(INTENT_EXTRA_LEVEL_NAME, levelName);
                                intent.putExtra(INTENT_EXTRA_CATEGORY_NUMBER, categoryNumber);
                                intent.putExtra(INTENT_EXTRA_LEVEL_NUMBER, levelNumber);

                                intent.putExtra("com.telnezo.jp.isLessonDownloaded", isDownload);

                                startActivity(intent);

                            }
                        });
                categoryList.setAdapter(categoryListAdapter);
                categoryList.setSelection(topVisiblePos);
            }
        });
    }

	/**
	 * Library mode reads saved lessons through mainLogic with no wait dialog and only logs
	 * failures. Browse mode shows a wait dialog, fetches the category by categoryId, hides the
	 * dialog on every outcome, and shows a message for all failures except the SD-card one.
	 */
	private void initModels() {
		if (isDownload) {
			mainLogic.getListOfSavedLessonsForCategory(new DataCallback<ListOfLesson>() {

                @Override
                public void onTimeout(Exception e) {
                    Ln.e(e, "Can't open downloaded lessons: ");
                }

                @Override
                public void onServerSiteError(String error) {
                    Ln.e("Can't open downloaded lessons: " + error);
                }

                @Override
                public void onSDCardError() {

                }

                @Override
                public void onParseError() {

                }

                @Override
                public void onError(InnovativeError error) {
                    Ln.e(error.getException(), "Can't open downloaded lessons: " + error.getErrorMessage());
                }

                @Override
                public void onResult(ListOfLesson listOfLesson){
                    // The field must be set before initListAdapter, because its posted runnable
                    // reads listOfLesson when it runs.
                    CategoryActivity.this.listOfLesson = listOfLesson;

                    initListAdapter();
                    initSearchPanel();

                    // The title is set in a posted runnable, after the adapter and search panel
                    // runnables queued above.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            title.setText(CategoryActivity.this.listOfLesson.getName());
                            title.setSelected(true);
                        }
                    });
                }
			}, categoryId, mainLogic.getCurrentLanguage());
		} else {
			showWaitDialog();

			mainLogic.getCategoryList(new DataCallback<ListOfLesson>() {

				@Override
				public void onTimeout(Exception e) {
					Ln.e(e, "Can't load lessons: ");
					hideWaitDialog();
					showInternetErrorMessage();
				}

				@Override
				public void onServerSiteError(String error) {
					Ln.e("Can't load lessons: " + error);
					hideWaitDialog();
					showServerSiteError(false);
				}

				// An SD card failure only logs and hides the dialog; the user sees no message.
				@Override
				public void onSDCardError() {
					Ln.e("Can't load lessons: " + "SD Card error");
					hideWaitDialog();
				}

				@Override
				public void onParseError() {
					Ln.e("Can't load lessons: " + "Parse error");
					hideWaitDialog();
					showParcerError();
				}

				@Override
				public void onResult(ListOfLesson listOfLesson) {
					hideWaitDialog();
					CategoryActivity.this.listOfLesson = listOfLesson;

					// The subscription carried by the fetched list is handed to mainLogic as the
					// current one.
					mainLogic.setCurrentSubscription(CategoryActivity.this.listOfLesson.getSubscription());

					initListAdapter();
					initSearchPanel();

					handler.post(new Runnable() {
						@Override
						public void run() {
							title.setText(CategoryActivity.this.listOfLesson.getName());
							title.setSelected(true);
						}
					});
				}

				@Override
				public void onError(InnovativeError error) {
					Ln.e(error.getException(), "Can't load lessons: " + error.getErrorMessage());
					hideWaitDialog();
					showInternetErrorMessage();
				}
			}, categoryId);
		}
	}

	/**
	 * Creates a new receiver on each call. It redraws the list for "com.telnezo.jp.queueChanged"
	 * broadcasts unless the extra "com.telnezo.jp.sizeOfQueueChanged" is true, and only once an
	 * adapter is set.
	 */
	private void registerQueueChangedReceiver() {
		queueChangedBroadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				boolean resizedQueue = intent.getBooleanExtra("com.telnezo.jp.sizeOfQueueChanged", false);
				if (!resizedQueue) {
					if (categoryList.getAdapter() != null) {
						((BaseAdapter) categoryList.getAdapter()).notifyDataSetChanged();
					}
				}
			}
		};
		registerReceiver(queueChangedBroadcastReceiver, new IntentFilter("com.telnezo.jp.queueChanged"));
	}

	@Override
	protected void onResume() {
		super.onResume();

		// if user has passed from MyLibrary and SD card is removed or unmounted
		if (isDownload && !Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			Ln.v("CategoryActivity: onResume MSG: No SD card");
			new AlertDialog.Builder(context).setTitle("SD card error.").setMessage("Your phone does not have a SD card inserted")
					.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							finish();
						}
					}).show();
		} else {
			// Listeners are reattached on every resume, so mode labels and handlers always match
			// isDownload.
			initButtons();

			// The first resume fetches the data. Later resumes reuse the list: they clear all
			// checks, sync each lesson's completed flag with mainLogic by lesson id, leave edit
			// mode and rebuild the adapter so rows show the new state.
			if (listOfLesson == null) {
				initModels();
			} else {
				for (int i = 0; i < listOfLesson.getArrayOfLessons().size(); i++) {
					Lesson lesson = listOfLesson.getLesson(i);
					lesson.setChecked(false);
					boolean isLessonCompleted = mainLogic.checkLessonCompletion(lesson.getLessonId());
					if (lesson.isCompleted() != isLessonCompleted) {
						lesson.setCompleted(isLessonCompleted);
					}
				}
				selectAllState = true;
				selectAllButton.setText(getResources().getString(R.string.select_all));
				downloadControlPanel.setVisibility(View.GONE);
				initListAdapter();
			}

			initTopPanelPlayButton();
		}

		// Paired with the unregisterReceiver in onPause; every resume registers a fresh receiver
		// object.
		registerQueueChangedReceiver();

        // The top bar color is read from mainLogic on every resume, not just once in onCreate.
        topBar.setBackgroundColor(mainLogic.getColorForTopBar());
    }

    @Override
    protected void onPause() {
        // Removes the receiver registered in the matching onResume; this relies on onResume always
        // having run first.
        unregisterReceiver(queueChangedBroadcastReceiver);
        super.onPause();
    }
}
