package com.telnezo.jp.presentation.screens.wordbank

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Represents domain Label object info,
 * but contains list og ID words that have this label
 */
class LabelsWithWordsID(

    @SerializedName("label_id")
    var labelID: Int,

    @SerializedName("label_name")
    val labelName: String,

    @SerializedName("words_ids")
    val wordsIDs: List<Int>

    ) : Serializable
