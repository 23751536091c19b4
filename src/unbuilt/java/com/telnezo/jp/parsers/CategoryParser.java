/*
 * Converts between a Category model and its JSON form: parse accepts raw text or a JSONObject, and
 * save writes the same keys back out as text.
 */
package com.telnezo.jp.parsers;

import android.text.Html;
import android.text.TextUtils;

import com.norvazo.utils.StringUtils;
import com.telnezo.jp.models.Category;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryParser extends Parser {
    private final String typeField = "Type";
    private final String nameField = "Name";
    private final String lockedField = "Locked";
    private final String lessonsNumField = "LessonsNum";
    private final String categoryNumberField = "CategoryNumber";
    private final String categoryIdField = "CategoryId";

    /**
     * Content that fails StringUtils.isNotEmpty leaves category untouched; non-empty text that is
     * not a JSON object makes the JSONObject constructor throw JSONException.
     */
    public void parse(String content, Category category) throws JSONException
    {
        if (StringUtils.isNotEmpty(content))
            parse(new JSONObject(content), category);
    }

    public void parse(JSONObject json, Category category) throws JSONException
    {
        // CategoryId, Name, Type and LessonsNum are required and throw JSONException when missing;
        // Locked and CategoryNumber fall back to false and 0.
        category.setCategoryId(json.getInt(categoryIdField));
        // Html.fromHtml decodes entities and drops tags, so a Name of "Food &amp; Drink" becomes
        // "Food & Drink".
        category.setName(Html.fromHtml(json.getString(nameField)).toString());
        category.setType(json.getString(typeField));
        category.setLessonsNum(json.getInt(lessonsNumField));
        category.setLocked(json.optBoolean(lockedField));
        category.setCategoryNumber(json.optInt(categoryNumberField));
    }

    /**
     * Writes the same keys parse reads. The name is HTML-encoded on write, so reparsing decodes it
     * back to the same plain text.
     */
    public String save(Category category) throws JSONException
    {
        JSONObject result = new JSONObject();
        result.put(categoryIdField, category.getCategoryId());
        result.put(nameField, TextUtils.htmlEncode(category.getName()));
        result.put(typeField, category.getType());
        result.put(lessonsNumField, category.getLessonsNum());
        result.put(lockedField, category.isLocked());
        result.put(categoryNumberField, category.getCategoryNumber());

        return result.toString();
    }
}
