/*
 * Supplies the fragment's arguments Bundle each time it is invoked, so callers never receive null.
 */
package com.telnezo.jp.presentation.screens.wotd

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

private class ArgumentsBundleProvider(private val fragment: Fragment) : Function0<Bundle> {
    /**
     * A fragment created without arguments makes this throw IllegalStateException naming the
     * fragment.
     */
    override fun invoke(): Bundle =
        fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
