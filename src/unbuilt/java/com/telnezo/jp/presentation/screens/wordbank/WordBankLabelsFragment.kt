/*
 * Shows the word bank's labels as a list and lets the user open a label's words, put passed-in
 * words under a label, create a new label, or select and delete labels. An integer mode decides
 * what is shown. It comes from the navigation arguments, is forced to 6 when the account lacks
 * word bank permission, and is replaced by the saved mode on recreation. switchMode sets the top
 * bar and panels for a mode, and initListAndButtons sets the list contents and what a tap does.
 * Data comes from the hosting BaseActivity through sendAndGetWordBank. Once loaded, the fragment
 * subscribes to the word bank state so each change rebuilds the list, and it unsubscribes when the
 * view is destroyed. isDataLoaded keeps the buttons and list actions inert until a load has
 * finished.
 */
package com.telnezo.jp.presentation.screens.wordbank

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.navArgs
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.R
import com.telnezo.jp.common_views.fonts.FontsManagerImpl
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.domain.account.Permissions
import com.telnezo.jp.domain.callbacks.ItemListSelectableCallback
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.domain.models.wordbank.WBModes
import com.telnezo.jp.domain.models.wordbank.WBState
import com.telnezo.jp.domain.models.wordbank.WBWord
import com.telnezo.jp.domain.services.wordbank.WordBank
import com.telnezo.jp.presentation.screens.BaseActivity
import com.telnezo.jp.presentation.screens.upgrade.UpgradeAccountActivity
import com.telnezo.jp.presentation.screens.wordbank.adapters.WordBankLabelListAdapter
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.expansions.italic
import com.telnezo.jp.utils.expansions.navigateTo
import com.telnezo.jp.utils.extensions.isTablet
import com.obvefen.obvefen101.databinding.WbLabelsFragmentBinding

class WordBankLabelsFragment : WordBankFragment(R.layout.wb_labels_fragment), WBState.WBStateSubscriber {

    private val binder by viewBinding(WbLabelsFragmentBinding::bind)

    /**
     * Each lazy lookup reaches the application component only on first use, not when the fragment
     * is constructed.
     */
    private val wordBank: WordBank by lazy { InnovativeApplication.getInstance().component.wordBank }
    private val connection: InternetConnectionService by lazy { InnovativeApplication.getInstance().component.internetConnectionService }
    private val permissions: Permissions by lazy { InnovativeApplication.getInstance().component.permissions }

    private val args: WordBankLabelsFragmentArgs by navArgs()

    /**
     * Set false when a fetch starts. Set true only once a usable state has arrived and been
     * subscribed to, so it stays false after an empty result outside mode 2.
     */
    private var isDataLoaded = false
    /**
     * Records what the select-all button does next: true means the next press selects everything
     * and the button shows the select-all text.
     */
    private var mSelectAllState = false
    /**
     * Reset to false on view creation and on resume, and set true in onDestroy.
     */
    private var mWordBankStateSent = false
    /**
     * 0 is the default list; 1 to 6 each have their own branch in switchMode, and any other value
     * falls to that method's else branch.
     */
    private var mode: Int = 0
    /**
     * Stays null until the first list build, and is replaced by a new instance on every build.
     */
    var wordbankListAdapter: WordBankLabelListAdapter? = null
    private lateinit var viewModel: WBViewModel

    /**
     * Held from onViewStateRestored until the next list build, which applies it only if its length
     * still matches the label count and then clears it either way.
     */
    private var restoredCheckedLabels: BooleanArray? = null

    /**
     * Assigned in initWBLabelsFonts. onViewCreated calls that before getData, so it is set before
     * any adapter is built.
     */
    private lateinit var fontsManager: FontsManagerImpl

    /**
     * Asks the hosting activity for the word bank and continues in the callback; the fragment must
     * be attached to a BaseActivity or the cast fails.
     */
    private fun getData() {
        isDataLoaded = false
        (activity as BaseActivity).sendAndGetWordBank(object : BaseActivity.GetWBCallback {
            override fun onResult(data: WBState, empty: Boolean) {
                // The fragment may have been detached while the request was running, so a late
                // result is dropped.
                if (activity == null) return
                // An empty word bank shows the empty screen and records mode 5. In mode 2 the list
                // is still built, so the special label and the new-label line stay reachable.
                if (empty && mode != 2) {
                    mode = 5
                    switchMode(mode)
                } else {
                    isDataLoaded = true
                    // After subscribing, every state change rebuilds the list through
                    // onDataChanged, until onDestroyView unsubscribes.
                    wordBank.state?.subscribeOnChanges(this@WordBankLabelsFragment)
                    activity?.let { initListAndButtons() }
                }
                // Runs after each result, but the flag it checks lives in the companion object, so
                // the dialog appears at most once per process.
                showOfflineModeDialogIfNeed()
            }
        })
    }

    /**
     * All work is posted to the UI thread, so worker threads (label deletion, state callbacks) can
     * call this directly.
     */
    private fun initListAndButtons() {
        activity?.runOnUiThread {
            Log.warn("WB_Labels: initListAndButtons: Mode = " + WBModes.toStr(mode))

            val state = wordBank.state
            // Copies the state's labels, so the removals and insertions below leave the state's
            // own list untouched.
            val labelsList: ArrayList<WBLabel> = if (state != null) ArrayList(state.labels) else ArrayList()

            // the label the words come from is not offered as a target
            if (mode == 3 || mode == 4) {
                // Removes the first label whose id equals the selected label id; if none matches,
                // remove(null) finds nothing and the list is unchanged.
                var labelToRemove: WBLabel? = null
                for (l in labelsList) {
                    if (l.id == args.selectedLabelId) {
                        labelToRemove = l
                        break
                    }
                }
                labelsList.remove(labelToRemove)
            }

            // add special label
            if (mode == 2) {
                // The label the word bank returns for special spec 2 goes first in this mode,
                // whatever its word count.
                val specLabel = wordBank.getLabelForSpecialSpec(2)
                if (specLabel != null) labelsList.add(0, specLabel)
            }

            if (mode == 0) {
                // An empty state shows the mode 5 screen without changing the mode field, and
                // returns before any adapter is built.
                if (state != null && state.isEmpty) {
                    switchMode(5)
                    binder.wbNewLabelLine.visibility = View.GONE
                    return@runOnUiThread
                }

                // Spec 2 is inserted first (only if it has words) and spec 1 is inserted after it
                // at index 0, so spec 1 ends up on top. Example: [A, B] becomes [spec1, spec2, A,
                // B].
                var specLabel = wordBank.getLabelForSpecialSpec(2)
                if (specLabel != null && specLabel.numberOfWords > 0) labelsList.add(0, specLabel)
                specLabel = wordBank.getLabelForSpecialSpec(1)
                if (specLabel != null) labelsList.add(0, specLabel)
            }

            // The new-label line is offered in modes 0, 2, 3 and 4 and hidden in editing mode and
            // the rest. Its click does nothing until data has loaded.
            if (mode == 0 || mode == 2 || mode == 3 || mode == 4) {
                binder.wbNewLabelLine.visibility = View.VISIBLE
                binder.wbNewLabel.setOnClickListener { if (isDataLoaded) openNewLabel() }
            } else {
                binder.wbNewLabelLine.visibility = View.GONE
            }

            // A fresh adapter drops whatever labels were checked in the previous one; saved flags
            // are put back just below.
            wordbankListAdapter = WordBankLabelListAdapter(activity, R.layout.wb_label_list_item, fontsManager).also {
                it.initList(labelsList, mode, object : ItemListSelectableCallback<WBLabel> {
                    override fun onSelect(position: Int, select: Boolean) {
                        // Keeps the button in step with manual checking. Example: the state is
                        // true (button reads select all) and the user checks every label by hand,
                        // so isAllSelected is true, the state flips to false, and the button
                        // switches to the select-none text.
                        if (mSelectAllState == wordbankListAdapter?.isAllSelected()) {
                            mSelectAllState = !mSelectAllState
                            if (mSelectAllState) {
                                binder.wbSelectAllButton.text = resources.getString(R.string.edit_select_all)
                            } else {
                                binder.wbSelectAllButton.text = resources.getString(R.string.edit_select_none)
                            }
                        }
                    }

                    override fun onClick(data: WBLabel) {
                        // In modes 2, 3 and 4 a tap files the passed words under the tapped label
                        // on a worker thread; in every other mode it opens that label's words.
                        if (mode == 2 || mode == 3 || mode == 4) {
                            // select this label
                            object : Thread() {
                                override fun run() {
                                    try {
                                        var words: List<WBWord>? = null
                                        if ((mode == 3 || mode == 4 || mode == 2) && args.words != null && !args.words!!.words.isEmpty()) {
                                            words = args.words!!.words
                                        }
                                        // With no words passed, the tap does nothing and the
                                        // screen stays open.
                                        if (words != null && !words.isEmpty()) {
                                            // When moving words with a known previous label (not
                                            // -1), they are first removed from that label and no
                                            // confirmation message is shown.
                                            if (mode == 4 && args.prevLabelId != -1) {
                                                wordBank.unlabelWords(words, args.prevLabelId)
                                            } else {
                                                // The untagged label is recognised by its display
                                                // name, and its message leaves out the label name.
                                                if (data.name == getString(R.string.wbank_untagged_title)) {
                                                    showWordAddedMessage(words.size)
                                                } else {
                                                    showWordAddedMessage(words.size, data.name)
                                                }
                                            }
                                            // Labelling, telling the view model, and closing all
                                            // happen in this order on the worker thread. Any
                                            // exception stops the rest and is only logged.
                                            wordBank.labelWords(words, data.id)
                                            viewModel.selectLabel()
                                            // close wordbank
                                            close()
                                        }
                                    } catch (ex: Exception) {
                                        Log.error("WordBankLabelsFragment initListAndButtons Thread exception: $ex")
                                    }
                                }
                            }.start()
                        } else {
                            openWordsFragment(data)
                        }
                    }
                })
            }
            if (restoredCheckedLabels != null) {
                // A length mismatch means the label count changed since the save, so the flags
                // would point at the wrong rows and are discarded.
                if (restoredCheckedLabels!!.size == labelsList.size) wordbankListAdapter?.mCheckedLabels = restoredCheckedLabels
                restoredCheckedLabels = null
            }

            binder.wbLabelList.adapter = wordbankListAdapter

            // Pull-to-refresh exists only in the default mode. It clears the spinner at once and
            // refetches, and getData rebuilds the list when the result arrives.
            if (mode == 0) {
                binder.wbLabelListRefresh.isEnabled = true
                binder.wbLabelListRefresh.setOnRefreshListener {
                    binder.wbLabelListRefresh.isRefreshing = false
                    Log.warn("Refreshing WordBankImpl (Labels) ...")
                    getData()
                }
            } else {
                binder.wbLabelListRefresh.isEnabled = false
            }
        }
    }

    /**
     * Called on every resume, so the current mode's top bar is reapplied and the listeners are
     * rebound each time.
     */
    private fun initTopBar() {
        switchMode(mode)

        // The top-bar edit button toggles between the default and editing modes through the
        // parameterless switchMode.
        val onClick = View.OnClickListener { switchMode() }
        binder.topBar.topEditButton.setOnClickListener(onClick)

        binder.wbSelectAllButton.setOnClickListener {
            if (isDataLoaded) {
                // Passes the current state and then flips it, so alternate presses select all and
                // select none.
                wordbankListAdapter?.selectAllLabels(mSelectAllState)
                mSelectAllState = !mSelectAllState
                if (mSelectAllState) {
                    binder.wbSelectAllButton.text = resources.getString(R.string.edit_select_all)
                } else {
                    binder.wbSelectAllButton.text = resources.getString(R.string.edit_select_none)
                }
            }
        }


        binder.wbDeleteSelectedButton.setOnClickListener {
            if (isDataLoaded) {
                val checkedLabels = wordbankListAdapter?.getCheckedLabels(true)
                // With nothing checked, no confirmation dialog appears.
                if (checkedLabels != null && checkedLabels.isEmpty()) return@setOnClickListener

                Log.warn("WordBankLabelsActivity: bpDelete MSG: confirm delete")
                AlertDialog.Builder(activity)
                    .setTitle(R.string.wbank_delete_labels)
                    .setCancelable(true)
                    .setMessage(resources.getQuantityString(R.plurals.wbank_dialog_message_label, checkedLabels!!.size, checkedLabels.size.toString()))
                    .setPositiveButton(R.string.yes) { di, _ ->
                        di.dismiss()
                        // Deletion runs off the UI thread. initListAndButtons then posts the
                        // rebuild back to the UI thread, which also replaces the adapter and
                        // clears the checks.
                        object : Thread() {
                            override fun run() {
                                wordBank.deleteLabels(checkedLabels)
                                this@WordBankLabelsFragment.initListAndButtons()
                            }
                        }.start()
                    }
                    .setNegativeButton(R.string.cancel) { di, _ -> di.dismiss() }
                    .show()
            }
        }
    }

    private fun initWBLabelsFonts() {
        // The same manager is handed to each adapter built in initListAndButtons.
        fontsManager = FontsManagerImpl(requireActivity())

        binder.topBar.topBarText.typeface = fontsManager.museoSans300
        val helveticaLt = fontsManager.helveticaLt

        binder.wbNewLabel.typeface = helveticaLt
        binder.wbSelectAllButton.typeface = helveticaLt
        binder.wbDeleteSelectedButton.typeface = helveticaLt
        binder.wbUpgradeText.typeface = helveticaLt
        binder.wordbankText.typeface = fontsManager.museoSans500
    }

    /**
     * In modes 2, 3 and 4 the new-label screen replaces this one on the back stack; in other modes
     * this screen stays beneath it.
     */
    private fun openNewLabel() {
        // label-picking modes: this screen is dropped from the back stack
        val navigateClosingLabels: (NavDirections) -> Unit = { action ->
            try {
                // popUpTo with inclusive true removes this fragment's destination as well, so
                // going back from the new-label screen skips it. Navigation errors are only
                // logged.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.wordBankLabelsFragment, true)
                    .build()
                navigateTo(action, navOptions)
            } catch (ex: Exception) {
                Log.logException(ex)
            }
        }

        val goForwardToNewLabel: () -> NavDirections = {
            val words = args.words?.words

            // words are passed on only in the label-picking modes
            val wordsToPass = if (words != null && !words.isEmpty() && (mode == 3 || mode == 4 || mode == 2)) {
                WBWords(words)
            } else {
                null
            }

            WordBankLabelsFragmentDirections.actionWordBankLabelsFragmentToWordBankNewLabelFragment(
                mode,
                args.prevLabelId,
                wordsToPass
            )
        }

        val needToCloseWordBank = when (mode) {
            2, 3, 4 -> true
            else -> false
        }

        val action = goForwardToNewLabel()
        if (needToCloseWordBank) {
            navigateClosingLabels(action)
        } else {
            navigateTo(action)
        }
    }

    private fun openWordsFragment(data: WBLabel) {
        // The words screen receives both the label id and its spec, so special labels can be told
        // apart there.
        navigateTo(WordBankLabelsFragmentDirections.actionWordBankLabelsFragmentToWordBankWordsFragment(data.id, data.spec))
    }

    private fun showOfflineModeDialogIfNeed() {
        // Shown only when the connection service reports no internet and the process-wide flag is
        // still unset.
        if (!connection.isInternetAvailable && !isWordBankOfflineMessageWasShown) {
            showWordBankOffline()
            isWordBankOfflineMessageWasShown = true
        }
    }

    private fun showWordBankOffline() {
        mainActivity.dialogs.showCustomOkMessage(
            "",
            resources.getString(R.string.wb_offline)
        ) { dialog, _ -> dialog.dismiss() }
    }

    /**
     * Applies the look of targetMode after the base class handles it with the back button. It
     * never assigns the mode field, so callers set mode first when it should stick, and the log
     * shows the old value against the target.
     */
    fun switchMode(targetMode: Int) {
        Log.warn("WB_Labels: switchMode: ${WBModes.toStr(mode)} >-> ${WBModes.toStr(targetMode)}")
        super.switchMode(targetMode, binder.topBar.backButton)
        when (targetMode) {
            // editing: select and delete labels
            1 -> {
                binder.upgradeOrEmpty.visibility = View.GONE
                binder.wbLabelListRefresh.visibility = View.VISIBLE

                binder.topBar.topBarText.text = requireActivity().resources.getString(R.string.wbank_titlebar_delete)
                binder.topBar.topEditButton.visibility = View.VISIBLE
                binder.topBar.topEditButton.setImageResource(R.drawable.ic_wb_topbar_delete)

                binder.wbLabelControlPanel.visibility = View.VISIBLE

                // Each entry into editing resets the button to select all, matching the fresh,
                // unchecked adapter that the following rebuild creates.
                binder.wbSelectAllButton.text = resources.getString(R.string.edit_select_all)
                mSelectAllState = true
                binder.topBar.root.setBackgroundColor(resources.getColor(com.telnezo.jp.assignments.R.color.edit_topbar))
            }

            // picking a label for words
            2 -> {
                binder.upgradeOrEmpty.visibility = View.GONE
                binder.wbLabelListRefresh.visibility = View.VISIBLE

                binder.topBar.topBarText.text = requireActivity().resources.getString(R.string.bp_wbmenu_label)
                binder.topBar.topEditButton.visibility = View.GONE
                binder.wbLabelControlPanel.visibility = View.GONE
                binder.topBar.root.setBackgroundColor(language.topBarColor)
            }

            3 -> {
                binder.upgradeOrEmpty.visibility = View.GONE
                binder.wbLabelListRefresh.visibility = View.VISIBLE

                binder.topBar.topBarText.text = requireActivity().resources.getString(R.string.bp_wbmenu_tag_word)
                binder.topBar.topEditButton.visibility = View.GONE
                binder.wbLabelControlPanel.visibility = View.GONE
                binder.topBar.root.setBackgroundColor(language.topBarColor)
            }

            // moving words away from their previous label
            4 -> {
                binder.upgradeOrEmpty.visibility = View.GONE
                binder.wbLabelListRefresh.visibility = View.VISIBLE

                binder.topBar.topBarText.text = requireActivity().resources.getString(R.string.bp_wbmenu_move)
                binder.topBar.topEditButton.visibility = View.GONE
                binder.wbLabelControlPanel.visibility = View.GONE
                binder.topBar.root.setBackgroundColor(language.topBarColor)
            }

            // empty word bank
            5 -> {
                // Mode 5 shows the empty panel with the upgrade button hidden, while mode 6 shows
                // the same panel with the upgrade button and its text.
                binder.upgradeOrEmpty.visibility = View.VISIBLE
                binder.wbLabelListRefresh.visibility = View.GONE
                binder.topBar.topEditButton.visibility = View.GONE

                binder.topBar.topBarText.text = requireActivity().resources.getString(R.string.wbank_filter_empty_title)
                binder.wbUpgradeNow.visibility = View.GONE
                binder.wbUpgradeText.text = resources.getString(R.string.wbank_filter_empty_message)

                binder.dummy.visibility = View.VISIBLE
                binder.topBar.root.setBackgroundColor(language.topBarColor)
            }

            // word bank not available for this account
            6 -> {
                binder.upgradeOrEmpty.visibility = View.VISIBLE
                binder.wbLabelListRefresh.visibility = View.GONE
                binder.topBar.topEditButton.visibility = View.GONE

                binder.topBar.topBarText.text = requireActivity().resources.getString(R.string.wbank_filter_empty_title)
                binder.wbUpgradeNow.visibility = View.VISIBLE
                binder.wbUpgradeNow.setOnClickListener { UpgradeAccountActivity.startActivity(activity as Context) }
                binder.wbUpgradeText.text = resources.getString(R.string.wb_upgrade_text).italic("PLUS")
                binder.dummy.visibility = View.GONE

                binder.topBar.root.setBackgroundColor(language.topBarColor)
            }

            else -> {
                binder.upgradeOrEmpty.visibility = View.GONE
                binder.wbLabelListRefresh.visibility = View.VISIBLE

                binder.topBar.topBarText.text = requireActivity().resources.getString(R.string.wbank_filter_empty_title)
                binder.topBar.topEditButton.visibility = View.VISIBLE
                binder.topBar.topEditButton.setImageResource(R.drawable.ic_wb_topbar_edit)

                binder.topBar.topEditButton.visibility = View.VISIBLE
                binder.wbLabelControlPanel.visibility = View.GONE
                binder.topBar.root.setBackgroundColor(language.topBarColor)
            }
        }
    }

    /**
     * Called by the WBState subscription made in getData; the rebuild is posted to the UI thread.
     */
    override fun onDataChanged() {
        initListAndButtons()
    }

    override fun onDestroy() {
        if (!mWordBankStateSent) {
            mWordBankStateSent = true
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The binding goes with the view; a view created again subscribes again in getData.
        wordBank.unsubscribe(this)
        super.onDestroyView()
    }

    override fun onResume() {
        // The list is rebuilt here only once data has loaded; otherwise getData's callback builds
        // it.
        super.onResume()
        mWordBankStateSent = false
        initTopBar()
        if (isDataLoaded) initListAndButtons()
        showOfflineModeDialogIfNeed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the mode and the adapter's checked flags; the flags are left out when no adapter
        // was ever built.
        outState.putInt(INTENT_MODE, mode)
        val labels = wordbankListAdapter?.mCheckedLabels
        if (labels != null) outState.putBooleanArray(INTENT_SELECTED, labels)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity != null) {
            // The view model is scoped to the activity's store, so it is shared with other
            // fragments of the same activity.
            activity?.let { viewModel = ViewModelProvider(it.viewModelStore, it.defaultViewModelProviderFactory).get(WBViewModel::class.java) }
        } else throw Exception("Invalid Activity")

        mWordBankStateSent = false

        // Missing permission forces mode 6 and skips the fetch below, so isDataLoaded stays false
        // and the toggle, select and delete actions stay inert.
        mode = if (!permissions.isWordBankAvailable()) {
            6
        } else {
            args.mode
        }

        initWBLabelsFonts()

        setupActualSize()

        binder.topBar.backButton.visibility = View.VISIBLE
        if (requireActivity().isTablet()) {
            binder.topBar.backButton.setImageResource(R.drawable.close_white)
        } else {
            binder.topBar.backButton.setImageResource(com.telnezo.jp.common_views.R.drawable.common_topbar_close)
        }
        binder.topBar.backButton.setOnClickListener {
            // In editing mode the back button returns to the default mode instead of closing the
            // word bank.
            if (mode == 1) {
                switchMode()
            } else {
                close()
            }
        }

        if (mode != 6) getData()
    }

    /**
     * Runs after onViewCreated, so a saved mode replaces the one chosen there after getData has
     * already started; a bundle without the key yields 0.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) mode = savedInstanceState.getInt(INTENT_MODE, 0)
        if (savedInstanceState != null) {
            val savedSelected = savedInstanceState.getBooleanArray(INTENT_SELECTED)
            if (savedSelected != null) restoredCheckedLabels = savedSelected
        }
    }

    // toggles between the default and the editing mode
    private fun switchMode() {
        // Ignored until data has loaded. The new mode is stored before switchMode and the rebuild,
        // because both read it.
        if (isDataLoaded) {
            mode = if (mode == 1) 0 else 1
            switchMode(mode)
            initListAndButtons()
        }
    }

    companion object {
        /**
         * Bundle keys for saved state; only the mode key is visible outside this class.
         */
        const val INTENT_MODE       = "com.telnezo.jp.wb_labels_mode"
        private const val INTENT_SELECTED = "com.telnezo.jp.wb_labels_selected"

        /**
         * Lives in the companion object, so all instances share it for the lifetime of the
         * process.
         */
        private var isWordBankOfflineMessageWasShown = false
    }
}
