/*
 * Declares the label operations a word-bank screen needs: create, rename, delete, check name
 * clashes and count words by label ids.
 */
package com.telnezo.jp.presentation.screens.wordbank

interface WordBankLabelManager {
    fun deleteLabels(withWords: Boolean)
    fun deleteLabel(name: String, withWords: Boolean)
    fun createLabel(name: String)
    fun checkIfLabelNameExists(name: String): Boolean
    fun countLabelledWords(labelIds: List<Int>): Int
    fun renameLabel(id: Int, newName: String)

}
