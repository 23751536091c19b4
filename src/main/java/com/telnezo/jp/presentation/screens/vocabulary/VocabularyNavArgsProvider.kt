/*
 * Returns the fragment's argument bundle, throwing IllegalStateException instead of returning null
 * when the fragment has no arguments.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class VocabularyNavArgsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException(
        "Fragment ${fragment} has null arguments"
    )
}
