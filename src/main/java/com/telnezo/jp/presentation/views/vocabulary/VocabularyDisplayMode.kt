/*
 * Display modes keyed by an integer; getByMode searches for the matching mode and returns null for
 * an unknown value such as 5.
 */
package com.telnezo.jp.presentation.views.vocabulary

enum class VocabularyDisplayMode(val mode: Int) {
    DEFAULT(0),
    ALTERNATE(1),
    ROMANIZED(2);

    companion object {
        /**
         * Cached once, because values() returns a new array on every call.
         */
        private val VALUES = values()

        fun getByMode(value: Int): VocabularyDisplayMode? {
            VALUES.forEach {
                if (it.mode == value) return it
            }
            return null
        }
    }
}
