/*
 * Reads the is_tablet boolean resource to tell whether the device is a tablet.
 */
package com.telnezo.jp.utils.extensions

import android.app.Activity
import android.content.Context
import com.telnezo.jp.assignments.R

fun isTablet(activity: Activity): Boolean {
    return activity.resources.getBoolean(R.bool.is_tablet)
}

fun Context.isTablet(): Boolean {
    return resources.getBoolean(R.bool.is_tablet)
}
