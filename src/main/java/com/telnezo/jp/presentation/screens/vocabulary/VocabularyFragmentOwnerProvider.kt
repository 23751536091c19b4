/*
 * Hands back the fragment captured at construction, unchanged, on every call.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.fragment.app.Fragment

internal class VocabularyFragmentOwnerProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
