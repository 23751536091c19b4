package com.telnezo.jp.presentation.screens.wordbank.labels

// Default checkbox handler that ignores state changes
internal object IgnoreCheckboxChange : Function1<Boolean, Unit> {
    /**
     * The body stays empty. Being an object, one instance serves every caller.
     */
    override fun invoke(checked: Boolean) {
    }
}
