/*
 * Returns the wrapped Fragment's arguments Bundle; when getArguments returns null it throws
 * IllegalStateException naming the fragment, so callers never receive null.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import android.os.Bundle

import androidx.fragment.app.Fragment

class NavArgsBundleProvider(private val thisNavArgs: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val cur = thisNavArgs.getArguments()
        if (cur == null) {
            throw IllegalStateException("Fragment " + thisNavArgs + " has null arguments")
        } else {
            return cur
        }
    }
}
