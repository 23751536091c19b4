/*
 * Turns the levels response into LevelData, a list of levels that each hold their categories.
 * getData reads the URL from resources and passes it to the inherited getDataFromUrl.
 * onResultParsing walks the Levels array under data, parsing each level and then the Categories
 * array nested inside that same level object.
 */
package com.telnezo.jp.accessors;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.telnezo.jp.callbacks.DataCallback;
import com.telnezo.jp.models.Category;
import com.telnezo.jp.models.Level;
import com.telnezo.jp.models.LevelData;
import com.telnezo.jp.models.Subscription;
import com.telnezo.jp.parsers.CategoryParser;
import com.telnezo.jp.parsers.LevelParser;
import com.obvefen.obvefen101.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HttpLevelDataAccessor retrieves from the backend server information about levels and categories within the levels
 *
 */
@Singleton
public class HttpLevelDataAccessor extends BaseLearningCenterAccessor<LevelData> {

    @Inject
    private CategoryParser categoryParser;
    @Inject
    private LevelParser levelParser;

    private final String J_CATEGORIES = "Categories";
    private final String J_LEVELS = "Levels";

    @Override
    protected LevelData onResultParsing(final JSONObject jObject, final Subscription subscription) throws JSONException {

        JSONObject obj = jObject.getJSONObject("data");

        JSONArray jArray = obj.getJSONArray(J_LEVELS);
        Level tempLevel = null;
        LevelData levelData = new LevelData();

        for (int i = 0; i < jArray.length(); i++) {
            tempLevel = new Level();
            // The level is filled first, then its categories are added to it, and only then is it
            // added to levelData.
            levelParser.parse(jArray.getJSONObject(i), tempLevel);
            // Adding Category details
            JSONArray jArrayCategories = jArray.getJSONObject(i).getJSONArray(J_CATEGORIES);
            for (int k = 0; k < jArrayCategories.length(); k++) {
                Category category = new Category();
                categoryParser.parse(jArrayCategories.getJSONObject(k), category);
                tempLevel.addCategory(category);
            }
            levelData.addLevel(tempLevel);
        }

        levelData.setSubscription(subscription);

        return levelData;

    }

    public void getData(final DataCallback<LevelData> callback) {

        String url = context.getResources().getString(R.string.url_level);

        getDataFromUrl(url, callback);

    }


}
