/*
 * Serializable, Gson-mapped payload for a label action: the affected labels, optionally the words
 * involved and, for renames only, the rename details.
 */
package com.telnezo.jp.presentation.screens.wordbank

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.domain.models.wordbank.WBWord
import java.io.Serializable

data class WordBankLabelActionData(
    @SerializedName("labels")
    val labels: List<LabelsWithWordsID>,

    @SerializedName("words")
    val words: List<WBWord>? = null,

    @SerializedName("label_rename_action")
    val renameActionData: WordBankLabelRenameActionData? = null
): Serializable
