/*
 * Holds whether the bottom menu should be shown as LiveData, starting as shown; show and hide flip
 * it, and observers get a read-only view.
 */
package com.telnezo.jp.common_views

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class BottomMenuController {
    private val needToShowBottomMenu = MutableLiveData(true)

    val isNeedToShowBottomMenu: LiveData<Boolean>
        get() {
        return needToShowBottomMenu
    }

    fun showBottomMenu() {
        // Assigning value directly must happen on the main thread, as LiveData requires.
        needToShowBottomMenu.value = true
    }

    fun hideBottomMenu() {
        needToShowBottomMenu.value = false
    }
}
