/*
 * Updates one label's selection and assigns the list as a new instance.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.runtime.MutableState

private class SelectionChangeHandler(private val labelsAndSelection: MutableState<List<WBLabelAndSelection>>) :
    (Boolean, Int) -> Unit {
    override fun invoke(isSelected: Boolean, labelId: Int) {
        val newLabelsList = ArrayList(labelsAndSelection.value)
        val labelForChange = newLabelsList.find { it.id == labelId }
        // This changes the shared label object in place. An unknown ID changes nothing, but the
        // list is still reassigned.
        labelForChange?.isSelected = isSelected
        labelsAndSelection.value = newLabelsList
    }
}
