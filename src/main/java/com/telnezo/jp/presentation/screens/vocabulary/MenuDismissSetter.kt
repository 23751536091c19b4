/*
 * Stores each callback it receives in the shared menuDismissEvent reference, replacing any earlier
 * one, so that the reference's holder can invoke it later.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

internal class MenuDismissSetter(
    private val menuDismissEvent: Ref.ObjectRef<(() -> Unit)?>,
) : Function1<() -> Unit, Unit> {

    override fun invoke(it: () -> Unit) {
        menuDismissEvent.element = it
    }
}
