/*
 * Shows the library's top panel for the user's level: a level selector, an optional
 * filter-by-level control, and a recommended pathway card that navigates to PathwayFragment. The
 * filter view is set up once from preferences when the holder is created. bind runs on every
 * rebind, rewiring the click and value listeners and hiding the whole panel when there is no user
 * level.
 */
package com.telnezo.jp.presentation.screens.browse.adapter

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.domain.services.level.UserLevel
import com.telnezo.jp.presentation.screens.browse.LibraryFragmentDirections
import com.telnezo.jp.utils.expansions.navigateTo
import com.obvefen.obvefen101.databinding.LibraryTopPanelBinding

class TopPanelViewHolder(
    private val binder: LibraryTopPanelBinding,
    preferences: Preferences,
    private val language: Language,
): RecyclerView.ViewHolder(binder.root) {

    companion object {

        private fun bindSelectLevelClick(onSelectLevelClick: () -> Unit, v: View) {
            onSelectLevelClick()
        }

        /**
         * The navigation arguments come from the level's recommended pathway plus the level name,
         * with the fourth argument fixed to false.
         */
        private fun bindRecommendedClick(level: UserLevel, v: View) {
            val pathway = level.recommended
            val action = LibraryFragmentDirections.actionLibraryFragmentToPathwayFragment(
                pathway.id,
                pathway.title,
                level.name,
                false,
                pathway.audiovideo,
                pathway.layoutType,
            )
            // Any exception thrown by navigateTo is caught, so a failed navigation leaves the
            // screen as it is instead of crashing.
            try {
                v.navigateTo(action)
            } catch (e: Exception) {
                // navigation failures are ignored
            }
        }

    }

    init {
        // This runs once per holder, not per bind, so later preference changes reach the filter
        // view only if it reads them itself. When the binding has no filter view, the setup is
        // skipped.
        binder.filterByLevelView?.setupView(preferences)
    }

    fun bind(userLevel: UserLevel?, onFilterByLevelChanged: (Boolean) -> Unit, onSelectLevelClick: () -> Unit) {
        // The level selector's click is wired even when userLevel is null, although the panel is
        // hidden in that case.
        binder.selectLevelView.setOnClickListener { bindSelectLevelClick(onSelectLevelClick, it) }
        if (userLevel == null) {
            // Hiding the root collapses the panel while the holder still occupies its list
            // position.
            binder.root.isVisible = false
        } else {
            binder.filterByLevelView?.setOnValueChanged(onFilterByLevelChanged)
            binder.root.isVisible = true
            binder.selectLevelView.setLevel(userLevel)
            // The card receives the recommended pathway, the level's name and number, and the
            // language's name.
            binder.recommendedPathView.setData(userLevel.recommended, userLevel.name, userLevel.num, language.name)
            binder.recommendedPathView.setOnClickListener { bindRecommendedClick(userLevel, it) }
        }
    }

}
