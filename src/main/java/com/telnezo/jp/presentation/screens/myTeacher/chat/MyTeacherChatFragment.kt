/*
 * Shows a chat with a teacher as one reverse-ordered list of messages, notifications and
 * assignments, newest at index 0. The first view loads the chats once, and the retained instance
 * keeps the list across rebuilt views. Scrolling toward the oldest item pages in older messages,
 * and event names pushed by awsDatabase while the screen is resumed trigger targeted reloads.
 * Every load runs on the io scheduler, delivers on the main thread and goes into
 * compositeDisposable, except the event stream, which lives only between onResume and onPause.
 * Results reach the fragment through handler objects given this, which call back into its internal
 * methods.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.LessonOpener
import com.telnezo.jp.PathwayOpener
import com.telnezo.jp.assignments.AssignmentStarter
import com.telnezo.jp.core.data.cache.disk.DiskCache
import com.telnezo.jp.core.data.cache.disk.HttpDiskCacheProxy
import com.telnezo.jp.core.presentation.views.list.AdapterDataListBase
import com.telnezo.jp.di.myTeacher.MyTeacherComponent
import com.telnezo.jp.domain.data.VideoHelper
import com.telnezo.jp.domain.services.myTeacher.MyTeacherService
import com.telnezo.jp.presentation.screens.BaseActivity
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.ChatAdapter
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.decoration.ChatMarginDecoration
import com.telnezo.jp.services.myTeacher.MTNewEventsObserver
import com.telnezo.jp.services.myTeacher.MTUnreadObserver
import com.telnezo.jp.services.myTeacher.models.Assignment
import com.telnezo.jp.services.myTeacher.models.ChatElement
import com.telnezo.jp.services.myTeacher.models.EditedMessage
import com.telnezo.jp.services.myTeacher.models.Message
import com.telnezo.jp.services.myTeacher.models.Notification
import com.telnezo.jp.services.notifications.myTeacher.MyTeacherFirebaseNotificationViewer
import com.telnezo.jp.simple_audio_player.player.AudioPlayer
import com.telnezo.jp.utils.Logger
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.expansions.copyToClipboard
import com.telnezo.jp.utils.expansions.openWebsite
import com.telnezo.jp.utils.time.TimeUtil
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.FragmentMyTeacherChatBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.ranges.LongRange

/**
 * Process-wide flag that is true only between onResume and onPause of this fragment.
 */
var isMyTeacherChatShown = false

class MyTeacherChatFragment : Fragment(R.layout.fragment_my_teacher_chat) {

    /**
     * Cleared, not disposed, when the view goes, so later loads can still be added, and disposed
     * for good only in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()
    private val binder by viewBinding(FragmentMyTeacherChatBinding::bind)
    /**
     * Guards the one-time setup of decoration and scroll listener for the current view and is
     * reset in onDestroyView so the next view gets its own.
     */
    private var isMessagesListInitialized = false
    /**
     * Set in doOnSubscribe, which runs on the calling main thread, so a second call made while a
     * load is in flight returns early.
     */
    internal var isLoadingNewMessages = false
    internal var isLoadingMoreMessages = false
    internal var isJustClickedOnAssignment = false

    /**
     * Assignments held back until messages covering their time are in the list, and each one is
     * removed once it is shown.
     */
    private var notShownAssignments: ArrayList<Assignment>? = null

    /**
     * Single source of chat items, sorted by descending time, shared with the adapter and the
     * margin decoration.
     */
    internal val messagesList by lazy { AdapterDataListBase<ChatElement>() }
    /**
     * Built on first access in initMessagesList, which needs an attached context, and then reused
     * for every later view of the retained fragment.
     */
    private val chatAdapter by lazy {
        ChatAdapter(messagesList, layoutInflater, requireContext(), timeUtil, audioPlayer, videoHelper, httpDiskCategory, voiceDurationCache)
    }

    /**
     * Set by the host; if it is null, choosing edit in the message dialog only dismisses the
     * dialog.
     */
    var onEditMessage: ((message: Message) -> Unit)? = null

    @Inject lateinit var timeUtil: TimeUtil
    @Inject lateinit var logger: Logger
    @Inject lateinit var myTeacherService: MyTeacherService
    @Inject lateinit var httpDiskCategory: HttpDiskCacheProxy
    @Inject lateinit var videoHelper: VideoHelper
    @Inject lateinit var voiceDurationCache: DiskCache<Long>
    @Inject lateinit var audioPlayer: AudioPlayer
    @Inject lateinit var mtUnreadObserver: MTUnreadObserver
    @Inject lateinit var myTeacherFirebaseNotificationViewer: MyTeacherFirebaseNotificationViewer

    @Inject
    lateinit var awsDatabase: MTNewEventsObserver
    /**
     * Kept apart from compositeDisposable so the event stream can be stopped on pause while other
     * loads go on.
     */
    private var awsDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyTeacherComponent.get().inject(this)
        // The instance is retained across configuration changes, so messagesList and the loaded
        // chat survive a rebuilt view. This is why onDestroyView only clears the disposables and the
        // list setup flag, and onViewCreated skips reloading.
        retainInstance = true
    }

    /**
     * Stops playback and disposes the container permanently, so no later subscription added to it
     * will run.
     */
    override fun onDestroy() {
        super.onDestroy()
        audioPlayer.stop()
        compositeDisposable.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // the fragment is retained, so the container must stay usable for later subscriptions
        compositeDisposable.clear()
        isMessagesListInitialized = false
    }

    override fun onPause() {
        super.onPause()

        isMyTeacherChatShown = false
        // Stops event delivery while paused; onResume subscribes again.
        awsDisposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        myTeacherFirebaseNotificationViewer.closeNotifications()

        isMyTeacherChatShown = true

        // Listening starts only after a first load, so events cannot trigger reloads into an empty
        // list.
        if (isSomeMessagesLoaded()) startListeningNewEvents()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initMessagesList() // init adapter
        // With the retained instance a rebuilt view finds the list already filled, so only the
        // very first view calls getChats.
        if (!isSomeMessagesLoaded()) {
            loadAndShowAssignmentsAndFirstMessages()
        }
    }

    private fun initMessagesList() { // init layout manager
        // reverseLayout puts index 0, the newest item, at the bottom, so older items sit further
        // up the screen.
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
        binder.list.layoutManager = manager
        binder.list.adapter = chatAdapter

        if (!isMessagesListInitialized) {
            binder.list.addItemDecoration(
                ChatMarginDecoration(
                    messagesList.items,
                    resources
                )
            )
            binder.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // In the reversed list, moving toward older items gives a negative dy, and any
                    // other scroll is ignored.
                    if (dy >= 0) return
                    val visibleItemCount = recyclerView.childCount
                    val totalItemCount = manager.itemCount
                    val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()

                    // Fires when the visible window reaches the oldest item: for example, 10
                    // visible children starting at position 40 of 50 gives 50 >= 50, so a page is
                    // loaded. A negative first position means no item is laid out yet.
                    if (!isLoadingMoreMessages && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0
                    ) {
                        loadMoreMessages()
                    }
                }
            })
            isMessagesListInitialized = true
        }

        // Listeners are set again for every new view, as the decoration and scroll listener above
        // are.
        chatAdapter.onLongClickListener = ShowMessageDialogHandler(this)
        chatAdapter.onAssignmentButtonClicked = AssignmentButtonHandler(this)

        chatAdapter.onNotificationButtonClicked = ShowNotificationDialogHandler(this)
    }

    @SuppressLint("CheckResult")
    internal fun handleAssignmentButtonClicked(assignment: Assignment, isTakeAssignment: Boolean) {
        tryRunNativeAssignment(assignment, isTakeAssignment)
    }

    fun loadNewMessages() {
        if (isLoadingNewMessages) return

        // Duplicate "chat_message" events in one batch collapse into this one request while it is
        // in flight.
        myTeacherService.newMessages
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                isLoadingNewMessages = true
            }
            .doFinally {
                isLoadingNewMessages = false
            }
            .subscribe(
                NewMessagesHandler(this),
                NewMessagesErrorHandler(this)
            ).also { compositeDisposable.add(it) }
    }

    /**
     * Assumes the host is a BaseActivity, whose wait dialog is hidden when the load ends, whether
     * it succeeds or fails.
     */
    private fun loadAndShowAssignmentsAndFirstMessages() {
        myTeacherService.getChats()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                (activity as BaseActivity).dialogs.hideWaitDialog()
            }
            .subscribe(
                ChatsLoadedHandler(this),
                ChatsLoadErrorHandler(this)
            ).also { compositeDisposable.add(it) }
    }

    private fun loadNewNotifications() {

        myTeacherService.notifications
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::showElements
            ) {
                // Loaded notifications are merged through showElements and re-sorted by time, and
                // a failure shows a dialog with the error text or this fallback.
                showError(it.message ?: "Error during loading teacher notifications (3)")
            }.also { compositeDisposable.add(it) }
    }

    private fun loadNewAssignments() {

        myTeacherService.notificationsAssignment
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { showElements(it) }
            ) {
                showError(it.message ?: "Error during loading teacher assignments (4)")
            }.also { compositeDisposable.add(it) }
    }

    internal fun loadMoreMessages() {

        // Pages from the oldest loaded Message, because the list is sorted newest first.
        // Notifications and assignments are skipped, and with no Message at all nothing is
        // requested.
        val last = messagesList.items.lastOrNull { it is Message }?.let { it as Message } ?: return

        myTeacherService.getMoreMessages(last.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                isLoadingMoreMessages = true
            }
            .doFinally {
                isLoadingMoreMessages = false
            }.subscribe(
                MoreMessagesLoadedHandler(this),
                LoadMoreErrorHandler(this)
            ).also { compositeDisposable.add(it) }
    }

    /**
     * Taking opens a web page whose address is filled from the assignment's url, id and hash, and
     * any failure there is only logged. Retaking goes through the service instead.
     */
    internal fun runWebAssignment(assignment: Assignment, isTakeAssignment: Boolean) {
        if (isTakeAssignment) {
            try {
                requireContext().openWebsite(
                    getString(
                        R.string.url_take_assignment,
                        assignment.url,
                        assignment.assignmentId.toString(),
                        assignment.hash
                    )
                )

            } catch (e: Exception) {
                logger.logException(e)
            }
        } else {
            val disposable = myTeacherService.retakeAssignment(assignment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    RetakeAssignmentHandler(assignment, this),
                    RetakeAssignmentErrorHandler(this, assignment)
                )
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Each call replaces awsDisposable with a new subscription, and events arrive as lists of
     * names handled by handleEvents.
     */
    internal fun startListeningNewEvents() {

        awsDisposable = awsDatabase.newEvents()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                NewEventsHandler(this),
                NewEventsErrorHandler(this)
            )
    }

    private fun tryRunNativeAssignment(assignment: Assignment, isTakeAssignment: Boolean) {

        // While this flag is set, clicks on assignment buttons are dropped.
        if (isJustClickedOnAssignment) return

        // The outcome, including any fall back to runWebAssignment, is left to the callback, which
        // gets the assignment and the take/retake choice.
        AssignmentStarter.start(
            assignment.assignmentId,
            requireActivity(),
            NativeAssignmentStartCallback(this, assignment, isTakeAssignment),
            LessonOpener(""),
            PathwayOpener()
        )
    }

    /**
     * Copy is always offered, edit only for the user's own messages through onEditMessage, and
     * delete is never shown.
     */
    internal fun showDialog(message: Message) {

        val dialog = Dialog(requireContext()).apply {

            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.message_options_dialog)
        }

        // setup dialog views
        (dialog.requireViewById<View>(R.id.copy) as TextView).apply {
            setOnClickListener {
                requireContext().copyToClipboard(message.text)
                dialog.dismiss()
            }
        }

        val editText = dialog.requireViewById<View>(R.id.edit) as TextView
        val deleteText = dialog.requireViewById<View>(R.id.delete) as TextView

        if (!message.isFromUser) { // only the user's own messages can be edited
            editText.visibility = View.GONE
            deleteText.visibility = View.GONE
        } else {
            editText.setOnClickListener {
                onEditMessage?.invoke(message)
                dialog.dismiss()
            }
            deleteText.setOnClickListener {
                dialog.dismiss()
            }
        }
        // deleting is not offered
        deleteText.visibility = View.GONE
        dialog.show()
    }

    /**
     * The range includes both ends: with messages spanning times 100..500, assignments at 100, 300
     * and 500 are moved into the list, and one at 600 stays pending.
     */
    internal fun showAssignmentsInInterval(timeInterval: LongRange) {
        val validAssignments =
            notShownAssignments?.filterTo(arrayListOf()) { it.time in timeInterval }
        if (!validAssignments.isNullOrEmpty()) {
            notShownAssignments?.removeAll(validAssignments)
            showElements(validAssignments)
        }
    }

    fun setInitialAssignments(assignments: List<Assignment>) {
        // The caller's list is kept and mutated in place, since shown assignments are removed from
        // it.
        notShownAssignments = assignments as ArrayList<Assignment> // passed by ref & mutable
        try {

            // The last item is the oldest and the first is the newest, which gives an ascending
            // range. An empty list throws here, the exception is logged, and every assignment
            // stays pending.
            val startTimeInterval = messagesList.getLastItem().time
            val lastTimeInterval = messagesList.items.first().time
            showAssignmentsInInterval(startTimeInterval..lastTimeInterval)

        } catch (e: Exception) {
            logger.error(e.message ?: "Error white showing assignments")
        }
    }

    fun setInitialNotifications(notifications: List<Notification>) {
        showElements(elements = notifications)
    }

    /**
     * Appends, then re-sorts the whole list so mixed element types end up in one newest-first
     * order.
     */
    internal fun showElements(elements: List<ChatElement>) {
        messagesList.addItems(elements)

        val sortedItems = messagesList.items.sortedByDescending { it.time }
        messagesList.setItems(sortedItems)
    }

    internal fun showError(message: String) {
        (activity as BaseActivity).dialogs.showError(
            getString(R.string.error),
            message
        )
    }

    /**
     * Each name starts its own reload, and unknown names are ignored.
     */
    internal fun handleEvents(events: List<String>) {
        for (event in events) {
            when (event) {
                "chat_message" -> loadNewMessages()
                "notification" -> loadNewNotifications()
                "assignment" -> loadNewAssignments()
                "edit_message" -> editMessage()
            }
        }
    }

    private fun isSomeMessagesLoaded() = messagesList.items.isNotEmpty()

    /**
     * The message must already be in the list. prepare runs before the adapter is told which
     * position changed.
     */
    fun updateMessage(message: Message) {
        val index = messagesList.items.indexOf(message)
        message.prepare()

        chatAdapter.notifyItemChanged(index)
    }

    private fun editMessage() {
        myTeacherService.getEditedMessages()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                EditedMessagesHandler(this),
                EditMessageErrorHandler(this)
            ).also { compositeDisposable.add(it) }
    }

    /**
     * Edits are matched to loaded messages by id; edits for messages that are not loaded are
     * skipped.
     */
    internal fun updateMessages(updated: Collection<EditedMessage>) {

        val items = messagesList.items
        val messages = items.filterIsInstance<Message>()

        updated.forEach { updatedMsg ->

            val foundMessage = messages.firstOrNull { msg -> msg.id == updatedMsg.id }
            if (foundMessage != null) {

                // Looks up the index in the live list because positions can shift as items are
                // added and re-sorted.
                val index = messagesList.items.indexOf(foundMessage)
                foundMessage.text = updatedMsg.text!!
                foundMessage.prepare()

                chatAdapter.notifyItemChanged(index)
            }
        }
    }

    companion object {
        private const val MESSAGES_COUNT = 50

        fun instance() = MyTeacherChatFragment()
    }
}
