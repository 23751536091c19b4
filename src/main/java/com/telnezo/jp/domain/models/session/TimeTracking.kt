/*
 * Holds one integer stamp that Gson maps from the time_tracking_stamp field.
 */
package com.telnezo.jp.domain.models.session

import com.google.gson.annotations.SerializedName

data class TimeTracking(
    @SerializedName("time_tracking_stamp")
    var timeTrackingStamp: Int = 0
)
