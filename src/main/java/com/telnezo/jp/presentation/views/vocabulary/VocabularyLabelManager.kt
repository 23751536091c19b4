package com.telnezo.jp.presentation.views.vocabulary

/**
 * The returned id is nullable, so callers must handle a missing id.
 */
interface VocabularyLabelManager {

    /** Creates a label with the given name and returns its id. */
    suspend fun createLabelAndGetId(name: String): Int?
}
