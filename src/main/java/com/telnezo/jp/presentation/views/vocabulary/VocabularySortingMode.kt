/*
 * Enumerates sorting modes, each with an Int code matching its ordinal, 0 to 3.
 */
package com.telnezo.jp.presentation.views.vocabulary

enum class VocabularySortingMode(val mode: Int) {
    DEFAULT(0),
    NATIVE(mode = 1),
    TRANSLATED(mode = 2),
    SAMPLE(mode = 3)
}
