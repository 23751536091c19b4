/*
 * Shows the words of one word-bank label and switches between mode 0, the browsing layout, and
 * mode 1, the edit layout, in which checked words can be copied, moved, unlabeled or deleted.
 * onViewCreated resolves the label from navigation args and calls getData. Its callback sets a
 * synchronized flag and rebuilds the screen through initListAndButtons, and most click handlers do
 * nothing until that flag is set. initListAndButtons re-reads the label from the shared WordBank
 * on the UI thread, chooses the word list by the label's spec and recreates the adapter. A
 * receiver registered in onResume and unregistered in onPause refreshes rows when short audio
 * finishes.
 */
package com.telnezo.jp.presentation.screens.wordbank

import android.app.AlertDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.common_views.fonts.FontsManagerImpl
import com.telnezo.jp.domain.callbacks.ItemListSelectableCallback
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.domain.models.wordbank.WBModes
import com.telnezo.jp.domain.models.wordbank.WBState
import com.telnezo.jp.domain.models.wordbank.WBWord
import com.telnezo.jp.domain.services.wordbank.WordBank
import com.telnezo.jp.presentation.screens.BaseActivity
import com.telnezo.jp.presentation.screens.wordbank.adapters.WordBankWordListAdapter
import com.telnezo.jp.services.media.shortaudio.ShortAudioPlayer
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.expansions.closeKeyboard
import com.telnezo.jp.utils.expansions.getColorById
import com.telnezo.jp.utils.expansions.navigateTo
import com.telnezo.jp.utils.expansions.openKeyboard
import com.telnezo.jp.utils.extensions.isTablet
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.WbWordsFragmentBinding
import java.util.Locale

class WordBankWordsFragment : WordBankFragment(R.layout.wb_words_fragment), WordBankWordListAdapter.CountOfSelectedWordsChangedListener {
    /**
     * Taken from the activity's ViewModelStore, so it is shared with the activity's other
     * fragments; onViewCreated observes its label-selection event.
     */
    private var viewModel: WBViewModel? = null
    /**
     * Only 0 and 1 are ever assigned here; 1 selects the edit layout in switchMode and the
     * editable name in initListAndButtons, and any other value gets the browsing layout.
     */
    private var mMode = 0
    /**
     * Re-read from the WordBank after every change; whenever the re-read yields null, the screen
     * closes instead of showing stale data.
     */
    private var label: WBLabel? = null
    /**
     * Set to true only for labels whose spec is neither 1 nor 2; it decides whether mode 1 shows
     * the editable name field.
     */
    private var mEditableLabelName = false
    /**
     * The value passed to selectAllWords on the next press of the view bound as q, after which it
     * flips; true is paired with the deselect_all text.
     */
    private var mSelectAllState = false
    private var wordbankListAdapter: WordBankWordListAdapter? = null
    private var mGotWBData = false
    /**
     * Created once and reused, so the instance unregistered in onPause is the one that was
     * registered in onResume.
     */
    private var shortMediaeBroadcastReciver: BroadcastReceiver? = null
    private var shortMediaIntentFilter: IntentFilter? = null

    private val binder: WbWordsFragmentBinding by viewBinding(WbWordsFragmentBinding::bind)
    private val args: WordBankWordsFragmentArgs by navArgs()

    @Synchronized
    private fun hasGotWBData(): Boolean = mGotWBData

    @Synchronized
    private fun setGotWBData(got: Boolean) {
        mGotWBData = got
    }

    /**
     * The application-wide WordBank; every read of state and every edit on this screen goes
     * through it.
     */
    val wordBank: WordBank by lazy {
        InnovativeApplication.instance.component.wordBank
    }

    private val shortAudioPLayer: ShortAudioPlayer by lazy {
        InnovativeApplication.instance.component.shortAudioPlayer
    }

    /**
     * Creates the receiver on first use; onReceive reads wordbankListAdapter when it runs, so it
     * reaches whichever adapter initWordbankList built last, and does nothing before the first one
     * exists.
     */
    private fun getShortMediaPlayerBroadcastReceiver(): BroadcastReceiver {
        if (shortMediaeBroadcastReciver == null) {
            shortMediaeBroadcastReciver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (intent.action == "com.telnezo.mediaplayer.shortaudio.finished") {
                        if (wordbankListAdapter != null) {
                            wordbankListAdapter!!.notifyDataSetChanged(true)
                        }
                    }
                }
            }
        }
        return shortMediaeBroadcastReciver!!
    }

    /**
     * Matches the same action string that onReceive checks, so only the short-audio finished
     * broadcast reaches the receiver.
     */
    private val shortMediaPlayerIntentFilter: IntentFilter
        get() {
            if (shortMediaIntentFilter == null) {
                shortMediaIntentFilter = IntentFilter("com.telnezo.mediaplayer.shortaudio.finished")
            }
            return shortMediaIntentFilter!!
        }

    /**
     * Runs on every onResume; pairing it with the unregister call in onPause keeps at most one
     * registration per resumed period.
     */
    private fun registerShortMediaPlayerReceiver() {
        requireContext().registerReceiver(
            getShortMediaPlayerBroadcastReceiver(),
            shortMediaPlayerIntentFilter
        )
    }

    private fun initFonts() {
        val fontsManager = FontsManagerImpl(requireActivity())
        binder.n.p.typeface = fontsManager.museoSans300
    }

    /**
     * Calls switchMode first so the top bar matches mMode before listeners are attached; the q and
     * o handlers dereference the adapter, so they ignore clicks until getData's callback has set
     * the flag.
     */
    private fun initTopBar() {
        switchMode(mMode)
        binder.n.p.text = this.resources.getString(R.string.word_bank_words)
        binder.n.q.setOnClickListener({ _ -> switchModesAndUpdateUI() })
        binder.q.setOnClickListener({ _ ->
            if (hasGotWBData()) {
                wordbankListAdapter!!.selectAllWords(mSelectAllState)
                // Example: entering mode 1 sets the state to true, so the first press passes true,
                // flips the state to false and the text becomes select_all.
                mSelectAllState = !mSelectAllState
                if (mSelectAllState) {
                    binder.q.text = resources.getString(R.string.deselect_all)
                } else {
                    binder.q.text = resources.getString(R.string.select_all)
                }
            }
        })
        binder.o.setOnClickListener({ _ ->
            if (hasGotWBData()) {
                showEditDialog()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val teacher = activity
                ?: throw Exception("Invalid Activity")
        // Uses the activity's store and factory, so the same WBViewModel instance is returned to
        // every fragment of that activity.
        val viewModelProvider = ViewModelProvider(teacher.viewModelStore, teacher.defaultViewModelProviderFactory)
        viewModel = viewModelProvider.get(WBViewModel::class.java)
                ?: throw Exception("Invalid Activity")
        // Any label selection forces the browsing mode and rebuilds the list, whatever mode was
        // active.
        viewModel!!.onLabelSelected.observe(viewLifecycleOwner, Observer<Any?> {
            mMode = 0
            switchMode(mMode)
            initListAndButtons()
        })

        mMode = 0

        baseActivity = activity as BaseActivity
        // The label is looked up by id in the current state; if the state is null or the id is
        // unknown, the label for args.spec is used instead.
        label = wordBank.state?.getLabelById(
                args.labelId)

        if (label == null) {
            label = wordBank.getLabelForSpecialSpec(args.spec)
        }

        initFonts()
        setupActualSize()
        baseActivity.hideKeyboard()

        binder.t.addTextChangedListener(LabelNameTextWatcher(binder.t))
        mEditableLabelName = false

        // The list is not built here; it is built in getData's callback once the word bank has
        // been fetched.
        getData()
    }

    /**
     * Each resume rebuilds the top bar, but it rebuilds the list only if data has already arrived,
     * because otherwise getData's callback will do so.
     */
    override fun onResume() {
        super.onResume()
        registerShortMediaPlayerReceiver()
        initTopBar()
        if (hasGotWBData()) {
            initListAndButtons()
        }
    }

    override fun onPause() {
        super.onPause()
        // Null only if the fragment is paused before any resume; after the first onResume the
        // receiver always exists.
        if (shortMediaeBroadcastReciver != null) {
            requireContext().unregisterReceiver(shortMediaeBroadcastReciver)
        }
    }

    /**
     * Logs the transition, lets the base class update the view bound as n.n, then on the UI thread
     * sets up every top-bar view for the target mode. Entering mode 1 also resets the select-all
     * state to true with the deselect_all text.
     */
    private fun switchMode(targetMode: Int) {
        with(Log) {
            warn(
                "WB_Labels: switchMode: " + WBModes.toStr(mMode) + " >-> "
                        + WBModes.toStr(targetMode)
            )
        }

        super.switchMode(targetMode, binder.n.n)

        activity?.runOnUiThread {
            if (targetMode != 1) {
                binder.n.q.visibility = View.VISIBLE
                binder.n.q.setImageResource(R.drawable.add_icon)
                binder.r.visibility = View.GONE
                binder.n.o.setBackgroundColor(language.topBarColor)

                closeKeyboard(binder.t)
                binder.n.n.visibility = View.VISIBLE
                binder.n.n.setImageResource(R.drawable.back_icon)
                // In the browsing layout the back control leaves the screen.
                binder.n.n.setOnClickListener({ _ -> close() })
            } else {
                binder.n.q.visibility = View.VISIBLE
                binder.n.q.setImageResource(R.drawable.deselect_all_icon)
                binder.r.visibility = View.VISIBLE
                binder.q.text = resources.getString(R.string.deselect_all)
                mSelectAllState = true
                binder.n.o.setBackgroundColor(requireContext().getColorById(com.telnezo.jp.assignments.R.color.edit_topbar))
                binder.n.n.visibility = View.VISIBLE
                // The tablet check changes only the icon; the click handler is the same on both
                // form factors.
                if (requireActivity().isTablet()) {
                    binder.n.n.setImageResource(com.telnezo.jp.R.drawable.close_white)
                } else {
                    binder.n.n.setImageResource(R.drawable.back_icon)
                }
                // In the edit layout the back control goes through switchModesAndUpdateUI, so a
                // renamed label is validated and saved before the mode returns to 0.
                binder.n.n.setOnClickListener({ _ -> switchModesAndUpdateUI() })
            }
        }
    }

    /**
     * Toggles between modes 0 and 1 once data has loaded. Leaving mode 1 for a spec 0 label first
     * validates the edited name: a blank trimmed name, a reserved name or an existing name returns
     * early, leaving mode 1 active. Example: " Verbs " trims to "Verbs"; if the label is already
     * named that, nothing is saved and the mode becomes 0.
     */
    internal fun switchModesAndUpdateUI() {
        if (hasGotWBData()) {
            if (mMode == 1) {
                // check if user have changed label name
                val checkName = binder.t.text.toString()
                if (label!!.spec == 0) {
                    if (checkName.trim().isEmpty()) {
                        return
                    }
                    val newName = checkName.trim()
                    // check if we have changed name
                    if (newName != label!!.name) {
                        // Reserved names are compared in lower case in the default locale, so "All
                        // Words" becomes "all words" and is rejected.
                        val lowercaseNameText = newName.lowercase(Locale.getDefault())
                        if (lowercaseNameText == "all words" ||
                                lowercaseNameText == "no label"
                        ) {
                            baseActivity.dialogs.showCustomOkMessage("", this.resources
                                    .getString(R.string.wb_label_forbidden_name, newName)) { d: DialogInterface, _: Int ->
                                d.dismiss()
                            }
                            return
                        } else if (wordBank.state?.isLabelExists(newName) == true) {
                            baseActivity.dialogs.showCustomOkMessage("", this.resources
                                    .getString(
                                            R.string.wb_label_name_exists,
                                            newName
                                    )) { d: DialogInterface, _: Int ->
                                d.dismiss()
                            }
                            return
                        }

                        // After renaming, the list is rebuilt and the label is re-read by id; if
                        // the label is gone afterwards, the screen closes.
                        wordBank.updateLabel(label!!.id, newName)
                        initListAndButtons()

                        baseActivity.runOnUiThread({ baseActivity.dialogs.hideWaitDialog() })

                        label = wordBank.state?.getLabelById(label!!.id)
                        if (label == null) {
                            Log.error("WBWords: label == null (UpdateLabel).")
                            close()
                            return
                        }
                    }
                }
                mMode = 0
            } else {
                mMode = 1
            }
            switchMode(mMode)
            initListAndButtons()
        }
    }

    
    /**
     * The whole body is posted to the UI thread, so the worker threads in the edit actions and the
     * data callback can call this. Nothing happens if the fragment has no activity.
     */
    internal fun initListAndButtons() {
        Log.warn("WB_Words: initListAndButtons: Mode = " + WBModes.toStr(mMode))

        activity?.runOnUiThread({
            // re-read the current label from the latest word bank state
            if (label?.spec == 2) {
                label = wordBank.getLabelForSpecialSpec(2)
            } else if (label?.spec == 1) {
                label = wordBank.getLabelForSpecialSpec(1)
            } else {
                label = wordBank.state?.getLabelById(label!!.id)
            }
            if (label == null) {
                Log.error("WBWords: label == null (InitList).")
                close()
                return@runOnUiThread
            }

            // The spec picks the source: spec 1 uses all words in the state (an empty list if the
            // state is null), spec 2 uses wordsWithoutLabel, and any other spec uses the words of
            // this label's id.
            var currWords: MutableList<WBWord?>? = null
            if (label?.spec == 1) {
                (wordBank.getLabelForSpecialSpec(1)).also {
                    label = it
                }
                currWords = wordBank.state?.words ?: ArrayList<WBWord?>()
                mEditableLabelName = false
                binder.s.visibility = View.INVISIBLE
            } else if (label?.spec == 2) {
                (wordBank.getLabelForSpecialSpec(2)).also {
                    label = it
                }
                currWords = wordBank.state!!.wordsWithoutLabel
                mEditableLabelName = false
                val icon: Drawable = resources.getDrawable(R.drawable.circle_dot_big)
                // Labels with spec 2 are tinted with a fixed color, while ordinary labels use
                // their own color below.
                icon.setColorFilter(PorterDuffColorFilter(0xFFE2E2E2.toInt(), PorterDuff.Mode.SRC_ATOP))
                binder.s.setImageDrawable(icon)
            } else {
                (wordBank.state?.getLabelById(label!!.id)).also {
                    label = it
                }
                currWords = wordBank.state!!.getWordsForLabel(label!!.id)
                mEditableLabelName = true

                val icon: Drawable = resources.getDrawable(R.drawable.circle_dot_big)
                icon.setColorFilter(PorterDuffColorFilter(label!!.color, PorterDuff.Mode.SRC_ATOP))
                binder.s.setImageDrawable(icon)
            }

            // In mode 1 this text is left to onCountChanged, which shows the selected count
            // instead of the label's word total.
            if (mMode != 1) {
                val labelWordsCount = label?.numberOfWords ?: 0
                binder.v.text = resources.getQuantityString(R.plurals.number_of_words, labelWordsCount, labelWordsCount)
            }

            val labelName = label?.name ?: ""
            // setup label name
            if (mMode == 1 && mEditableLabelName) {
                binder.t.visibility = View.VISIBLE
                binder.u.visibility = View.GONE
                binder.t.setText(labelName)
                binder.p.setOnClickListener({ _ ->
                    openKeyboard(binder.t)
                })
            } else {
                binder.t.visibility = View.GONE
                binder.u.visibility = View.VISIBLE
                binder.u.text = labelName
            }

            // A new adapter is created on every rebuild, so all checked marks are cleared after
            // each edit or refresh.
            initWordbankList(currWords)

            if (mMode == 0) {
                // Pull-to-refresh is enabled only in mode 0, and only for special labels or labels
                // with a non-negative id. A refresh hides the indicator at once and calls getData.
                if (label!!.spec != 0 || label!!.id >= 0) {
                    binder.x.isEnabled = true

                    binder.x.setOnRefreshListener({
                        binder.x.isRefreshing = false
                        Log.warn("Refreshing WordBankImpl (Words) ...")
                        getData()
                    })
                } else {
                    binder.x.isEnabled = false
                }
            } else {
                binder.x.isEnabled = false
            }
        })
    }

    /**
     * Builds a fresh adapter with the current mode and the language's kana and romaji flags, and
     * registers this fragment for selected-count changes. A row click refreshes the rows and plays
     * the word's audio URL.
     */
    internal fun initWordbankList(wordList: MutableList<WBWord?>?) {
        wordbankListAdapter = WordBankWordListAdapter(requireActivity(), R.layout.wordbank_row, language)
        wordbankListAdapter!!.setCountOfSelectedWordsListener(this)
        wordbankListAdapter!!.initList(
                wordList,
                mMode,
                language.isKanaEnabled,
                language.isRomajiEnabled,
                object : ItemListSelectableCallback<WBWord?> {
                    override fun onClick(data: WBWord?) {
                        wordbankListAdapter!!.notifyDataSetChanged(false)
                        shortAudioPLayer.playShortAudio(data!!.audioUrl)
                    }

                    override fun onSelect(position: Int, select: Boolean) {
                        // Example: if the state is false and a selection leaves not every word
                        // selected, isAllSelected is false, so the two match, the state flips to
                        // true and the text becomes deselect_all.
                        if (mSelectAllState == wordbankListAdapter!!.isAllSelected) {
                            mSelectAllState = !mSelectAllState
                            binder.q.text = if (mSelectAllState) {
                                resources.getString(R.string.deselect_all)
                            } else {
                                resources.getString(R.string.select_all)
                            }
                        }
                    }
                }
        )
        binder.w.adapter = wordbankListAdapter
    }

    /**
     * Shows an error message and returns unless at least one word is checked. For special labels
     * (spec other than 0) the remove-label and move buttons are hidden, leaving copy, delete and
     * cancel. Each action runs and then dismisses the dialog.
     */
    private fun showEditDialog() {
        val context = context
        if (context != null) {
            val noSpecialLabel = if (label!!.spec != 0) 1 else 0
            if (!wordbankListAdapter!!.anyWordsChecked(true)) {
                baseActivity.dialogs.showCustomOkMessage(
                    "",
                    this.resources.getString(R.string.wb_no_words_selected)
                ) { d: DialogInterface, _: Int -> d.dismiss() }
                return
            }
            val ed = Dialog(context)
            ed.requestWindowFeature(Window.FEATURE_NO_TITLE)
            ed.setContentView(R.layout.word_dialog_options)
            val optios = ed.findViewById<TextView>(R.id.dialogEditHeader)
            val removeLabelBt = ed.findViewById<Button>(R.id.removeLabel)
            val copyToLabelBt = ed.findViewById<Button>(R.id.copyToLabel)
            val moveToLabelBt = ed.findViewById<Button>(R.id.moveToLabel)
            val deleteBt = ed.findViewById<Button>(R.id.deleteWords)
            val cancelBt = ed.findViewById<Button>(R.id.cancelWordDialog)
            copyToLabelBt.setOnClickListener({ _ ->
                editWordsCopy()
                ed.dismiss()
            })
            moveToLabelBt.setOnClickListener({ _ ->
                editWordsMove()
                ed.dismiss()
            })
            removeLabelBt.setOnClickListener({ _ ->
                editWordsRemoveLabel()
                ed.dismiss()
            })
            deleteBt.setOnClickListener({ _ ->
                editWordsDelete()
                ed.dismiss()
            })
            cancelBt.setOnClickListener({ _ -> ed.dismiss() })

            val fontsFactory = FontsManagerImpl(
                    requireActivity())
            optios.typeface = fontsFactory.museoSans500
            val helveticaLtBold = fontsFactory.helveticaLtBold
            copyToLabelBt.typeface = helveticaLtBold
            moveToLabelBt.typeface = helveticaLtBold
            removeLabelBt.typeface = helveticaLtBold
            deleteBt.typeface = helveticaLtBold
            cancelBt.typeface = helveticaLtBold

            if (noSpecialLabel != 0) {
                removeLabelBt.visibility = View.GONE
                moveToLabelBt.visibility = View.GONE
            }

            ed.show()
        }
    }

    /**
     * The checked ids are captured before confirmation, and the plural message uses that count.
     * After OK, a wait dialog appears and the deletion runs on a worker thread. The label is then
     * re-read the same way as in initListAndButtons; the screen closes if the label is gone, and
     * otherwise the list is rebuilt and the wait dialog is hidden on the UI thread.
     */
    private fun editWordsDelete() {
        val checkedWordIds = wordbankListAdapter!!.getCheckedWordsIds(true)
        if (checkedWordIds.size == 0) {
            return
        }

        Log.warn("WordBankWordsActivity: editWordsDelete MSG: confirm delete")
        val dialog = AlertDialog.Builder(activity).setTitle(R.string.wordbankconfirmdeletingwords_title).setCancelable(true)
                .setMessage(resources.getQuantityString(R.plurals.wordbankconfirmdeletingwords, checkedWordIds.size, checkedWordIds.size.toString()))
                .setPositiveButton(R.string.ok) { d: DialogInterface, _: Int ->
                    d.dismiss()
                    baseActivity.dialogs.showWaitDialog(requireContext().resources.getString(R.string.deleting_your_words_and_labels))
                    object : Thread() {
                        override fun run() {
                            wordBank.deleteWords(checkedWordIds)

                            if (label!!.spec == 2) {
                                label = wordBank.getLabelForSpecialSpec(2)
                            } else if (label!!.spec == 1) {
                                label = wordBank.getLabelForSpecialSpec(1)
                            } else {
                                label = wordBank.state?.getLabelById(label!!.id)
                            }
                            if (label == null) {
                                Log.error("WBWords: label == null (DeleteWords).")
                                baseActivity.dialogs.hideWaitDialog()
                                close()
                                return
                            }
                            initListAndButtons()

                            baseActivity.runOnUiThread({ baseActivity.dialogs.hideWaitDialog() })
                        }
                    }.start()
                }.setNegativeButton(com.telnezo.jp.R.string.cancel) { d: DialogInterface, _: Int -> d.dismiss() }
        dialog.show()
    }

    /**
     * Allowed only for spec 0 labels, which matches the dialog hiding this button for other specs.
     * It removes this label from the checked words on a worker thread, then re-reads the label and
     * rebuilds the list like editWordsDelete.
     */
    private fun editWordsRemoveLabel() {
        if (label!!.spec != 0) {
            return
        }
        val checkedWords = wordbankListAdapter!!.getCheckedWords(true)
        if (checkedWords.isEmpty()) {
            return
        }

        object : Thread() {
            override fun run() {
                wordBank.unlabelWords(checkedWords, label!!.id)

                if (label!!.spec == 2) {
                    label = wordBank.getLabelForSpecialSpec(2)
                } else if (label!!.spec == 1) {
                    label = wordBank.getLabelForSpecialSpec(1)
                } else {
                    label = wordBank.state?.getLabelById(label!!.id)
                }
                if (label == null) {
                    Log.error("WBWords: label == null (UnlabelWords).")
                    close()
                    return
                }

                initListAndButtons()

                baseActivity.runOnUiThread({ baseActivity.dialogs.hideWaitDialog() })
            }
        }.start()
    }

    /**
     * Allowed only for spec 0 labels. The checked words are wrapped in WBWords and passed to the
     * labels screen with this label and its id given twice.
     */
    private fun editWordsMove() {
        if (label!!.spec != 0) {
            return
        }
        val checkedWords = wordbankListAdapter!!.getCheckedWords(true)
        if (checkedWords.isEmpty()) {
            return
        }
        navigateTo(WordBankWordsFragmentDirections.actionWordBankWordsFragmentToWordBankLabelsFragment(4, WBWords(checkedWords), label!!, label!!.id, label!!.id))
    }

    /**
     * Unlike move, copy is allowed for every spec, and the label's id is passed once.
     */
    private fun editWordsCopy() {
        val checkedWords = wordbankListAdapter!!.getCheckedWords(true)
        if (checkedWords.isEmpty()) {
            return
        }
        navigateTo(WordBankWordsFragmentDirections.actionWordBankWordsFragmentToWordBankLabelsFragment(3, WBWords(checkedWords), label!!, label!!.id))
    }

    /**
     * Clears the flag so the top-bar handlers ignore clicks while the fetch is pending. The
     * callback sets the flag and rebuilds only if the fragment is still attached to an activity.
     */
    private fun getData() {
        setGotWBData(false)
        baseActivity.sendAndGetWordBank(
                object : BaseActivity.GetWBCallback {
                    override fun onResult(data: WBState, empty: Boolean) {
                        setGotWBData(true)
                        if (activity != null) {
                            initListAndButtons()
                        }
                    }
                }
        )
    }

    /**
     * Has an effect only in mode 1. A count of 0 dims the view bound as o and disables it, so
     * showEditDialog cannot open; for example, a count of 3 shows the wordbankselected text with
     * "3" and enables the view.
     */
    override fun onCountChanged(count: Int) {
        if (mMode == 1) {
            binder.v.text = getString(R.string.wordbankselected, count.toString())
            if (count == 0) {
                binder.o.setTextColor(requireContext().getColorById(R.color.telaclara))
                binder.o.isEnabled = false
            } else {
                binder.o.setTextColor(requireContext().getColorById(R.color.azulaxel_claro))
                binder.o.isEnabled = true
            }
        }
    }
}
