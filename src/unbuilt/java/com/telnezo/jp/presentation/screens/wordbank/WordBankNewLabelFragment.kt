/*
 * Shows a screen where the user types a name to create a word-bank label, optionally filing words
 * passed in the navigation arguments under that label. onViewCreated sizes the screen, sets up the
 * top bar and fonts, and routes both Enter and the done button to createLabel. createLabel
 * validates the trimmed name on the UI thread. It then creates the label and moves words on a
 * background thread, and returns to the UI thread to hide the keyboard and close. The word bank is
 * fetched lazily from the application component the first time createLabel needs it.
 */
package com.telnezo.jp.presentation.screens.wordbank

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.navigation.navArgs
import com.telnezo.jp.common_views.fonts.FontsManagerImpl
import com.telnezo.jp.domain.models.wordbank.WBState
import com.telnezo.jp.presentation.screens.BaseActivity
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.expansions.color
import com.telnezo.jp.utils.expansions.hideKeyboard
import com.telnezo.jp.utils.expansions.isPortrait
import com.telnezo.jp.utils.expansions.openKeyboard
import com.telnezo.jp.utils.extensions.isTablet
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.WbNewLabelFragmentBinding
import com.telnezo.jp.InnovativeApplication
import java.util.Locale

class WordBankNewLabelFragment : WordBankFragment(R.layout.wb_new_label_fragment) {

    private val binder by viewBinding(WbNewLabelFragmentBinding::bind)
    private val args by navArgs<WordBankNewLabelFragmentArgs>()
    private val wordBank by lazy {
        InnovativeApplication.getInstance().component.wordBank
    }

    override fun onResume() {
        super.onResume()
        binder.wbEnterLabel.openKeyboard()
        // This is also called at the end of onViewCreated, so on first display it runs twice: once
        // after setup and once on resume.
        editModeState()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The activity is stored before the setup calls below. The cast throws if the hosting
        // activity is not a BaseActivity.
        baseActivity = activity as BaseActivity
        setupActualSize()
        initTopBar()
        initWBLabelsFonts()
        baseActivity.sendAndGetWordBank(object : BaseActivity.GetWBCallback {
            override fun onResult(
                data: WBState,
                empty: Boolean,
            ) {
            }
        })

        binder.wbEnterLabel.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                when (keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                        createLabel()
                        return@setOnKeyListener true
                    }

                    else -> {}
                }
            }
            false
        }

        binder.wbEnterLabel.addTextChangedListener(
            LabelNameTextWatcher(binder.wbEnterLabel)
        )
        editModeState()
    }

    private fun initTopBar() {
        binder.topBarEx.topBarText.text =
            resources.getString(R.string.label_create)
        binder.topBarEx.topEditButton.setImageResource(R.drawable.done_icon)
        binder.topBarEx.topEditButton.visibility = View.VISIBLE
        binder.topBarEx.topCloseButton.setOnClickListener {
            close()
        }

        binder.topBarEx.topEditButton.setOnClickListener {
            createLabel()
        }

        // Tablets get a white close icon and other devices a gray one.
        if (requireActivity().isTablet()) {
            binder.topBarEx.topCloseButton.setImageResource(com.telnezo.jp.R.drawable.close_white)
        } else {
            binder.topBarEx.topCloseButton.setImageResource(R.drawable.close_gray)
        }
        binder.topBarEx.topBar
            .setBackgroundColor(requireContext().color(com.telnezo.jp.assignments.R.color.edit_topbar))
    }

    private fun createLabel() {
        // For example, "  Verbs  " becomes "Verbs". Whitespace-only input becomes empty, so
        // nothing happens and no message appears.
        var labelName = binder.wbEnterLabel.text.toString().trim()
        if (labelName.isNotEmpty()) {
            // The name is trimmed before the emptiness check, and the reserved-name and
            // duplicate checks below compare the trimmed name.
            labelName = labelName.trim()
            // Reserved names are compared in lowercase using the default locale, so "All Words" or
            // "NO LABEL" is refused with a dialog and the screen stays open.
            if (labelName.lowercase(Locale.getDefault()) == "all words" ||
                labelName.lowercase(Locale.getDefault()) == "no label"
            ) {
                (activity as BaseActivity).dialogs.showCustomOkMessage(
                    "",
                    resources.getString(R.string.wb_label_forbidden_name, labelName)
                ) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                return
            }
            // If the word-bank state is null, the comparison with true is false and the duplicate
            // check is skipped.
            if (wordBank.state?.isLabelExists(labelName) == true) {
                (activity as BaseActivity).dialogs.showCustomOkMessage(
                    "",
                    resources.getString(R.string.wb_label_name_exists, labelName)
                ) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                return
            }
            // Label creation and relabelling run off the UI thread. Only the message, the keyboard
            // hide and the close are posted back to it.
            object : Thread() {
                override fun run() {
                    val labelId = wordBank.createLabel(labelName)
                    // Modes 2, 3 and 4 pass words that go under the new label
                    if ((args.mode == 2 || args.mode == 3 || args.mode == 4) && args.words != null) {
                        if (!args.words!!.words.isEmpty()) {
                            // In mode 4 with a previous label id other than -1, the words are
                            // first removed from that label and no message is shown. In every
                            // other case the user sees the word count. For example, mode 2 with 3
                            // words shows the message for 3 and then labels them.
                            if (args.mode == 4 && args.prevLabelId != -1) {
                                wordBank.unlabelWords(args.words!!.words, args.prevLabelId)
                            } else {
                                val count = args.words!!.words.size
                                // activity is null if the fragment has detached while the thread
                                // runs, and then the posted UI work is skipped.
                                activity?.runOnUiThread {
                                    showWordAddedMessage(count, labelName)
                                }
                            }
                            // This runs for every non-empty words case, after any unlabelling,
                            // using the id returned by createLabel.
                            wordBank.labelWords(args.words!!.words, labelId)
                        }
                    }
                    // The screen closes after the background work finishes, whether or not any
                    // words were moved.
                    activity?.runOnUiThread {
                        binder.root.hideKeyboard()
                        close()
                    }
                }
            }.start()
        }
    }

    private fun initWBLabelsFonts() {
        val fonts = FontsManagerImpl(requireActivity())
        binder.topBarEx.topBarText.typeface =
            fonts.museoSans300
        binder.wbEnterLabel.typeface =
            fonts.helveticaLt
    }

    /**
     * Tablets use fractions that depend on orientation: 0.7 and 0.6 in portrait, 0.5 and 0.8 in
     * landscape. Other devices use 1.0 and 1.0.
     */
    override fun setupActualSize() {
        if (requireActivity().isTablet()) {
            if (requireActivity().isPortrait()) {
                setSize(0.7f, 0.6f)
            } else {
                setSize(0.5f, 0.8f)
            }
        } else {
            setSize(1.0f, 1.0f)
        }
    }
}
