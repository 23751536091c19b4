/*
 * Lists the lesson categories downloaded for the current language, grouped under level header
 * rows, with a search panel that filters the list in place. onResume loads categories through
 * fileLessonAccessor when external storage is mounted, orders them with sortCategoryList into
 * fullList, copies them into resultList and attaches an adapter that reads resultList directly.
 * Search callbacks rebuild resultList from fullList and notify the adapter, so resultList must be
 * changed in place rather than replaced. Tapping a category row opens CategoryActivity with its
 * id; header rows get no click handler.
 */
package com.telnezo.jp.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvazo.utils.StringUtils;
import com.google.inject.Inject;
import com.telnezo.jp.accessors.FileLessonAccessor;
import com.telnezo.jp.callbacks.SearchCallback;
import com.telnezo.jp.controllers.TabBarController;
import com.telnezo.jp.models.DownloadedCategoryDesc;
import com.obvefen.obvefen101.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import roboguice.inject.InjectView;
import roboguice.util.Ln;

public class MyLibraryActivity extends BaseActivity {

    @InjectView(R.id.main_layout)
    private LinearLayout mainLayout;

    @InjectView(R.id.bottom_bar_layout)
    private LinearLayout bottomBarLayout;

    @InjectView(R.id.myLibrarytopPanel)
    private FrameLayout topPanel;

    @InjectView(R.id.main_list)
    private ListView mainList;

    @Inject
    private SearchPanel searchPanel;

    @Inject
    private FileLessonAccessor fileLessonAccessor;

    /**
     * Set to this activity in onCreate; the adapter, the SD-card dialog and sortCategoryList's
     * default level name all depend on it being set before onResume.
     */
    private Context context;

    /**
     * Created in onCreate on the main thread, so search requests posted to it run on that thread.
     */
    private Handler handler;
    /**
     * Tags stored on each row view to tell a header row from a category row when the list offers a
     * recycled view back.
     */
    private final int VIEW_TYPE_TITLE = 10001;
    private final int VIEW_TYPE_ITEM = 10002;

    private boolean needSearch = false;
    private String stringForSearch = "";

    public static final String INTENT_EXTRA_CATEGORY_ID = "com.telnezo.jp.intent.categoryID";

    /**
     * fullList is the sorted, unfiltered list rebuilt on each resume; resultList is what the
     * adapter shows, either a copy of fullList or a filtered subset of it.
     */
    private ArrayList<DownloadedCategoryDesc> fullList = new ArrayList<DownloadedCategoryDesc>();
    private ArrayList<DownloadedCategoryDesc> resultList = new ArrayList<DownloadedCategoryDesc>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_library_activity);

        // Called again in onResume after the list is rebuilt.
        super.initTopPanelPlayButton();

        RelativeLayout mainRoot = (RelativeLayout)findViewById(R.id.my_library_root);
        tabBarController = new TabBarController(this, new Handler(), mainRoot, MyLibraryActivity.class);
        tabBarController.init();

        handler = new Handler();
        context = this;

        // Keeps the soft keyboard hidden when this window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Categories are read from external storage, so without a mounted card no list is built
        // and a non-cancelable dialog closes the screen when OK is pressed.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Reloaded on every resume with a new adapter, so the list always comes back
            // unfiltered because resultList is reset to the full sorted list.
            fullList = sortCategoryList(fileLessonAccessor.getListOfCategories(mainLogic.getCurrentLanguage()));
            resultList.clear();
            resultList.addAll(fullList);
            mainList.setAdapter(getAdapter());
            initSearchPanel();
            super.initTopPanelPlayButton();
        } else {
            Ln.v("MyLibraryActivity: onResume MSG: No SD card");
            new AlertDialog.Builder(context)
                    .setTitle("SD card error.")
                    .setMessage("Your phone does not have a SD card inserted")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            MyLibraryActivity.this.finish();
                        }
                    })
                    .show();
        }

        // Applied on both branches, including while the SD-card dialog is showing.
        topPanel.setBackgroundColor(mainLogic.getColorForTopBar());
    }


    /**
     * Builds an adapter over resultList itself, not a copy, so later in-place edits by startSearch
     * and stopSearch appear after notifyDataSetChanged. The row type comes from isLevel: header
     * rows use list_title_item and show the level name, category rows use list_item with the
     * completed area hidden and show the category name.
     */
    private ArrayAdapter<DownloadedCategoryDesc> getAdapter() {
        final  ArrayList<DownloadedCategoryDesc> listOfCategories = resultList;
        return new ArrayAdapter<DownloadedCategoryDesc>(context, R.layout.my_library_categories_list_item , listOfCategories) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final DownloadedCategoryDesc dlCat = listOfCategories.get(position);

                int viewType = 0;
                if (dlCat.isLevel()) {
                    viewType = VIEW_TYPE_TITLE;
                } else {
                    viewType = VIEW_TYPE_ITEM;
                }

                // A recycled view is reused only when its Integer tag matches the needed type;
                // otherwise a new view is inflated, so a header view offered for a category
                // position is dropped and list_item is inflated instead.
                if (convertView == null ||
                        (convertView != null && viewType != ((Integer)convertView.getTag()))) {
                    if (viewType == VIEW_TYPE_TITLE) {
                        convertView = LayoutInflater.from(context).inflate(R.layout.list_title_item, null);
                        TextView titleName = (TextView) convertView.findViewById(R.id.list_item_title_text);
                        titleName.setText(dlCat.getLevelName());
                        convertView.setTag(VIEW_TYPE_TITLE);
                    } else if (viewType == VIEW_TYPE_ITEM) {
                        convertView = LayoutInflater.from(context).inflate(R.layout.list_item, null);
                        View mainLayoutForCompleted = convertView.findViewById(R.id.completedMainLayout);
                        mainLayoutForCompleted.setVisibility(View.GONE);
                        TextView listItemText = (TextView) convertView.findViewById(R.id.listItemText);
                        listItemText.setText(dlCat.getName());
                        convertView.setTag(VIEW_TYPE_ITEM);
                    }
                } else {
                    // Right-type recycled view: only the text is rebound, and the completed area
                    // is hidden again exactly as for a newly inflated row.
                    int viewTypeFromTag = ((Integer)convertView.getTag());
                    if (viewTypeFromTag == VIEW_TYPE_TITLE) {
                        TextView titleName = (TextView) convertView.findViewById(R.id.list_item_title_text);
                        titleName.setText(dlCat.getLevelName());
                    } else if (viewTypeFromTag == VIEW_TYPE_ITEM) {
                        View mainLayoutForCompleted = convertView.findViewById(R.id.completedMainLayout);
                        mainLayoutForCompleted.setVisibility(View.GONE);
                        TextView listItemText = (TextView) convertView.findViewById(R.id.listItemText);
                        listItemText.setText(dlCat.getName());
                    }
                }

                if (convertView == null) {
                    return null;
                } else {
                    // Only category rows get a click listener; a recycled category view gets a new
                    // one bound to this position's dlCat, replacing the one from its previous
                    // position.
                    if (viewType == VIEW_TYPE_ITEM) {
                        convertView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                // The extras carry the category id and mark the category as
                                // downloaded and the caller type as MyLibrary.
                                Intent intent = new Intent();
                                intent.setClass(context, CategoryActivity.class);
                                intent.putExtra(INTENT_EXTRA_CATEGORY_ID, dlCat.getCategoryId());
                                intent.putExtra("com.telnezo.jp.isDownload", true);
                                intent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.MyLibrary");
                                startActivity(intent);
                            }
                        });
                    }
                    return convertView;
                }
            }
        };

    }


    /**
     * Connects the search panel to mainLayout; search is posted to handler, while stopSearch runs
     * on whichever thread calls it. Both do nothing until mainList has an adapter, which onResume
     * sets before calling this.
     */
    private void initSearchPanel() {
        searchPanel.initSearchPanel(mainLayout, false, new SearchCallback() {

            @Override
            public void search(final String string) {
                handler.post(new Runnable() {
                    public void run() {
                        if (mainList != null && mainList.getAdapter() != null) {
                            startSearch(string);
                            ((BaseAdapter)mainList.getAdapter()).notifyDataSetChanged();
                        }
                    }
                });
            }

            @Override
            public void stopSearch() {
                if (mainList != null && mainList.getAdapter() != null) {
                    MyLibraryActivity.this.stopSearch();
                    ((BaseAdapter)mainList.getAdapter()).notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Header rows always pass, so a header stays even when none of its categories match; a
     * category passes when its name contains the search text, ignoring case. Example: searching
     * "ver" over [Beginner header, Verbs, Nouns] keeps [Beginner header, Verbs].
     */
    private boolean validateItem(DownloadedCategoryDesc item) {
        return item.isLevel() || item.getName().toLowerCase().contains(stringForSearch.toLowerCase());
    }

    /**
     * Rebuilds resultList from fullList on every call, so a new search does not narrow the
     * previous result; an empty string matches every name.
     */
    private void startSearch(String string) {
        needSearch = true;
        stringForSearch = string;
        resultList.clear();

        for (DownloadedCategoryDesc item : fullList) {
            if (validateItem(item)) {
                resultList.add(item);
            }
        }
    }

    /**
     * Restores every item of fullList into resultList in place, keeping the adapter's list
     * reference valid.
     */
    private void stopSearch() {
        needSearch = false;
        stringForSearch = "";
        resultList.clear();
        resultList.addAll(fullList);
    }

    /**
     * Orders categories as each named level's header followed by its categories, levels by level
     * sort number, and then a default-level header followed by categories with no level name.
     * Example: A (level Beginner, category sort 2), B (level Beginner, category sort 1) and C (no
     * level) give [Beginner header, B, A, default header, C].
     */
    private ArrayList<DownloadedCategoryDesc> sortCategoryList(ArrayList<DownloadedCategoryDesc> listOfCategories) {
        ArrayList<DownloadedCategoryDesc> sortedList = new ArrayList<DownloadedCategoryDesc>();

        // One placeholder per distinct level name, compared ignoring case, so "Basic" and "BASIC"
        // share one level; the first category seen with that name supplies the level's sort
        // number.
        ArrayList<DownloadedCategoryDesc> levels = new ArrayList<DownloadedCategoryDesc>();
        for (DownloadedCategoryDesc c : listOfCategories) {
            if (StringUtils.isNotEmpty(c.getLevelName())) {
                boolean isAdd = true;
                for (DownloadedCategoryDesc l : levels) {
                    if (l.getLevelName().equalsIgnoreCase(c.getLevelName())) {
                        isAdd = false;
                        break;
                    }
                }
                if (isAdd) {
                    DownloadedCategoryDesc level = new DownloadedCategoryDesc();
                    level.setName("");
                    level.setCategoryId(-1);
                    level.setLevelName(c.getLevelName());
                    level.setLevelSortNumber(c.getLevelSortNumber());
                    level.setCategorySortNumber(-1);
                    levels.add(level);
                }
            }
        }
        // Every placeholder has an empty name, so ties on level sort number keep the order first
        // seen, because Collections.sort is stable.
        Collections.sort(levels, new ByLevelSortComparator());

        // Sorts the caller's list in place by category sort number, then name, which fixes the
        // order of categories under each header.
        Collections.sort(listOfCategories, new ByCategorySortComparator());

        DownloadedCategoryDesc levelCat = null;
        // Each header is added lazily just before the first matching category; every level here
        // came from a category, so each header is followed by at least one category.
        for (DownloadedCategoryDesc level : levels) {
            levelCat = new DownloadedCategoryDesc();
            levelCat.setName("");
            levelCat.setCategoryId(-1);
            levelCat.setLevelName(level.getLevelName());
            levelCat.setLevelSortNumber(level.getLevelSortNumber());
            levelCat.setCategorySortNumber(-1);
            for (DownloadedCategoryDesc c : listOfCategories) {
                if (level.getLevelName().equalsIgnoreCase(c.getLevelName())) {
                    if (levelCat != null) {
                        sortedList.add(levelCat);
                        levelCat = null;
                    }
                    sortedList.add(c);
                }
            }
        }

        // Default header for categories whose level name is empty; it is added after all named
        // levels and only when at least one such category exists.
        levelCat = new DownloadedCategoryDesc();
        levelCat.setName("");
        levelCat.setCategoryId(-1);
        levelCat.setLevelName(context.getResources().getString(R.string.default_level_name));
        levelCat.setLevelSortNumber(-1);
        levelCat.setCategorySortNumber(-1);

        for (DownloadedCategoryDesc c : listOfCategories) {
            if (StringUtils.isEmpty(c.getLevelName())) {
                if (levelCat != null) {
                    sortedList.add(levelCat);
                    levelCat = null;
                }
                sortedList.add(c);
            }
        }

        return sortedList;
    }

    /**
     * Ascending by level sort number, then by name ignoring case; for the level placeholders all
     * names are empty, so the second key never separates them.
     */
    private class ByLevelSortComparator implements Comparator<DownloadedCategoryDesc> {
        public int compare(DownloadedCategoryDesc cat1, DownloadedCategoryDesc cat2) {
            int rtnValue = cat1.getLevelSortNumber() - cat2.getLevelSortNumber();
            if (rtnValue == 0) {
                rtnValue = cat1.getName().compareToIgnoreCase(cat2.getName());
            }
            return rtnValue;
        }
    }

    /**
     * Ascending by category sort number, then by name ignoring case.
     */
    private class ByCategorySortComparator implements Comparator<DownloadedCategoryDesc> {
        public int compare(DownloadedCategoryDesc cat1, DownloadedCategoryDesc cat2) {
            int rtnValue = cat1.getCategorySortNumber() - cat2.getCategorySortNumber();
            if (rtnValue == 0) {
                rtnValue = cat1.getName().compareToIgnoreCase(cat2.getName());
            }
            return rtnValue;
        }
    }
}
