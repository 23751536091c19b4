/*
 * Gson-mapped pair of a path id and a lesson's order within it.
 */
package com.telnezo.jp.domain.models.library.newest

import com.google.gson.annotations.SerializedName

data class PathIdAndOrderNumber(
    @SerializedName("PathId")
    val pathId: Int,
    @SerializedName("OrderNumber")
    val orderNumber: Int,
)
