/*
 * Shows the user levels supplied by the view model, marks the selected one, describes it and
 * offers a confirmation button. onViewCreated sets up the toolbar, asks the view model to load and
 * plays the enter animation. Each SelectLevelState then reaches showState, which builds the rows,
 * updates selection, button and description, and pops the screen when a progress phase ends. Row
 * taps go to clickOnLevel and the button to clickConfirm, so a new selection comes back as a new
 * state rather than being set here.
 */
package com.telnezo.jp.presentation.screens.browse.selectLevel

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telnezo.jp.R
import com.telnezo.jp.core.presentation.mvvm.BaseView
import com.telnezo.jp.domain.services.level.UserLevel
import com.telnezo.jp.presentation.screens.browse.component.LibraryPresentationComponent
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.expansions.color
import com.telnezo.jp.utils.expansions.dpToPx
import com.telnezo.jp.utils.expansions.getColorById
import com.telnezo.jp.utils.expansions.isDarkTheme
import com.telnezo.jp.utils.expansions.runDelayed
import com.obvefen.obvefen101.databinding.FragmentSelectLevelBinding

class SelectLevelFragment : BaseView<SelectLevelsViewModel, SelectLevelState>(R.layout.fragment_select_level, false) {

    private val binder by viewBinding(FragmentSelectLevelBinding::bind)
    private val component: LibraryPresentationComponent by lazy { LibraryPresentationComponent.build() }
    /**
     * Holds the rows in the same order as thirdLayout; showSelectedLevel and unselectAll walk it
     * to update every row.
     */
    private val levelViews: MutableList<LevelView> = mutableListOf()
    private var isLevelsShown = false

    override fun createViewModelFactory(): ViewModelProvider.NewInstanceFactory {
        return component.selectLevelViewModelFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        viewModel.load()
        showStartTransactionAnimation()
    }

    private fun popBackIfLevelChanged(showProgress: Boolean) {
        // showState calls this before showProgress, so isVisible still reflects the previous
        // state: the screen pops only when progress was showing and the new state turns it off.
        if (binder.progress.isVisible && !showProgress) {
            findNavController().popBackStack()
        }
    }

    private fun setupConfirmationButton(selectedLevel: UserLevel) {
        binder.actionButton.text = getString(R.string.select, selectedLevel.name)
        binder.actionButton.setOnClickListener {
            viewModel.clickConfirm()
        }
    }

    private fun setupToolbar() {
        statusBarController.whiteStatusBar()
        binder.toolbarBinding.title.text = getString(R.string.select_level)
        binder.toolbarBinding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun showCardAnimation(@AnimRes id: Int) {
        val animation = AnimationUtils.loadAnimation(requireContext(), id)
        // firstLayout is nullable in the binding, so thirdLayout receives the animation when it is
        // absent.
        with(binder) {
            (firstLayout ?: thirdLayout).animation = animation
        }
        animation.start()
    }

    @SuppressLint("ResourceAsColor")
    private fun showDescription(level: UserLevel) {
        val context = context ?: return
        val isDark = context.isDarkTheme()
        binder.titleText.text = level.youCan
        binder.titleText.setTextColor(
            context.getColorById(
                if (isDark) R.color.white else level.textColor
            )
        )
        // Put a placeholder character after every line break and enlarge it to widen the gap between lines
        val txt = level.youCan.replace("\n", "\n\u0000")
        val span = SpannableString(txt)
        // Each line break is now followed by the placeholder, so the span from i+1 to i+2 covers
        // exactly that character. For example, "ab" plus a break plus "cd" gets the placeholder at
        // index 3 and the span 3 to 4. Stopping at length - 1 keeps i + 2 within the text.
        for (i in 0 until txt.length - 1) {
            if (txt[i] == '\n') {
                span.setSpan(
                    RelativeSizeSpan(1.5f),
                    i + 1,
                    i + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
        }
        binder.titleText.text = span
        // The cast requires the frame's background to be a GradientDrawable. In dark theme it gets
        // a 3 dp stroke in the level color; otherwise it is filled with that color.
        val background = binder.frameLayout.background as GradientDrawable
        if (isDark) {
            background.setStroke(binder.root.context.dpToPx(3), context.color(level.backgroundColor))
        } else {
            background.setColor(context.getColorById(level.backgroundColor))
        }
    }

    private fun showFinishTransactionAnimationAndLeaveScreen() {
        // Hides the panel at once, then, counted from this call, plays the exit animation at 250
        // ms, hides the card at 370 ms and leaves the screen at 400 ms.
        binder.confirmationPanel.isVisible = false
        runDelayed(250) {
            showCardAnimation(R.anim.card_exit)
        }
        runDelayed(370) {
            (binder.firstLayout ?: binder.thirdLayout).isVisible = false
        }
        runDelayed(400) {
            tryPopBackStack()
        }
    }

    private fun showLevels(levels: List<UserLevel>) {
        if (isLevelsShown) return

        // Walking backwards and inserting each row at index 0 keeps the list order ahead of any
        // existing children. For A, B, C the inserts are C, then B, then A, giving A, B, C in both
        // levelViews and thirdLayout.
        levels.asReversed().forEach { level ->
            val levelView = LevelView(requireContext(), level)
            levelViews.add(0, levelView)
            binder.thirdLayout.addView(levelView, 0)
            levelView.setOnClickListener {
                viewModel.clickOnLevel(level)
            }
        }
        isLevelsShown = true
    }

    private fun showProgress(showProgress: Boolean) {
        binder.progress.isVisible = showProgress
        binder.actionButton.isEnabled = !showProgress
    }

    private fun showSelectedLevel(selectedLevel: UserLevel) {
        levelViews.forEach {
            // Rows are matched by their level field rather than by object, so only matching rows
            // are checked and all others are cleared.
            it.isChecked = it.level.level == selectedLevel.level
        }
        binder.titleText.text = selectedLevel.youCan
    }

    private fun showStartTransactionAnimation() {
        runDelayed(350) {
            binder.confirmationPanel.isVisible = true
        }
        showCardAnimation(R.anim.card_enter)
    }

    private fun tryPopBackStack() {
        try {
            // Runs from delayed callbacks and from the dialog button, so a failing navigation call
            // is logged rather than thrown.
            findNavController().popBackStack()
        } catch (e: Exception) {
            logger.error("${javaClass.name} tryPopBackStack() error: ${e.message}")
        }
    }

    private fun unselectAll() {
        levelViews.forEach {
            it.isChecked = false
        }
    }

    fun add(levelView: LevelView) {
        levelView.setOnClickListener {
            // A click on an already checked row does nothing. Otherwise every row is cleared
            // before this one is checked and the button text is updated.
            if (levelView.isChecked) return@setOnClickListener

            unselectAll()

            levelView.isChecked = true
            setupConfirmationButton(levelView.level)
        }
        levelViews.add(levelView)
    }

    override fun showErrors(errors: List<Throwable>) {
        try {
            // Pressing the dialog button leaves the screen; if the dialog cannot be shown, the
            // failure is only logged.
            dialogs.showCustomOkMessage(
                "Oops!",
                "Failed loading levels.",
                false
            ) { _, _ ->
                tryPopBackStack()
            }
        } catch (e: Exception) {
            logger.error("${javaClass.name} showErrors() error: ${e.message}")
        }
    }

    override fun showState(state: SelectLevelState) {
        // The isLevelsShown flag means the rows are built only from the first state; later states
        // only update selection, description and progress.
        showLevels(state.levels)
        state.selectedLevel?.let {
            showSelectedLevel(it)
            setupConfirmationButton(it)
            showDescription(it)
        }
        popBackIfLevelChanged(state.isShowProgress)
        showProgress(state.isShowProgress)
    }
}
