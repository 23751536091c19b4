package com.telnezo.jp.common_views

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class BottomMenuController {
    /**
     * Starts true, so the menu shows until hidden; setters must run on the main thread.
     */
    private val isNeedToShowBottomMenu = MutableLiveData(true)

    fun isNeedToShowBottomMenu(): LiveData<Boolean> {
        return isNeedToShowBottomMenu
    }

    fun showBottomMenu() {
        isNeedToShowBottomMenu.value = true
    }

    fun hideBottomMenu() {
        isNeedToShowBottomMenu.value = false
    }
}
