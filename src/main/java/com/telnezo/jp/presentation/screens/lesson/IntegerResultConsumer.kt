package com.telnezo.jp.presentation.screens.lesson

import io.reactivex.functions.Consumer

/**
 * This consumer is to be run when integer result is returned.
 */
@Suppress("ClassName")
internal object `IntegerResultConsumer` : Consumer<Int> {
    /**
     * Does nothing, so progress values never change the screen.
     */
    @Throws(Exception::class)
    override fun accept(result: Int) {
        // Intermediate values are ignored.
    }
}
