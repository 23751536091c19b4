/*
 * Names each mode of the word-bank label popup and maps it to the popup's icon, button color and
 * texts. Counts passed in only shape the plural delete texts, and MODE_NONE yields 0 or empty
 * strings.
 */
package com.telnezo.jp.presentation.screens.wordbank

import com.telnezo.jp.R

enum class WBPopupType{

    MODE_NONE,
    MODE_ADD,
    MODE_DELETE_LABEL,
    MODE_DELETE_LABELS,
    MODE_DELETE_LABELS_AND_WORDS,
    MODE_RENAME;

    /**
     * A return of 0 stands for no icon and is not a drawable resource id.
     */
    fun getIcon(): Int{
        return when(this) {

            MODE_ADD ->
                R.drawable.ic_label_add

            MODE_RENAME ->
                R.drawable.ic_label_rename

            MODE_DELETE_LABEL ->
                R.drawable.label_delete_icon
            // Deleting labels together with their words shares the single-delete icon; deleting
            // labels only uses label_delete_only.
            MODE_DELETE_LABELS_AND_WORDS ->
                R.drawable.label_delete_icon

            MODE_DELETE_LABELS ->
                R.drawable.label_delete_only

            MODE_NONE ->
                0
        }
    }

    fun getColorResId(): Int{
        return when(this){

            MODE_ADD ->
                R.color.wb_popup_btn_create
            MODE_RENAME ->
                R.color.wb_popup_btn_create

            MODE_DELETE_LABEL,
            MODE_DELETE_LABELS,
            MODE_DELETE_LABELS_AND_WORDS ->
                R.color.delete_btn

            MODE_NONE ->
                R.color.wb_popup_btn_create
        }
    }

    /**
     * number appears only in the two plural delete headers; other modes ignore it.
     */
    fun getHeader(number : Int): String {
        return when(this){
            MODE_ADD ->
                "Create a Label"
            MODE_RENAME ->
                "Rename Label"
            MODE_DELETE_LABEL ->
                "Delete Label"
            MODE_DELETE_LABELS ->
                "Delete $number Labels"
            MODE_DELETE_LABELS_AND_WORDS ->
                "Delete $number Labels and All Words"
            MODE_NONE -> ""
        }
    }

    /**
     * RENAME and DELETE_LABEL fall into else and get no description; unlike the exhaustive whens
     * elsewhere, a new constant would also land here without a compile error.
     */
    fun getDescription(): String{
        return when(this){
            MODE_ADD ->
                "Please enter a new label name"
            MODE_DELETE_LABELS ->
                "Words with these labels will remain in your Word Bank"
            MODE_DELETE_LABELS_AND_WORDS ->
                "Labels and words with these labels will be permanently deleted from your Word Bank"
            else -> ""
        }
    }

    /**
     * The suffix s is added unless a count is exactly 1, so labelsNumber 3 with wordsNumber 1
     * gives "Delete 3 Labels and 1 Word", and an omitted wordsNumber shows as "0 Words".
     */
    fun getActionText(labelsNumber : Int,
                      wordsNumber: Int = 0): String {

        val labelWord =
            if (labelsNumber == 1) ""
            else "s"

        val wordWord =
            if (wordsNumber == 1) ""
            else "s"

        return when(this){
            MODE_ADD ->
                "Create a Label"
            MODE_RENAME ->
                "Rename Label"
            MODE_DELETE_LABEL ->
                "Delete Label"
            MODE_DELETE_LABELS ->
                "Delete $labelsNumber Label$labelWord"
            MODE_DELETE_LABELS_AND_WORDS ->
                "Delete $labelsNumber Label$labelWord" +
                        " and $wordsNumber Word$wordWord"
            MODE_NONE -> ""
        }
    }
}
