/*
 * Wraps an inflated settings layout view in its generated view binding.
 */
package com.telnezo.jp.presentation.screens

import android.view.View
import com.obvefen.obvefen101.databinding.FragmentSettingsBinding

internal object SettingsFragmentBinder : (View) -> FragmentSettingsBinding {
    override fun invoke(v: View) = FragmentSettingsBinding.bind(v)
}
