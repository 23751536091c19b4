/*
 * Label id, name, color, two word flags, and mutable selection state.
 */
package com.telnezo.jp.presentation.views.vocabulary

class WBLabelAndSelection(val id: Int, val name: String, val colorCode: Int, val hasSeveralWords: Boolean, val hasAllWords: Boolean, var isSelected: Boolean)
