/*
 * A dashboard panel that holds the word bank entry. Tapping the entry navigates to the word bank.
 * When permissions deny the word bank, the panel shows the lock overlay and dims the titles.
 * Permissions come lazily from the application component. After a theme change, both titles get
 * the primary color first, and then the locked state and dimming are applied again.
 */
package com.telnezo.jp.presentation.screens.dashboard.features

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.telnezo.jp.R
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.core.domain.account.Permissions
import com.telnezo.jp.core.presentation.BaseFragment
import com.telnezo.jp.presentation.screens.dashboard.DashboardFragmentDirections
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.expansions.color
import com.telnezo.jp.utils.expansions.navigateTo
import com.obvefen.obvefen101.databinding.FragmentFeaturesPanelBinding

class FeaturesPanelFragment : BaseFragment(R.layout.fragment_features_panel) {

    private val binder by viewBinding(FragmentFeaturesPanelBinding::bind)

    /**
     * Resolved on first access, which is the first onViewCreated, and reused afterwards.
     */
    private val permissions: Permissions by lazy {
        InnovativeApplication.instance.component.permissions
    }

    /**
     * This method only dims the title and never restores the primary color. Callers reset the
     * color beforehand when needed, as onThemeChanged does.
     */
    private fun setCorrectTitleColor() {
        if (!permissions.isWordBankAvailable()) {
            binder.titleText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.secondary_text_color
                )
            )
        }
    }

    override fun onThemeChanged(isDark: Boolean) {
        super.onThemeChanged(isDark)

        // Gives both titles the primary text color, then restores the dimming when the word bank is locked.
        requireContext().let { context: Context ->
            val textColor = context.color(R.color.primary_text_color)
            binder.titleText.setTextColor(textColor)
            binder.wordBankView.title.setTextColor(textColor)
        }
        // When the word bank is locked, isLocked sets the word bank title to the secondary color
        // again, overriding the color applied just above.
        binder.wordBankView.isLocked(!permissions.isWordBankAvailable())
        setCorrectTitleColor()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Navigation happens even while the entry is locked. The lock changes only the visuals.
        binder.wordBankView.setOnClickListener {
            navigateTo(
                DashboardFragmentDirections.actionDashboardFragmentToWordBank()
            )
        }

        binder.wordBankView.isLocked(!permissions.isWordBankAvailable())

        setCorrectTitleColor()
    }
}
