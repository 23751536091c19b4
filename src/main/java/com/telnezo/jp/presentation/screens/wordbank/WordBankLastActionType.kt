/*
 * Kinds of action a WordBankLastAction can record: word actions, label actions and two UNDELETE
 * label variants.
 */
package com.telnezo.jp.presentation.screens.wordbank

enum class WordBankLastActionType {
    DELETE_WORD,
    LABEL_WORD,
    UNLABEL_WORD,

    DELETE_LABEL,
    DELETE_LABEL_WITH_WORDS,
    CREATE_LABEL,
    RENAME_LABEL,

    UNDELETE_LABEL,
    UNDELETE_LABEL_WITH_WORDS
}
