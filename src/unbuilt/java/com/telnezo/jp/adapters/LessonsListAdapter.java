/*
 * Flattens levels and their categories into one list where each level gives a title row followed
 * by one row per category, and binds each category row with its name, a completion bar and its
 * lock state. Every position lookup (type, text, percent, category, level) walks the same
 * structure from the start with a running counter, so each must count rows exactly as getCount
 * does. startSearch switches every walk into a filtered mode where only names containing the
 * search text, ignoring case, take a position; stopSearch returns to the full list. Clicking an
 * unlocked category row reports it through the item callback, while a locked one opens the upgrade
 * screen.
 */
package com.telnezo.jp.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnezo.jp.activities.UpgradeAccountActivity;
import com.telnezo.jp.callbacks.ItemListCallback;
import com.telnezo.jp.models.Category;
import com.telnezo.jp.models.DownloadedCategoryDesc;
import com.telnezo.jp.models.Level;
import com.telnezo.jp.models.LevelData;
import com.obvefen.obvefen101.R;

public class LessonsListAdapter extends ArrayAdapter<LevelData> {

    private Context context;
    private LevelData levelData;
    private ItemListCallback<DownloadedCategoryDesc> itemCallback;

    private final int VIEW_TYPE_COUNT = 2;
    /**
     * Used only as view tags, so getView can tell whether a recycled view already has the layout a
     * position needs.
     */
    private final int VIEW_TYPE_TITLE = 10001;
    private final int VIEW_TYPE_ITEM = 10002;

    private String stringForSearch;

    /**
     * Channel values, 0 to 255, for the completion bar colour; getColorForPercent uses the start
     * set below 100 percent and the finish set at 100.
     */
    private final int startRed = 247;
    private final int startGreen = 147;
    private final int startBlue = 30;
    private final int finishRed = 140;
    private final int finishGreen = 198;
    private final int finishBlue = 63;

    /**
     * When true, every position walk and getCount skip names that do not contain stringForSearch.
     */
    private boolean needSearch = false;

    public LessonsListAdapter(Context context, int resource) {
        super(context, resource);
        this.context = context;
    }

    /**
     * Must run before the list asks for rows, since every lookup and getCount read levelData.
     */
    public void initListLessonsAdapter(LevelData levelData, ItemListCallback<DownloadedCategoryDesc> itemCallback) {
        this.itemCallback = itemCallback;
        this.levelData = levelData;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;

        String stringForItem = getTextForItem(position);
        int typeOfView = getTypeOfView(position);

        // A recycled view is kept only if its tag matches the type needed; otherwise the right
        // layout is inflated. Example: a title view handed back for a category position carries
        // tag 10001, not 10002, so list_item is inflated instead.
        if (view == null || typeOfView != (Integer) view.getTag()) {

            if (typeOfView == VIEW_TYPE_TITLE) {
                view = LayoutInflater.from(context).inflate(R.layout.list_title_item, null);
                ((TextView) view.findViewById(R.id.list_item_title_text)).setText(stringForItem);

                view.setTag(VIEW_TYPE_TITLE);
            } else if (typeOfView == VIEW_TYPE_ITEM) {
                view = LayoutInflater.from(context).inflate(R.layout.list_item, null);

                // A zero percent hides the completion block; any positive value shows it.
                if (getPercentsForItem(position) > 0) {
                    view.findViewById(R.id.completedMainLayout).setVisibility(View.VISIBLE);

                    final ImageView emptyImage = (ImageView) view.findViewById(R.id.emptyCompleteParth);
                    final ImageView coloredImage = (ImageView) view.findViewById(R.id.coloredCompleteParth);
                    // Layout weights split the bar: at 40 percent the coloured part gets weight 40
                    // and the empty part 60, so their widths stand at 40 to 60.
                    coloredImage.setLayoutParams(
                            new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, getPercentsForItem(position)));
                    emptyImage.setLayoutParams(
                            new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 100 - getPercentsForItem(position)));

                    int redColor = getColorForPercent(startRed, finishRed, getPercentsForItem(position));
                    int greenColor = getColorForPercent(startGreen, finishGreen, getPercentsForItem(position));
                    int bluecolor = getColorForPercent(startBlue, finishBlue, getPercentsForItem(position));

                    // Packs the channels as 0xRRGGBB and subtracts 0x1000000, which in 32-bit int
                    // arithmetic sets the alpha byte to 0xFF. Example: 247, 147, 30 gives
                    // 0xF7931E, and subtracting gives 0xFFF7931E, the same colour fully opaque.
                    coloredImage.setBackgroundColor(
                            redColor * 16 * 16 * 16 * 16 + greenColor * 16 * 16 + bluecolor - (16 * 16 * 16 * 16 * 16 * 16));

                    ((TextView) view.findViewById(R.id.percentOfCompletedText)).setText(getPercentsForItem(position) + "%");

                } else {
                    view.findViewById(R.id.completedMainLayout).setVisibility(View.GONE);
                }

                ((TextView) view.findViewById(R.id.listItemText)).setText(stringForItem);
                view.setTag(VIEW_TYPE_ITEM);
            }
        } else {
            // Same binding as for a freshly inflated category row, since the recycled view may
            // still hold another category's bar and text.
            if ((Integer) view.getTag() == VIEW_TYPE_ITEM) {

                if (getPercentsForItem(position) > 0) {
                    view.findViewById(R.id.completedMainLayout).setVisibility(View.VISIBLE);

                    final ImageView emptyImage = (ImageView) view.findViewById(R.id.emptyCompleteParth);
                    final ImageView coloredImage = (ImageView) view.findViewById(R.id.coloredCompleteParth);
                    coloredImage.setLayoutParams(
                            new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, getPercentsForItem(position)));
                    emptyImage.setLayoutParams(
                            new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 100 - getPercentsForItem(position)));

                    int redColor = getColorForPercent(startRed, finishRed, getPercentsForItem(position));
                    int greenColor = getColorForPercent(startGreen, finishGreen, getPercentsForItem(position));
                    int bluecolor = getColorForPercent(startBlue, finishBlue, getPercentsForItem(position));

                    coloredImage.setBackgroundColor(
                            redColor * 16 * 16 * 16 * 16 + greenColor * 16 * 16 + bluecolor - (16 * 16 * 16 * 16 * 16 * 16));
                    ((TextView) view.findViewById(R.id.percentOfCompletedText)).setText(getPercentsForItem(position) + "%");

                } else {
                    view.findViewById(R.id.completedMainLayout).setVisibility(View.GONE);
                }

                ((TextView) view.findViewById(R.id.listItemText)).setText(stringForItem);

            } else if ((Integer) view.getTag() == VIEW_TYPE_TITLE) {
                ((TextView) view.findViewById(R.id.list_item_title_text)).setText(stringForItem);
            }
        }

        // Reached only when no view was passed in and the position matched neither type, as
        // getTypeOfView returns 0 past the last row.
        if (view == null) {
            return null;
        }

        // Title rows get no click listener here.
        if (typeOfView == VIEW_TYPE_ITEM) {
            // The lock state is fixed when the row is bound, while the category and level are
            // looked up again from the position when the row is tapped.
            final boolean itemLocked = isItemLocked(position);

            TextView textView = (TextView) view.findViewById(R.id.listItemText);
            textView.setText(stringForItem);

            if (itemLocked) {
                textView.setTextColor(context.getResources().getColor(android.R.color.darker_gray));
            } else {
                textView.setTextColor(context.getResources().getColor(android.R.color.black));
            }

            ImageView upgradeIcon = (ImageView) view.findViewById(R.id.upgradeIcon);
            if (itemLocked) {
                upgradeIcon.setImageResource(R.drawable.lock);
            } else {
                upgradeIcon.setImageResource(R.drawable.icon_upgrade);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Category category = getCategoryForItem(position);
                    Level level = getLevelForItem(position);

                    // A tap does nothing if either lookup returns null, for example when the
                    // search state changed after binding and the position now maps to a title.
                    if (category != null && level != null) {
                        DownloadedCategoryDesc desc = new DownloadedCategoryDesc();
                        desc.setCategoryId(category.getCategoryId());
                        desc.setName(category.getName());
                        desc.setLevelName(level.getName());
                        desc.setCategorySortNumber(category.getCategoryNumber());
                        desc.setLevelSortNumber(level.getLevelNumber());

                        if (!itemLocked) {
                            itemCallback.onClick(desc);
                        } else {
                            // Locked categories open the upgrade screen instead of reaching the
                            // callback, with the typeOfActivity extra set to its Other value.
                            Intent intent = new Intent();
                            intent.setClass(context, UpgradeAccountActivity.class);
                            intent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Other");
                            context.startActivity(intent);
                        }
                    }
                }
            });
        }

        return view;
    }

    /**
     * A position with no category, such as a title row, counts as locked.
     */
    private boolean isItemLocked(int position) {
        Category category = getCategoryForItem(position);

        if (category == null) {
            return true;
        }

        return category.isLocked();
    }

    /**
     * Walks levels in order, counting one position for each level title and one for each category.
     * Example with level A of two categories and level B of one: positions 1 and 2 give A's
     * categories and 4 gives B's, while 0 and 3 are titles and return null. In search mode a title
     * takes a position only if its own name matches, and a category only if its own name matches,
     * so a matching category stays reachable under a level whose name does not match.
     */
    private Category getCategoryForItem(int position) {

        int counter = 0;
        if (!needSearch) {
            for (int i = 0; i < levelData.getArrayOfLevels().size(); i++) {
                Level level = levelData.getLevel(i);
                counter++;
                for (int j = 0; j < level.getArrayOfCategory().size(); j++) {
                    if (counter == position) {
                        return level.getCategory(j);
                    }
                    counter++;
                }
            }
        } else {
            for (int i = 0; i < levelData.getArrayOfLevels().size(); i++) {
                Level level = levelData.getLevel(i);

                if (validateItem(level.getName())) {
                    counter++;
                }

                for (int j = 0; j < level.getArrayOfCategory().size(); j++) {
                    if (validateItem(level.getCategory(j).getName())) {
                        if (counter == position) {
                            return level.getCategory(j);
                        }
                        counter++;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same walk as getCategoryForItem but returns the level that owns the category at the
     * position; title positions and positions past the end return null.
     */
    private Level getLevelForItem(int position) {

        int counter = 0;

        if (!needSearch) {
            for (int i = 0; i < levelData.getArrayOfLevels().size(); i++) {
                Level level = levelData.getLevel(i);
                counter++;
                for (int j = 0; j < level.getArrayOfCategory().size(); j++) {
                    if (counter == position) {
                        return level;
                    }
                    counter++;
                }
            }
        } else {
            for (int i = 0; i < levelData.getArrayOfLevels().size(); i++) {
                Level level = levelData.getLevel(i);
                if (validateItem(level.getName())) {
                    counter++;
                }
                for (int j = 0; j < level.getArrayOfCategory().size(); j++) {
                    if (validateItem(level.getCategory(j).getName())) {
                        if (counter == position) {
                            return level;
                        }
                        counter++;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Only sets state; rows and count follow the new filter once the adapter is told to refresh.
     */
    public void startSearch(String searchString) {
        needSearch = true;
        stringForSearch = searchString;
    }

    public void stopSearch() {
        stringForSearch = "";
        needSearch = false;
    }

    /**
     * Returns VIEW_TYPE_TITLE or VIEW_TYPE_ITEM by the same walk, or 0 for a position past the
     * last row.
     */
    private int getTypeOfView(int position) {
        int counter = 0;

        if (!needSearch) {
            for (int i = 0; i < levelData.getArrayOfLevels().size(); i++) {
                Level level = levelData.getLevel(i);
                if (counter == position) {
                    return VIEW_TYPE_TITLE;
                }
                counter++;
                for (int j = 0; j < level.getArrayOfCategory().size(); j++) {
                    if (counter == position) {
                        return VIEW_TYPE_ITEM;
                    }
                    counter++;
                }
            }
        } else {
            for (int i = 0; i < levelData.getArrayOfLevels().size(); i++) {
                Level level = levelData.getLevel(i);
                if (validateItem(level.getName())) {
                    if (counter == position) {
                        return VIEW_TYPE_TITLE;
                    }
                    counter++;
                }

                for (int j = 0; j < level.getArrayOfCategory().size(); j++) {
                    if (validateItem(level.getCategory(j).getName())) {
                        if (counter == position) {
                            return VIEW_TYPE_ITEM;
                        }
                        counter++;
                    }
                }
            }
        }

        return 0;
    }

    /**
     * Returns the level or category name at the position, or an empty string past the last row.
     */
    private String getTextForItem(int position) {
        int counter = 0;

        if (!needSearch) {
            for (int i = 0; i < levelData.getArrayOfLevels().size(); i++) {
                Level level = levelData.getLevel(i);
                if (counter == position) {
                    return level.getName();
                }
                counter++;
                for (int j = 0; j < level.getArrayOfCategory().size(); j++) {
                    if (counter == position) {
                        return level.getCategory(j).getName();
                    }
                    counter++;
                }
            }
        } else {
            for (int i = 0; i < levelData.getArrayOfLevels().size(); i++) {
                Level level = levelData.getLevel(i);
                if (validateItem(level.getName())) {
                    if (counter == position) {
                        return level.getName();
                    }
                    counter++;
                }

                for (int j = 0; j < level.getArrayOfCategory().size(); j++) {
                    if (validateItem(level.getCategory(j).getName())) {
                        if (counter == position) {
                            return level.getCategory(j).getName();
                        }
                        counter++;
                    }
                }
            }
        }

        return "";
    }

    /**
     * Gives the category's completion percent; titles and positions past the end give 0, which
     * hides the bar.
     */
    private int getPercentsForItem(int position) {
        int counter = 0;

        if (!needSearch) {
            for (int i = 0; i < levelData.getArrayOfLevels().size(); i++) {
                Level level = levelData.getLevel(i);
                counter++;
                for (int j = 0; j < level.getArrayOfCategory().size(); j++) {
                    if (counter == position) {
                        return level.getCategory(j).getPercentOfCompleted();
                    }
                    counter++;
                }
            }
        } else {
            for (int i = 0; i < levelData.getArrayOfLevels().size(); i++) {
                Level level = levelData.getLevel(i);
                if (validateItem(level.getName())) {
                    counter++;
                }

                for (int j = 0; j < level.getArrayOfCategory().size(); j++) {
                    if (validateItem(level.getCategory(j).getName())) {
                        if (counter == position) {
                            return level.getCategory(j).getPercentOfCompleted();
                        }
                        counter++;
                    }
                }
            }
        }

        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    /**
     * Total rows are every level title plus every category, or in search mode only the names that
     * match. Example: levels A with 2 categories and B with 1 give 5 rows unfiltered; a search
     * text found only in one of A's category names gives 1.
     */
    @Override
    public int getCount() {
        int count = 0;

        if (!needSearch) {
            count += levelData.getArrayOfLevels().size();
            for (int i = 0; i < levelData.getArrayOfLevels().size(); i++) {
                Level level = levelData.getLevel(i);
                count += level.getArrayOfCategory().size();
            }
        } else {
            for (int i = 0; i < levelData.getArrayOfLevels().size(); i++) {
                Level level = levelData.getLevel(i);

                if (validateItem(level.getName())) {
                    count++;
                }

                for (int j = 0; j < level.getArrayOfCategory().size(); j++) {
                    if (validateItem(level.getCategory(j).getName())) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Case-insensitive substring test; an empty search text matches every name. It is called only
     * while needSearch is true, after startSearch has set the search text.
     */
    private boolean validateItem(String string) {
        return string.toLowerCase().contains(stringForSearch.toLowerCase());
    }

    /**
     * Returns the finish value at exactly 100, 0 above 100, and the start value for anything
     * lower. Example: red at 40 percent gives 247, and at 100 it gives 140.
     */
    private int getColorForPercent(int startColor, int finishColor, int percentOfCompleted) {
        if (percentOfCompleted == 100) {
            return finishColor;
        } else if (percentOfCompleted >= 100) {
            return 0;
        } else {
            return startColor;
        }

    }
}
