/*
 * Three checkbox states, each paired with an integer mode 0 to 2.
 */
package com.telnezo.jp.common_views.compose_controls

enum class CheckboxSelectionState(val mode: Int) {
    UNCHECKED(0),
    CHECKED(1),
    INTERMEDIATE(2)
}
