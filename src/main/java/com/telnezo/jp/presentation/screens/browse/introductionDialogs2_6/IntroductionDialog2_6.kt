/*
 * A three-page introduction dialog that moves through steps 0 to 2. Each page swaps the background
 * image, title, description and button text, and the progress bar marks the current page. The Next
 * button advances the step until MAX_STEP and then dismisses the dialog; the close icon and the
 * notNow button dismiss it at any time. Reaching the third page records in preferences that the
 * dialog was shown. The step is saved in the instance bundle and re-rendered in
 * onViewStateRestored, so a recreated dialog opens on the same page.
 */
package com.telnezo.jp.presentation.screens.browse.introductionDialogs2_6

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.telnezo.jp.R
import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.presentation.BaseDialog
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.expansions.dpToPx
import com.telnezo.jp.utils.expansions.isPortrait
import com.telnezo.jp.utils.extensions.isTablet
import com.obvefen.obvefen101.databinding.IntroductionDialog26Binding

@SuppressLint("SetTextI18n")
class IntroductionDialog2_6 : BaseDialog(R.layout.introduction_dialog_2_6) {

    /**
     * Zero-based page index in the range 0..MAX_STEP. It drives both showStep and the progress
     * bar.
     */
    private var step: Int = 0

    private val binder by viewBinding(IntroductionDialog26Binding::bind)

    /**
     * Shared by the close icon and the notNow button, so either one dismisses the dialog whatever
     * the current step.
     */
    private val closeListener = View.OnClickListener {
        dismiss()
    }

    private fun nextStep() {
        // On the last page the Next button closes the dialog instead of advancing. For example, a
        // tap at step 1 moves to step 2 and shows page three, and the next tap dismisses.
        if (step == MAX_STEP) {
            dismiss()
            return
        }
        step++
        showStep()
    }

    /**
     * Tablets get smaller window fractions, and the pair used depends on orientation. Phones use
     * 0.95 for both values.
     */
    private fun setActualSize() {
        if (requireActivity().isTablet()) {
            if (requireActivity().isPortrait()) {
                setSize(0.5f, 0.5f)
            } else {
                setSize(0.35f, 0.7f)
            }
        } else {
            setSize(0.95f, 0.95f)
        }
    }

    /**
     * Skipped when the fragment has no context. A count of 3 matches the three pages, steps 0 to
     * 2.
     */
    private fun setupStepper() {
        context?.let { context ->
            binder.progressBar.drawXPadding = context.dpToPx(7)
            binder.progressBar.count = 3
            binder.progressBar.progressDrawable = ContextCompat.getDrawable(
                context,
                R.drawable.intro_progress_drawable
            )
            binder.progressBar.currDrawable = ContextCompat.getDrawable(
                context,
                R.drawable.intro_curr_progress_drawable
            )
            binder.progressBar.drawGravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        }
    }

    private fun showStep() {
        // The bar is updated before the switch, so a step outside 0..2 changes only the bar.
        binder.progressBar.current = step
        when (step) {
            0 -> showStep1()
            1 -> showStep2()
            2 -> showStep3()
        }
    }

    private fun showStep1() {
        binder.backgroundImage.setImageResource(R.drawable.intro_2_6_1)

        binder.title.text = "What\u2019s New?"
        binder.description.text = "We've made some changes to the Lesson Library."
        binder.next.text = "Tell Me More"
    }

    private fun showStep2() {
        binder.backgroundImage.setImageResource(R.drawable.intro_2_6_2)

        binder.title.text = "Playlists"
        binder.description.text =
            "Playlists are now available from the Lesson Library! We've compiled lessons on different subjects and themes into one place for you."

        binder.next.text = "Next"
        // Once the user leaves the first page, notNow stays hidden, because showStep1 never makes
        // it visible again.
        binder.notNow.visibility = View.GONE
    }

    private fun showStep3() {
        binder.backgroundImage.setImageResource(R.drawable.intro_2_6_3)

        binder.title.text = "Newest Lessons"
        binder.description.text = "You'll now find our latest, free lessons in the main menu."
        binder.next.text = "Finish"

        // The dialog counts as shown only when the user reaches the last page. Closing it earlier
        // leaves the preference unset.
        preferences.set26IntroductionDialogWasShown()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The size is applied before super creates the view.
        setActualSize()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CURRENT_STEP_FIELD, step)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupStepper()
        showStep()

        binder.iconImage.setOnClickListener(closeListener)
        binder.notNow.setOnClickListener(closeListener)
        binder.next.setOnClickListener {
            nextStep()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // If there is no saved bundle, the current step is kept. Restoring to step 2 needs the
        // hide on the next line, because showStep3 does not hide notNow itself. Step 1 would be
        // covered by showStep2.
        step = savedInstanceState?.getInt(CURRENT_STEP_FIELD) ?: step
        if (step > 0) binder.notNow.visibility = View.GONE
        showStep()
    }

    override fun getTheme(): Int = R.style.FullscreenDialogThemeWithAnimation

    companion object {

        /**
         * Index of the last page. With zero-based steps this gives three pages.
         */
        private const val MAX_STEP = 2

        private const val CURRENT_STEP_FIELD =
            "com.telnezo.jp.presentation.screens.browse.introductionDialogs2_6.CURRENT_STEP_FIELD"

        /**
         * Lives in the companion object, so it persists for the whole process and is shared by
         * every instance.
         */
        var isShownInCurrentSession = false

        /**
         * The flag is set even when the dialog was not shown. After the first call in a process,
         * no later call opens it, whatever the preferences say.
         */
        fun showIfNeed(fragmentManager: FragmentManager, preferences: Preferences) {
            if (!preferences.is26IntroductionDialogWasShown() && !isShownInCurrentSession) {
                val introductionDialog = IntroductionDialog2_6()
                introductionDialog.show(fragmentManager, "IntroductionDialog2_6")
            }

            isShownInCurrentSession = true
        }
    }
}
