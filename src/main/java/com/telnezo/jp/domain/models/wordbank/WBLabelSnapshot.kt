package com.telnezo.jp.domain.models.wordbank

/** An unchanging copy of a label for the screens; origin is the label it was taken from. */
data class WBLabelSnapshot(
    val origin: WBLabel,
    val id: Int,
    val name: String,
    val colorCode: Int,
    val color: Int,
    val numberOfWords: Int,
    val spec: Int
)
