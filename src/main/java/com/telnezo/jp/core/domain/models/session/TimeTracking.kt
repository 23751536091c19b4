/*
 * Wraps the integer time_tracking_stamp nested under Subscription's "TimeTracking" key, with 0 as
 * its default.
 */
package com.telnezo.jp.core.domain.models.session

import com.google.gson.annotations.SerializedName

data class TimeTracking(
    @SerializedName("time_tracking_stamp")
    var       timeTrackingStamp: Int = 0
)
