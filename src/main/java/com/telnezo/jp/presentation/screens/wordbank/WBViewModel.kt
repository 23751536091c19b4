/*
 * Holds one LiveData that selectLabel sets to 0 so observers learn a label was picked.
 */
package com.telnezo.jp.presentation.screens.wordbank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WBViewModel : ViewModel() {
    val onLabelSelected = MutableLiveData<Any>()

    fun selectLabel() {
        onLabelSelected.value = 0
    }

}
