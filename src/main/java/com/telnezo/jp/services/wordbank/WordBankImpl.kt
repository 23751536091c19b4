/*
 * Keeps the word bank in memory, changes it through logged actions and syncs those actions with
 * the server. Each mutating method builds a WBLogAction and passes it to applyAction, which
 * records its JSON in wbLogger and, once a state is loaded, applies it locally and saves it
 * offline. Most methods then call sendLogs, which posts the pending logs on an IO coroutine and
 * can fetch fresh data in the same request. A successful send clears the logs; a failed one puts
 * them back so the next send retries them. Until loadState has produced a state, actions are only
 * logged and counts read as zero.
 */
package com.telnezo.jp.services.wordbank

import android.annotation.SuppressLint
import android.content.Context
import com.telnezo.jp.R
import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.data.request_handler.FlowableRequestHandler
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.data.network.responses.GetWordBankResponse
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.domain.models.wordbank.WBState
import com.telnezo.jp.domain.models.wordbank.WBState.WBStateSubscriber
import com.telnezo.jp.domain.models.wordbank.WBWord
import com.telnezo.jp.domain.services.wordbank.WBOffline
import com.telnezo.jp.domain.services.wordbank.WBPreferences
import com.telnezo.jp.domain.services.wordbank.WordBank
import com.telnezo.jp.presentation.screens.wordbank.LabelsWithWordsID
import com.telnezo.jp.presentation.screens.wordbank.logger.WBLogger
import com.telnezo.jp.services.wordbank.actions.WBLogAction
import com.telnezo.jp.services.wordbank.actions.WBLogAddLabel
import com.telnezo.jp.services.wordbank.actions.WBLogAddWords
import com.telnezo.jp.services.wordbank.actions.WBLogDeleteLabels
import com.telnezo.jp.services.wordbank.actions.WBLogDeleteWords
import com.telnezo.jp.services.wordbank.actions.WBLogLabelWords
import com.telnezo.jp.services.wordbank.actions.WBLogUnlabelWords
import com.telnezo.jp.services.wordbank.actions.WBLogUpdateLabel
import com.telnezo.jp.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class WordBankImpl(
    private val offline: WBOffline,
    private val context: Context,
    internal val logger: Logger,
    private val innovativeAPI: InnovativeAPI,
    internal val wbLogger: WBLogger,
    private val wbPreferences: WBPreferences,
    private val account: Account,
    private val wbCache: Cache<GetWordBankRequest, WBState>,
    private val wbRequestHandler: FlowableRequestHandler<GetWordBankRequest, WBState>
) : WordBank, CloudRepository {

    /**
     * Stays null until loadState maps its first emission; while it is null, applyAction only logs
     * and the count methods return 0 or empty labels.
     */
    override var state: WBState? = null
        private set

    /**
     * The scope runs on Main; sendLogs moves to IO for the request and returns to Main for every
     * read or change of state.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Kept here so that subscribers registered before any state exists are handed to the state
     * that loadState creates.
     */
    internal val subscribers = ArrayList<WBStateSubscriber>()

    /*
    Accessors
     */

    override fun subscribeOnChanges(subscriber: WBStateSubscriber) {
        // A duplicate subscriber is ignored, so it is never attached to the state twice.
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber)
            this.state?.subscribeOnChanges(subscriber)
        }
    }

    override fun unsubscribe(subscriber: WBStateSubscriber) {
        // The subscriber is removed from both this list and the current state's list, so no
        // further changes reach it.
        if (subscribers.contains(subscriber)) {
            subscribers.remove(subscriber)
            this.state?.subscribers?.remove(subscriber)
        }
    }

    /*
    Actions
     */

    override suspend fun createLabel(title: String, words: List<WBWord>): Int {
        // The label is created with send=false, so the single sendLogs inside labelWords posts
        // both actions in one batch.
        val labelId = createLabel(title, false)
        labelWords(words, labelId)
        return labelId
    }

    override suspend fun createLabel(title: String, send: Boolean): Int {
        // The label exists under this temporary id in the local state and the log until the server
        // answers.
        val temporaryLabelId: Int = wbPreferences.getNewTemporaryLabelIndex()
        val wbLogAddLabel = WBLogAddLabel()
        wbLogAddLabel.temporaryLabelId = temporaryLabelId
        wbLogAddLabel.labelTitle = title
        applyAction(wbLogAddLabel)
        // fetch=true makes the server's returned data replace the local state through setNewData.
        if (send) sendLogs(true)
        return temporaryLabelId
    }

    override fun moveWords(fromLabelId: Int, toLabelId: Int, words: List<WBWord>) {
        // The unlabel step passes send=false so that labelWords sends both actions together.
        unlabelWords(words.map(WBWord::getDictionaryId), fromLabelId, false)
        labelWords(words, toLabelId)
    }

    override suspend fun createLabels(labels: List<LabelsWithWordsID>, addWords: List<WBWord>?) {

        // A null or empty addWords list adds no action; the words are added without a labelId.
        addWords?.let { words ->
            if (words.isNotEmpty()) {
                WBLogAddWords().apply {
                    this.words = words
                }.also {
                    applyAction(it)
                }
            }
        }

        // For each label, the add-label action is logged before its label-words action, so the log
        // names the temporary id before it is used.
        for (label in labels) {

            val temporaryLabelId: Int = wbPreferences.getNewTemporaryLabelIndex()

            WBLogAddLabel().apply {
                this.temporaryLabelId = temporaryLabelId
                this.labelTitle = label.labelName
            }.also { applyAction(it) }

            WBLogLabelWords().apply {
                this.labelId = temporaryLabelId
                this.words = label.wordsIDs
            }.also { applyAction(it) }
        }

        // One fetching send follows all the labels, even when labels and addWords were both empty.
        sendLogs(true)
    }

    override fun deleteWords(wordIds: List<Int>, send: Boolean) {
        val wbLogDeleteWords = WBLogDeleteWords()
        wbLogDeleteWords.addDictionaryIds(wordIds)
        applyAction(wbLogDeleteWords)
        if (send) sendLogs()
    }

    override fun deleteLabels(labelIds: List<Int>, send: Boolean) {
        val wbLogDeleteLabels = WBLogDeleteLabels()
        wbLogDeleteLabels.addLabelIds(labelIds)
        applyAction(wbLogDeleteLabels)
        if (send) sendLogs()
    }

    override fun labelWords(words: List<WBWord>, labelIds: List<Int>) {
        // Each label gets its own action, but all of them go out in one send at the end; an empty
        // labelIds sends only logs that are already pending.
        labelIds.forEach { labelId ->
            val wbLogAddWords = WBLogAddWords()
            wbLogAddWords.words = words
            wbLogAddWords.labelId = labelId
            applyAction(wbLogAddWords)
        }
        sendLogs()
    }

    override fun labelWords(words: List<WBWord>, labelId: Int) {
        val wbLogAddWords = WBLogAddWords()
        wbLogAddWords.words = words
        wbLogAddWords.labelId = labelId
        applyAction(wbLogAddWords)
        sendLogs()
    }

    override fun unlabelWords(words: List<Int>, labelId: Int, send: Boolean) {
        val wbLogUnlabelWords = WBLogUnlabelWords()
        wbLogUnlabelWords.setWordsIDs(words)
        wbLogUnlabelWords.labelId = labelId
        applyAction(wbLogUnlabelWords)
        if (send) sendLogs()
    }

    override fun updateLabel(labelId: Int, newTitle: String) {
        val wbLogUpdateLabel = WBLogUpdateLabel()
        wbLogUpdateLabel.labelId = labelId
        wbLogUpdateLabel.newTitle = newTitle
        applyAction(wbLogUpdateLabel)
        sendLogs()
    }

    private fun applyAction(action: WBLogAction) {
        // The log is written even when state is null, so the action still reaches the server on
        // the next send.
        wbLogger.addLog(action.getJSON().toString())
        if (state != null) {
            action.applyAction(state!!)
            offline.saveWordBankState(state!!)
        }
    }

    /*
    Sync
     */

    @SuppressLint("CheckResult")
    private fun sendLogs(fetch: Boolean = false, callback: () -> Unit = {}) {
        // The logs are taken out of wbLogger here and are either cleared after a 200 response or
        // restored with untake.
        val logs = wbLogger.takeLogs()
        // && binds tighter than ||, so an empty string returns early only when fetch is false,
        // while "[]" returns early even when fetch is true; in both cases the callback still runs
        // at once.
        if (!fetch && logs.isEmpty() || logs == "[]") {
            callback()
            return
        }
        scope.launch(Dispatchers.IO) {
            try {
                // The current state goes to wbCache on Main before the request is made.
                withContext(Dispatchers.Main) { state?.also { wbCache.save(it) } }
                // fetch is sent as "1" or "0" and asks the server to return the word bank along
                // with the post.
                val response: Response<GetWordBankResponse> = innovativeAPI.postAndGetWordBank(account.key, if (fetch) "1" else "0", logs)
                logger.info(logs, "sent log to WordBank")
                logger.info("postAndGet WordBank response code " + response.code())
                // Only code 200 counts as success; fetched data is merged only when fetch is true
                // and the body holds data.
                if (response.code() == 200) {
                    val data = response.body()?.data
                    if (fetch) data?.also { withContext(Dispatchers.Main) { state?.setNewData(it) } }
                    wbLogger.clear()
                    logger.info("WordBank success send logs")
                } else {
                    // Any other status puts the taken logs back, so the next sendLogs posts them
                    // again.
                    wbLogger.untake()
                }
            } catch (e: Exception) {
                // Exceptions also restore the logs; the finally block runs the callback on the IO
                // thread in every outcome.
                wbLogger.untake()
                logger.error("WordBank sending logs with error: " + e.message)
            } finally {
                callback()
            }
        }
    }

    /*
    Data
     */

    override suspend fun loadState(): Flow<WBState> {
        try {
            // Once a state exists, the handler is skipped and a one-element flow of it is
            // returned.
            state?.also {
                logger.info("WB state != null")
                return flowOf(it)
            }
            // A null handler result becomes an empty flow. The first emission becomes state and
            // later ones merge into it through setNewData, but the newly emitted object is
            // returned in both cases. Each emission clears the pending logs.
            return (wbRequestHandler.handle(GetWordBankRequest()) ?: emptyFlow()).map { newState ->
                newState.subscribers = subscribers

                if (state == null) {
                    logger.info("WB new state")
                    state = newState
                } else {
                    logger.info("WB setNewData")
                    state!!.setNewData(newState)

                }

                wbLogger.clear()
                newState
            }
        } catch (e: Exception) {
            wbLogger.untake()
            logger.error("Error getting WBState: " + e.message)
            throw e
        }
    }

    override fun getCountAllWords(): Int {
        val state = state
        return state?.words?.size ?: 0
    }

    override fun getCountUnlabeledWords(): Int {
        val state = state ?: return 0
        // Counts words with no labels, so an empty word list gives 0.
        return (state.words.filter { word -> word.labelsCount == 0 }).size
    }

    override fun getWordCountForLabels(labelIds: List<Int>): Int {
        val state = state ?: return 0
        // Counts the words for which hasLabelIds returns true for the given ids.
        return (state.words.filter { word -> word.hasLabelIds(labelIds) }).size
    }

    override fun getLabelForSpecialSpec(spec: Int): WBLabel {
        // Spec 1 gives an "all" label holding the total word count. Every other spec, not only 2,
        // gives the no-label entry with spec 2. Both entries use id -1.
        return if (spec == 1) {
            val allLabel = WBLabel()
            allLabel.id = -1
            allLabel.spec = 1
            allLabel.name = context.resources.getString(R.string.all_wordlists)

            if (state != null) {
                allLabel.numberOfWords = state!!.words.size
            } else {
                allLabel.numberOfWords = 0
            }
            allLabel
        } else if (spec == 2) {
            var wordsWithoutLabels: ArrayList<WBWord>? = state?.wordsWithoutLabel
            if (wordsWithoutLabels == null) {
                wordsWithoutLabels = ArrayList()
            }
            val noLabel = WBLabel()
            noLabel.id = -1
            noLabel.spec = 2
            noLabel.name = context.resources.getString(R.string.wordlists_no_wordlist)
            noLabel.numberOfWords = wordsWithoutLabels.size
            noLabel
        } else {
            var wordsWithoutLabels: ArrayList<WBWord>? = state?.wordsWithoutLabel
            if (wordsWithoutLabels == null) {
                wordsWithoutLabels = ArrayList()
            }
            val noLabel = WBLabel()
            noLabel.id = -1
            noLabel.spec = 2
            noLabel.name = context.resources.getString(R.string.wordlists_no_wordlist)
            noLabel.numberOfWords = wordsWithoutLabels.size
            noLabel
        }
    }

    override suspend fun refresh(doAfterRefresh: () -> Unit) {
        val wbLogAddWords = WBLogAddWords()
        // The empty add-words action leaves a log to post, so the fetching send actually reaches
        // the server; doAfterRefresh runs when that request ends.
        wbLogAddWords.words = emptyList()
        applyAction(wbLogAddWords)
        sendLogs(true, doAfterRefresh)
    }

    companion object {
        const val MIN_UPDATE_TIME = 20 * 1000
    }
}
