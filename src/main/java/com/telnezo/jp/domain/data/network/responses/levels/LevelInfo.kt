/*
 * Holds one level's description, filled by Gson from matching JSON keys.
 */
package com.telnezo.jp.domain.data.network.responses.levels

import com.google.gson.annotations.SerializedName

/**
 * Only words_you_know is declared nullable.
 */
data class LevelInfo (
    @SerializedName("level_number") val level_number: Int,
    @SerializedName("you_can") val you_can: String,
    @SerializedName("words_you_know") val words_you_know: String?,
    @SerializedName("name") val name : String,
    @SerializedName("level") val level : String,
)
