/*
 * Serializable, Gson-mapped record of a single word-bank action, tagged by actionType. The
 * optional fields default to null, so a record carries only the data set for its type.
 */
package com.telnezo.jp.presentation.screens.wordbank

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.domain.models.wordbank.WBWord
import java.io.Serializable

/**
 * wordActionData pairs each word with a list of int ids.
 */
data class WordBankLastAction(
    @SerializedName("action_type")
    val actionType: WordBankLastActionType,

    @SerializedName("word_action_data")
    val wordActionData: List<Pair<WBWord, List<Int>>>? = null,

    @SerializedName("label_action_data")
    val labelActionData: WordBankLabelActionData? = null,

    @SerializedName("created_label_ids")
    val createdLabels: List<Int>? = null
) : Serializable
