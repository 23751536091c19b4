/*
 * Serializable, Gson-mapped record of one label rename, keeping the label id with both its old and
 * new names.
 */
package com.telnezo.jp.presentation.screens.wordbank

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WordBankLabelRenameActionData(
    @SerializedName("label_id")
    val id: Int,
    @SerializedName("label_name_old")
    val oldName: String,
    @SerializedName("label_name_new")
    val newName: String
) : Serializable
