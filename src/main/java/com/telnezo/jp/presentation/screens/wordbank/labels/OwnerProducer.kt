/*
 * Adapts an untyped producer into one that yields a ViewModelStoreOwner, casting each result; a
 * null or non-owner result throws.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OwnerProducer(private val ownerProducer: () -> Any?) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
