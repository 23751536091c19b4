package com.telnezo.jp.controllers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.obvefen.obvefen101.R;

/**
 * This singleton get and set information about Activities.
 * More specifically this singleton record information about count of opened Activities
 * Home/Browse/WordBank/MyLibrary/MyTeacher/Downloads/Settings/Other
 * also this singleton calculate total count of Activities.
 */
@Singleton
public class ActivityManager {

    /**
     * Injected by Guice; every method reads preferences through it.
     */
    @Inject
    private Context context;

    /** Increase count of opened activities
     */
    public void increaseCountOfOpenedActivities(String typeOfActivity){
        // The type string is the preference key itself. Any string is accepted, but only the eight
        // keys summed below count toward the total.
        int count = getCountOfOpenedActivities(typeOfActivity) + 1;

        SharedPreferences.Editor preferences = getPreferences().edit();
        preferences.putInt(typeOfActivity, count);
        // commit writes synchronously, so a read straight afterwards sees the new count.
        preferences.commit();
    }

    /** Decrease count of opened activities
     */
    public void decreaseCountOfOpenedActivities(String typeOfActivity){
        // A missing key reads as 0, so decreasing first stores -1; no lower bound is applied.
        int count = getCountOfOpenedActivities(typeOfActivity) - 1;

        SharedPreferences.Editor preferences = getPreferences().edit();
        preferences.putInt(typeOfActivity, count);
        preferences.commit();
    }

    /**
     * Clear count of opened activities for each type of activity.
     */
    public void clearCountOfOpenedActivities(){
        // One editor and one commit so all eight counts reset together; counts under other keys
        // are left as they are.
        SharedPreferences.Editor editor = getPreferences().edit();

        editor.putInt("com.telnezo.jp.typeOfActivity.Home", 0);
        editor.putInt("com.telnezo.jp.typeOfActivity.Browse", 0);
        editor.putInt("com.telnezo.jp.typeOfActivity.WordBank", 0);
        editor.putInt("com.telnezo.jp.typeOfActivity.MyLibrary", 0);
        editor.putInt("com.telnezo.jp.typeOfActivity.MyTeacher", 0);
        editor.putInt("com.telnezo.jp.typeOfActivity.Downloads", 0);
        editor.putInt("com.telnezo.jp.typeOfActivity.Settings", 0);
        editor.putInt("com.telnezo.jp.typeOfActivity.Other", 0);

        editor.commit();
    }

    /**
     * Get count of opened activities for each type of activity
     * @return count of opened activities
     */
    public int getCountOfOpenedActivities(String typeOfActivity){
        // Unset keys read as 0.
        return getPreferences().getInt(typeOfActivity, 0 );
    }

    /**
     * Get total count of opened activities (for each type of activity)
     * @return total count of opened activities
     */
    public int getTotalCountOfOpenedActivities(){
        // Negative counts lower the total.
        int totalCount = 0;
        totalCount += getCountOfOpenedActivities("com.telnezo.jp.typeOfActivity.Home");
        totalCount += getCountOfOpenedActivities("com.telnezo.jp.typeOfActivity.Browse");
        totalCount += getCountOfOpenedActivities("com.telnezo.jp.typeOfActivity.WordBank");
        totalCount += getCountOfOpenedActivities("com.telnezo.jp.typeOfActivity.MyLibrary");
        totalCount += getCountOfOpenedActivities("com.telnezo.jp.typeOfActivity.MyTeacher");
        totalCount += getCountOfOpenedActivities("com.telnezo.jp.typeOfActivity.Downloads");
        totalCount += getCountOfOpenedActivities("com.telnezo.jp.typeOfActivity.Settings");
        totalCount += getCountOfOpenedActivities("com.telnezo.jp.typeOfActivity.Other");
        return totalCount;
    }

    private SharedPreferences getPreferences(){
        // The preferences file is named by the app_name resource, so changing that string switches
        // to a new, empty store.
        return context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
    }
}
