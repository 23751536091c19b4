/*
 * Shows one list of lessons in three tabs: categories grouped by level for the "Audio" and "Video"
 * tabs, and a flat newest-lessons list for the "Newest" tab. onCreate picks the starting tab from
 * the intent and wires the tab and back buttons. For Audio or Video, initModels first syncs
 * completed lessons and then initLessonList loads level data. For Newest, initLessonList is called
 * directly. Adapters are built on the injected handler, and installing one adapter clears the
 * other, so at most one is live. After the first level-data load for a language, a one-time pass
 * fills in downloaded-lesson details through FileLessonAccessor and records a flag in
 * SharedPreferences.
 */
package com.telnezo.jp.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvazo.utils.StringUtils;
import com.google.inject.Inject;
import com.telnezo.jp.accessors.FileLessonAccessor;
import com.telnezo.jp.adapters.LessonsListAdapter;
import com.telnezo.jp.adapters.NewestLessonsListAdapter;
import com.telnezo.jp.callbacks.DataCallback;
import com.telnezo.jp.callbacks.ItemListCallback;
import com.telnezo.jp.callbacks.SearchCallback;
import com.telnezo.jp.callbacks.UpdateDownloadedCallback;
import com.telnezo.jp.controllers.TabBarController;
import com.telnezo.jp.models.Category;
import com.telnezo.jp.models.CompletedLessonList;
import com.telnezo.jp.models.DownloadedCategoryDesc;
import com.telnezo.jp.models.InnovativeError;
import com.telnezo.jp.models.Level;
import com.telnezo.jp.models.LevelData;
import com.telnezo.jp.models.ListOfNewestLessons;
import com.obvefen.obvefen101.R;

import roboguice.inject.InjectView;
import roboguice.util.Ln;

public class LessonsListActivity extends BaseActivity {

    /**
     * Base SharedPreferences key for the downloaded-lessons flag. When a language is given, a
     * lowercased suffix is added, so "EN" gives "com.telnezo.jp.dlLessonsUpdated.en".
     */
    private static final String DOWNLOADED_LESSONS_VERSION_FIELD = "com.telnezo.jp.dlLessonsUpdated";
    /**
     * isDownloadedLessonsUpdated counts stored values at or above this as done, while
     * setDownloadedLessonsUpdated stores the literal 1. The check therefore passes only while this
     * stays at 1 or below.
     */
    private static final int DOWNLOADED_LESSONS_VERSION = 1;

    /**
     * Optional extra naming the tab to open. It is compared against "Audio", "Video" and "Newest",
     * and when it is absent the default "Audio" is kept.
     */
    public static final String INTENT_TAB_NAME_PARAMETER = "com.telnezo.jp.intent.tabBarName";
    public static final String INTENT_CATEGORY = "com.telnezo.jp.intent.category";
    /**
     * This extra and the three below are filled from the tapped DownloadedCategoryDesc in
     * onItemClick and read by CategoryActivity.
     */
    public static final String INTENT_EXTRA_CATEGORY_ID = "com.telnezo.jp.intent.categoryID";
    public static final String INTENT_EXTRA_LEVEL_NAME = "com.telnezo.jp.intent.levelName";
    public static final String INTENT_EXTRA_CATEGORY_NUMBER = "com.telnezo.jp.intent.categoryNumber";
    public static final String INTENT_EXTRA_LEVEL_NUMBER = "com.telnezo.jp.intent.levelNumber";

    @InjectView(R.id.back_button)
    private ImageView backButton;

    @InjectView(R.id.lessonList)
    private ListView lessonListView;

    @InjectView(R.id.lessonsMainLayout)
    private LinearLayout mainLayout;
    @InjectView(R.id.lessonsTopBarMainLayout)
    private RelativeLayout topBar;
    
    @InjectView(R.id.bottom_bar_layout)
    private LinearLayout bottomBarLayout;

    @InjectView(R.id.title)
    private TextView titleView;

    //Tabs
    @InjectView(R.id.tab_audio)
    private RelativeLayout tabAudio;
    @InjectView(R.id.tab_video)
    private RelativeLayout tabVideo;
    @InjectView(R.id.tab_newest)
    private RelativeLayout tabNewest;

    @InjectView(R.id.tab_audio_text)
    private TextView tabAudioText;
    @InjectView(R.id.tab_video_text)
    private TextView tabVideoText;
    @InjectView(R.id.tab_newest_text)
    private TextView tabNewestText;

    @InjectView(R.id.tab_audio_image)
    private ImageView tabAudioImage;
    @InjectView(R.id.tab_video_image)
    private ImageView tabVideoImage;
    @InjectView(R.id.tab_newest_image)
    private ImageView tabNewestImage;

    /**
     * Selects which data initLessonList requests and is passed to getLevelData as the tab name. It
     * is also captured per request so that late responses for a tab the user has left are dropped.
     */
    private String currentTabName = "Audio";

    /**
     * Adapter swaps and search updates are posted through this handler rather than run inline from
     * the data callbacks.
     */
    @Inject
    private Handler handler;
    @Inject
    private Context context;
    @Inject
    private SearchPanel searchPanel;
    /**
     * Built only for Audio/Video data and set to null when the Newest adapter is installed, so
     * search callbacks must null-check it.
     */
    private LessonsListAdapter lessonsListAdapter;
    /**
     * Built only for the Newest tab and set to null when a level adapter is installed.
     */
    private NewestLessonsListAdapter newestLessonsListAdapter;

    /**
     * Last level data shown for Audio or Video, with completion percentages already filled in. It
     * is cleared when the Newest adapter is installed, and onResume and the downloaded-lesson
     * lookup both read it.
     */
    private LevelData levelData;

    @Inject
    private FileLessonAccessor fileLessonAccessor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lessons_list_activity_layout);

        // Sets up the base class's top-panel play button. onResume repeats this so it reflects
        // playback changes made on other screens.
        super.initTopPanelPlayButton();
        initTabBar();
        titleView.setText(getResources().getString(R.string.lessons_header_title));
        titleView.setSelected(true);

        // The intent's tab must be read before initTabs so the highlighted tab and the first data
        // request match it.
        if (getIntent().hasExtra(LessonsListActivity.INTENT_TAB_NAME_PARAMETER)) {
            currentTabName = getIntent().getStringExtra(LessonsListActivity.INTENT_TAB_NAME_PARAMETER);
        }
        initButtons();
        initTabs();

        // Audio/Video first syncs completed lessons so percentages are current. Newest skips that
        // sync and goes straight to its list.
        if (!currentTabName.equals("Newest")) {
            initModels();
            initSearchPanel(false);

        } else {
            initLessonList();
            initSearchPanel(true);
        }
        // Keeps the soft keyboard hidden when the screen opens, even though the search panel's
        // input is present.
        getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    /**
     * Builds the shared tab bar controller on the lessons_list_root layout and stores it in the
     * inherited tabBarController field. It passes this class, presumably so the bar knows which
     * screen is active.
     */
    private void initTabBar() {
        RelativeLayout tabBarRelativeLayout = (RelativeLayout) findViewById(R.id.lessons_list_root);
        tabBarController = new TabBarController(this, new Handler(), tabBarRelativeLayout, LessonsListActivity.class);
        tabBarController.init();
    }

    /**
     * Creates a fresh level adapter on the handler and installs it in the ListView. Tapping a
     * category opens CategoryActivity through onItemClick. The caller also uses this to redraw
     * after percentages change.
     */
    private void initLessonsListAdapter(final LevelData levelData){
        handler.post(new Runnable() {
            @Override
            public void run() {
                lessonsListAdapter = new LessonsListAdapter(context, R.layout.list_item);
                lessonsListAdapter.initListLessonsAdapter(levelData, new ItemListCallback<DownloadedCategoryDesc>() {
                    @Override
                    public void onClick(DownloadedCategoryDesc desc) {
                        onItemClick(desc);
                    }
                });
                lessonListView.setAdapter(lessonsListAdapter);
                // Dropping the Newest adapter lets its data be collected; System.gc below is only
                // a request to the VM.
                newestLessonsListAdapter = null;
                System.gc();
            }
        });
    }

    /**
     * Same swap for the Newest tab. It also clears levelData, so onResume stops recomputing
     * percentages for a list that is no longer shown.
     */
    private void initNewestLessonsListAdapter(final ListOfNewestLessons data){
        handler.post(new Runnable() {
            @Override
            public void run() {
                newestLessonsListAdapter = new NewestLessonsListAdapter(context, R.layout.newest_lesons_list_item);
                newestLessonsListAdapter.initAdapter(data);
                lessonListView.setAdapter(newestLessonsListAdapter);
                lessonsListAdapter = null;
                levelData = null;
                System.gc();
            }
        });
    }

    /**
     * Opens the category screen with the category id, level name and both sort numbers. It also
     * passes a string extra selecting browse mode.
     */
    private void onItemClick(DownloadedCategoryDesc desc){
        Intent intent = new Intent();
        intent.setClass(context, CategoryActivity.class);
        intent.putExtra(INTENT_EXTRA_CATEGORY_ID, desc.getCategoryId());
        intent.putExtra(INTENT_EXTRA_LEVEL_NAME, desc.getLevelName());
        intent.putExtra(INTENT_EXTRA_CATEGORY_NUMBER, desc.getCategorySortNumber());
        intent.putExtra(INTENT_EXTRA_LEVEL_NUMBER, desc.getLevelSortNumber());
        intent.putExtra("com.telnezo.jp.typeOfActivity",
                "com.telnezo.jp.typeOfActivity.Browse");
        startActivity(intent);
    }

    /**
     * Re-registers the search panel with a callback aimed at the adapter for the chosen tab, so
     * each tab switch must call this again. search is posted to the handler while stopSearch runs
     * inline. If the adapter is not built yet because data is still loading, both calls do
     * nothing.
     */
    private void initSearchPanel(boolean isNewestItemClicked){
        if(!isNewestItemClicked)
            searchPanel.initSearchPanel(mainLayout, true, new SearchCallback() {
                @Override
                public void search(final String stringForSearch) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (lessonsListAdapter != null) {
                                // The adapter filters internally, and the ListView's current
                                // adapter is then told to redraw. That is the same object while
                                // the tab has not changed since this callback was registered.
                                lessonsListAdapter.startSearch(stringForSearch);
                                ((BaseAdapter) lessonListView.getAdapter()).notifyDataSetChanged();
                            }
                        }
                    });
                }

                @Override
                public void stopSearch() {
                    if (lessonsListAdapter != null) {
                        lessonsListAdapter.stopSearch();
                        ((BaseAdapter) lessonListView.getAdapter()).notifyDataSetChanged();
                    }
                }
            });
        else searchPanel.initSearchPanel(mainLayout, true, new SearchCallback() {
            @Override
            public void search(final String stringForSearch) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (newestLessonsListAdapter != null) {
                            newestLessonsListAdapter.startSearch(stringForSearch);
                            ((BaseAdapter) lessonListView.getAdapter()).notifyDataSetChanged();
                        }
                    }
                });
            }

            @Override
            public void stopSearch() {
                if (newestLessonsListAdapter != null) {
                    newestLessonsListAdapter.stopSearch();
                    ((BaseAdapter) lessonListView.getAdapter()).notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Fetches completed lessons from the server, merges them into the local database and updates
     * the subscription before loading the list. On every failure path it still calls
     * initLessonList, so the list appears using only locally known completions.
     */
    private void initModels() {
        showWaitDialog();
        mainLogic.getCompletedLessons(new DataCallback<CompletedLessonList>() {

            @Override
            public void onResult(CompletedLessonList completedLessonList) {
                mainLogic.margeDatabase(completedLessonList);
                mainLogic.setCurrentSubscription(completedLessonList.getSubscription());
                initLessonList();

            }

            @Override
            public void onTimeout(Exception e) {
                Ln.e(e, "onTimeout: ");
                initLessonList();
            }

            @Override
            public void onError(InnovativeError error) {
                Ln.e(error.getException(), "onError: " + error.getErrorMessage());
                initLessonList();
            }

            @Override
            public void onServerSiteError(String error) {
                Ln.e("onServerSiteError: " + error);
                initLessonList();
            }

            @Override
            public void onParseError() {
                Ln.e("onParseError");
                initLessonList();
            }

            @Override
            public void onSDCardError() {
                Ln.e("onSDCardError");
                initLessonList();
            }
        });
    }

    /**
     * Loads the list for currentTabName: newest lessons for "Newest", otherwise level data for
     * that tab name. Each outcome hides the wait dialog.
     */
    private void initLessonList() {
        showWaitDialog();

        if (currentTabName.equals("Newest")) {
            Ln.i("Downloading \"Newest\" tab lessons");
            // The response's subscription becomes current before the adapter is built on the
            // handler.
            mainLogic.getListOfNewestLessons(new DataCallback<ListOfNewestLessons>() {

                @Override
                public void onResult(ListOfNewestLessons listOfNewestLessons) {
                    hideWaitDialog();

                    mainLogic.setCurrentSubscription(listOfNewestLessons.getSubscription());

                    initNewestLessonsListAdapter(listOfNewestLessons);

                }

                @Override
                public void onError(InnovativeError error) {
                    hideWaitDialog();

                    Ln.e(error.getException(), "onError: " + error.getErrorMessage());
                    // Network errors and timeouts show the internet error message, server errors
                    // show the server message, and parse errors show the parse message. An SD card
                    // error only hides the dialog and logs.
                    showInternetErrorMessage();
                }

                @Override
                public void onTimeout(Exception e) {
                    hideWaitDialog();

                    Ln.e(e, "onTimeout: ");
                    showInternetErrorMessage();
                }

                @Override
                public void onServerSiteError(String error) {
                    hideWaitDialog();
                    Ln.e("onServerSiteError: " + error);
                    showServerSiteError(true);
                }

                @Override
                public void onParseError() {
                    hideWaitDialog();
                    Ln.e("onParseError");
                    showParcerError();
                }

                @Override
                public void onSDCardError() {
                    hideWaitDialog();
                    Ln.e("onSDCardError");
                }
            });
        } else {
            Ln.i("Downloading \"" + currentTabName + "\" tab lessons");
            // The tab name is captured when the request starts. If the user taps Audio and then
            // Video before the Audio data arrives, currentTabName is "Video" by then and the Audio
            // result is ignored at the next check.
            final String requestedTabName = currentTabName;
            mainLogic.getLevelData(new DataCallback<LevelData>() {

                @Override
                public void onResult(LevelData data) {
                    if (!requestedTabName.equals(currentTabName)) {
                        return;
                    }
                    hideWaitDialog();
                    mainLogic.setCurrentSubscription(data.getSubscription());
                    
                    for (Level level : data.getArrayOfLevels()) {
                        for (Category category : level.getArrayOfCategory()) {
                            // Percent completed is the completed count divided by the lesson count
                            // times 100, truncated. For 3 of 8 lessons this is 37.5, giving 37.
                            // With zero lessons the float division gives NaN or Infinity, which
                            // the int cast turns into 0 or Integer.MAX_VALUE.
                            category.setPercentOfCompleted((int) ((float) mainLogic.countOfCompletedLessons(category.getCategoryId()) / (float) category.getLessonsNum() * 100.0F));
                        }
                    }

                    // levelData must be stored before the migration below runs, because its lookup
                    // searches levelData first.
                    levelData = data;
                    initLessonsListAdapter(levelData);

                    // Runs the downloaded-lessons pass once per language, on the first successful
                    // Audio/Video load where the stored flag is below the version.
                    if (!isDownloadedLessonsUpdated(mainLogic.getCurrentLanguage())) {
                        updateDownloadedLessons(mainLogic.getCurrentLanguage());
                    }
                }

                @Override
                public void onError(InnovativeError error) {
                    hideWaitDialog();
                    Ln.e(error.getException(), "onError: " + error.getErrorMessage());
                    showInternetErrorMessage();
                }

                @Override
                public void onTimeout(Exception e) {
                    hideWaitDialog();
                    Ln.e(e, "onTimeout: ");
                    showInternetErrorMessage();
                }

                @Override
                public void onServerSiteError(String error) {
                    hideWaitDialog();
                    Ln.e("onServerSiteError: " + error);
                    showServerSiteError(true);
                }

                @Override
                public void onParseError() {
                    hideWaitDialog();
                    Ln.e("onParseError");
                    showParcerError();
                }

                @Override
                public void onSDCardError() {
                    hideWaitDialog();
                    Ln.e("onSDCardError");
                }
            }, currentTabName);
        }

    }

    /**
     * Highlights the current tab: the active Audio or Video tab gets blue 0xFF00ACEC, active
     * Newest gets orange 0xFFFF8D04, and inactive tabs are grey 0xFF999999. It also installs the
     * click handlers. Tapping the tab already selected does nothing.
     */
    private void initTabs() {

        if ("Audio".equals(currentTabName)) {
            tabAudioImage.setImageResource(R.drawable.categories_audio_active);
            tabAudioText.setTextColor(0xFF00ACEC);
        } else {
            tabAudioImage.setImageResource(R.drawable.categories_audio_normal);
            tabAudioText.setTextColor(0xFF999999);
        }

        if ("Video".equals(currentTabName)) {
            tabVideoImage.setImageResource(R.drawable.categories_video_active);
            tabVideoText.setTextColor(0xFF00ACEC);
        } else {
            tabVideoImage.setImageResource(R.drawable.categories_video_normal);
            tabVideoText.setTextColor(0xFF999999);
        }

        if ("Newest".equals(currentTabName)) {
            tabNewestImage.setImageResource(R.drawable.categories_newest_active);
            tabNewestText.setTextColor(0xFFFF8D04);
        } else {
            tabNewestImage.setImageResource(R.drawable.categories_newest_normal);
            tabNewestText.setTextColor(0xFF999999);
        }

        tabAudio.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!"Audio".equals(currentTabName)) {

                    tabAudioImage.setImageResource(R.drawable.categories_audio_active);
                    tabVideoImage.setImageResource(R.drawable.categories_video_normal);
                    tabNewestImage.setImageResource(R.drawable.categories_newest_normal);

                    currentTabName = "Audio";
                    tabAudioText.setTextColor(0xFF00ACEC);
                    tabVideoText.setTextColor(0xFF999999);
                    tabNewestText.setTextColor(0xFF999999);
                    showWaitDialog();
                    // Switching to Audio goes through initModels, so completed lessons are
                    // re-synced before the new tab's data loads.
                    initModels();

                    // Search must be rebound to the level adapter, because the previous binding
                    // may target the Newest adapter.
                    initSearchPanel(false);
                }
            }
        });

        tabVideo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!"Video".equals(currentTabName)) {

                    tabAudioImage.setImageResource(R.drawable.categories_audio_normal);
                    tabVideoImage.setImageResource(R.drawable.categories_video_active);
                    tabNewestImage.setImageResource(R.drawable.categories_newest_normal);

                    currentTabName = "Video";
                    tabAudioText.setTextColor(0xFF999999);
                    tabVideoText.setTextColor(0xFF00ACEC);
                    tabNewestText.setTextColor(0xFF999999);
                    showWaitDialog();
                    initModels();

                    initSearchPanel(false);
                }
            }
        });

        tabNewest.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!"Newest".equals(currentTabName)) {

                    tabAudioImage.setImageResource(R.drawable.categories_audio_normal);
                    tabVideoImage.setImageResource(R.drawable.categories_video_normal);
                    tabNewestImage.setImageResource(R.drawable.categories_newest_active);

                    currentTabName = "Newest";
                    tabAudioText.setTextColor(0xFF999999);
                    tabVideoText.setTextColor(0xFF999999);
                    tabNewestText.setTextColor(0xFFFF8D04);
                    showWaitDialog();
                    // Newest loads directly without the completed-lessons sync, then rebinds
                    // search to the Newest adapter.
                    initLessonList();
                    initSearchPanel(true);
                }
            }
        });

    }

    /**
     * The back button finishes this activity, returning to whatever screen started it.
     */
    private void initButtons() {

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    /**
     * Returns true when the per-language flag is at least DOWNLOADED_LESSONS_VERSION. A null or
     * empty language uses the bare base key. The value is read as an int. If the stored value is a
     * boolean, getInt throws ClassCastException and the boolean is read instead, with true counted
     * as 1. If both reads fail, the value stays 0, so the update runs again.
     */
    private boolean isDownloadedLessonsUpdated(String lang) {
        boolean res = false;

        int v;
        String field = DOWNLOADED_LESSONS_VERSION_FIELD;
        if (StringUtils.isNotEmpty(lang)) {
            field = field + "." + lang.toLowerCase();
        }

        // Both the reader and setDownloadedLessonsUpdated use the same private preferences file,
        // named by the app_name string resource.
        SharedPreferences prefs = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        try {
            v = prefs.getInt(field , 0);
        } catch (ClassCastException cce) {
            // older versions stored the flag as a boolean
            v = 0;
            try {
                v = prefs.getBoolean(field, false) ? 1 : 0;
            } catch (ClassCastException bce) {
            }
        }

        if(v >= DOWNLOADED_LESSONS_VERSION) {
            res = true;
        }

        return res;
    }

    /**
     * Always writes the value as an int, which replaces any older boolean stored under the same
     * key, so the fallback read in isDownloadedLessonsUpdated is needed only until this runs.
     */
    private void setDownloadedLessonsUpdated(String lang, boolean is) {
        String field = DOWNLOADED_LESSONS_VERSION_FIELD;
        if (StringUtils.isNotEmpty(lang)) {
            field = field + "." + lang.toLowerCase();
        }

        SharedPreferences prefs = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putInt(field, is ? 1 : 0);
        // commit writes synchronously and returns whether it succeeded. That result is not checked
        // here.
        ed.commit();
    }

    /**
     * Fetches the level data of the tab not currently shown, so categories from both Audio and
     * Video can be resolved. Every outcome continues to updateDownloadedLessons_AddLevels, and
     * failures pass null so only levelData is searched.
     */
    private void updateDownloadedLessons(final String lang) {
        Ln.i("Updating downloaded lessons...");

        // This is only called from the Audio/Video path. When the current tab is "Audio" it
        // fetches "Video", otherwise it fetches "Audio".
        String tabName = currentTabName.equals("Audio") ? "Video" : "Audio";
        Ln.i("Downloading \"" + tabName + "\" tab lessons");
        showWaitDialog();

        mainLogic.getLevelData(new DataCallback<LevelData>() {

            @Override
            public void onResult(LevelData secondData) {
                hideWaitDialog();

                updateDownloadedLessons_AddLevels(lang, secondData);

                // Only a collection hint. secondData stays reachable only through the callback
                // passed to FileLessonAccessor.
                if (secondData != null) {
                    System.gc();
                }
            }

            @Override
            public void onError(InnovativeError error) {
                hideWaitDialog();
                Ln.e(error.getException(), "onError: " + error.getErrorMessage());
                updateDownloadedLessons_AddLevels(lang, null);
            }

            @Override
            public void onTimeout(Exception e) {
                hideWaitDialog();
                Ln.e(e, "onTimeout: ");
                updateDownloadedLessons_AddLevels(lang, null);
            }

            @Override
            public void onServerSiteError(String error) {
                hideWaitDialog();
                Ln.e("onServerSiteError: " + error);
                updateDownloadedLessons_AddLevels(lang, null);
            }

            @Override
            public void onParseError() {
                hideWaitDialog();
                Ln.e("onParseError");
                updateDownloadedLessons_AddLevels(lang, null);
            }

            @Override
            public void onSDCardError() {
                hideWaitDialog();
                Ln.e("onSDCardError");
                updateDownloadedLessons_AddLevels(lang, null);
            }
        }, tabName);
    }

    /**
     * Asks FileLessonAccessor to fill in downloaded categories for the language whose stored
     * details are empty. It supplies a callback that turns a category id into a
     * DownloadedCategoryDesc. A true result shows a toast and sets the flag. A false result leaves
     * the flag unset, so the pass is tried again on the next level load.
     */
    private void updateDownloadedLessons_AddLevels(final String lang, final LevelData secondData) {
        boolean res = fileLessonAccessor.setLevelDataForCategoryIfEmpty(lang, new UpdateDownloadedCallback() {

            // Linear scan over every level and category that returns the first category whose id
            // matches. It copies the names and sort numbers into a new descriptor, and returns
            // null when no category matches.
            private DownloadedCategoryDesc findDesc(LevelData level, int categoryId) {
                for (Level lev : level.getArrayOfLevels()) {
                    for (Category cat : lev.getArrayOfCategory()) {
                        if (cat.getCategoryId() == categoryId) {
                            DownloadedCategoryDesc desc = new DownloadedCategoryDesc();

                            desc.setName(cat.getName());
                            desc.setCategoryId(categoryId);
                            desc.setLevelName(lev.getName());
                            desc.setLevelSortNumber(lev.getLevelNumber());
                            desc.setCategorySortNumber(cat.getCategoryNumber());

                            return desc;
                        }
                    }
                }
                return null;
            }

            @Override
            public DownloadedCategoryDesc onGetCategoryData(int categoryId) {
                DownloadedCategoryDesc desc = null;

                // The shown tab's data is searched first and the other tab's data second.
                // levelData can be null here if the Newest tab was opened meanwhile, since
                // installing that adapter clears it.
                if (levelData != null) {
                    desc = findDesc(levelData, categoryId);
                }

                if (secondData != null && desc == null) {
                    desc = findDesc(secondData, categoryId);
                }

                return desc;
            }

        });

        if(res){
            Toast.makeText(context, getResources().getString(R.string.downloaded_updated), Toast.LENGTH_LONG).show();

            setDownloadedLessonsUpdated(lang, true);
        }

        Ln.i("Downloaded lessons update results with: " + res);
    }

    /**
     * Recomputes every category's percentage from mainLogic's completed counts, because lessons
     * may have been finished in CategoryActivity. For example, 2 of 10 completed stores 20, and
     * after finishing one more lesson it becomes 30. The adapter is rebuilt only if some value
     * changed.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (levelData != null) {
            boolean needToRefresh = false;
            for (int l = 0; l < levelData.getArrayOfLevels().size(); l++) {
                for (int c = 0; c < levelData.getArrayOfLevels().get(l).getArrayOfCategory().size(); c++) {
                    int pc = (int) ((float) mainLogic.countOfCompletedLessons(levelData.getArrayOfLevels().get(l).getArrayOfCategory().get(c).getCategoryId()) / (float) levelData.getArrayOfLevels().get(l).getArrayOfCategory().get(c).getLessonsNum() * 100.0F);

                    if (pc != levelData.getLevel(l).getCategory(c).getPercentOfCompleted()) {
                        needToRefresh = true;

                        levelData.getArrayOfLevels().get(l).getArrayOfCategory().get(c).setPercentOfCompleted(pc);
                    }
                }
            }


            if (needToRefresh) {
                // A rebuild replaces the adapter, so any search filter typed into the panel does
                // not carry over to the new one.
                initLessonsListAdapter(levelData);
            }
            
            
        }

        super.initTopPanelPlayButton();
        // The top bar colour is reapplied from mainLogic on every resume, so a colour changed
        // elsewhere shows up when the user returns.
        topBar.setBackgroundColor(mainLogic.getColorForTopBar());
    }

}
