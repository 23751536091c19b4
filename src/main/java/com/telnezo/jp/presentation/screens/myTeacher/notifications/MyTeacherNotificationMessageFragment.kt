/*
 * Shows one My Teacher notification in a dialog: its subtitle, a relative time, and the HTML
 * message with inline images and clickable links, plus a button that marks it as read on the
 * server. The notification is passed in the fragment arguments by instance and read back in
 * onViewCreated, which must run before markAsRead because that method reads the lateinit field. A
 * successful mark lowers the activity's unread count and the matching unread observer counter,
 * asks an open notifications list to reload, then closes the dialog. Requests are held in one
 * CompositeDisposable that is disposed in onDestroy.
 */
package com.telnezo.jp.presentation.screens.myTeacher.notifications

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.format.DateFormat
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import androidx.core.text.HtmlCompat.fromHtml
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.common_views.fonts.FontsManagerImpl
import com.telnezo.jp.di.myTeacher.MyTeacherComponent
import com.telnezo.jp.domain.services.myTeacher.MyTeacherService
import com.telnezo.jp.presentation.screens.BaseActivity
import com.telnezo.jp.presentation.screens.myTeacher.MtDialogFragment
import com.telnezo.jp.presentation.screens.myTeacher.MyTeacherActivity
import com.telnezo.jp.presentation.views.UrlClickableSpan
import com.telnezo.jp.services.myTeacher.MTUnreadObserver
import com.telnezo.jp.services.myTeacher.models.Notification
import com.telnezo.jp.utils.HTMLLinkExtractor
import com.telnezo.jp.utils.HtmlLink
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.PicassoImageGetter
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.time.TimeUtilImpl
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.FragmentMyTeacherNotificationMsgBinding
import com.squareup.picasso.Picasso
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Date

class MyTeacherNotificationMessageFragment : MtDialogFragment(R.layout.fragment_my_teacher_notification_msg) {

    companion object {
        private const val ARG_NOTIFICATION = "com.telnezo.jp.notification"

        /**
         * Stores the notification under ARG_NOTIFICATION; onViewCreated reads it back with
         * getSerializable, so the Notification must be Serializable.
         */
        fun instance(notification: Notification): MyTeacherNotificationMessageFragment {
            return MyTeacherNotificationMessageFragment().also {
                it.arguments = bundleOf(ARG_NOTIFICATION to notification)
            }
        }
    }

    private val myTeacherService: MyTeacherService by lazy {
        MyTeacherComponent.get().getMyTeacherService()
    }

    private lateinit var notification: Notification
    private val unreadObserver: MTUnreadObserver by lazy {
        MyTeacherComponent.get().getMTUnreadObserver()
    }
    private val fontsManager by lazy { FontsManagerImpl(activity as Context) }
    private val compositeDisposable = CompositeDisposable()
    /**
     * Stops repeated taps from sending duplicate requests. It is reset on a non-ok status or an
     * error so the button can retry, and left set on success because the dialog closes.
     */
    private var markInProgress = false
    private val binder by viewBinding(FragmentMyTeacherNotificationMsgBinding::bind)
    private val picasso: Picasso by lazy {
        InnovativeApplication.instance.component.picasso
    }

    /**
     * The type checks run in order and pick exactly one counter; a notification that is not an
     * alert, announcement or reminder lowers the assignment counter.
     */
    private fun decrementNotifications() {
        when {
            notification.isAlert() -> unreadObserver.decrementAlert()
            notification.isAnnouncment() -> unreadObserver.decrementAnnouncement()
            notification.isReminder() -> unreadObserver.decrementReminder()
            else -> unreadObserver.decrementAssignment()
        }
    }

    private fun markAsRead() {
        // Any nonzero readed value means the notification is already read, so the dialog closes
        // without a server call.
        if (notification.readed != 0) {
            close()
            return
        }

        if (markInProgress) {
            return
        }
        markInProgress = true

        // The assignment flag is set only when the type string is exactly "assignment".
        val isAssignment = notification.type == "assignment"
        val disposable = myTeacherService.markNotificationAsRead(notification.id, isAssignment)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.status == "ok") {
                    (activity as MyTeacherActivity?)
                        ?.apply {
                            // Stops the activity's unread count from going below zero.
                            if (unreadedMessages > 0) {
                                unreadedMessages = unreadedMessages - 1
                            }
                        }

                    decrementNotifications()
                    refreshNotificationsList()
                    close()
                } else {
                    markInProgress = false
                }
            }, {
                markInProgress = false
                (activity as MyTeacherActivity?)?.apply {
                    // Forbidden errors are not logged, but the unknown-error dialog below still
                    // shows for every failure.
                    if (!isForbidden(it)) {
                        Log.error("markNotificationAsRead error: ${it.message}")
                    }
                }

                (activity as BaseActivity?)?.dialogs?.showError(getString(R.string.error_unknown), "Unknown error")
            })

        compositeDisposable.add(disposable)
    }

    // Lets an open notifications list reload so the read state is shown
    private fun refreshNotificationsList() {
        // Only the first list fragment found is refreshed, and onResume is called directly so its
        // resume logic runs again without a lifecycle change.
        requireActivity().supportFragmentManager.fragments
            .filterIsInstance<MyTeacherNotificationsListFragment>().firstOrNull()?.apply {
                onResume()
            }
    }

    override fun onDestroy() {
        // Disposing cancels a pending mark-as-read request, so its callbacks do not run after the
        // fragment is destroyed.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        notification = requireArguments().getSerializable(ARG_NOTIFICATION) as Notification

        binder.title.text = notification.subtitle
        setTime(notification)

        // The message is asserted non-null, so a notification without a message throws here.
        setMessage(notification.message!!)

        setFonts()
        binder.button.setOnClickListener {
            markAsRead()
        }

        // The title uses the type with its first character uppercased, so "reminder" becomes
        // "Reminder"; a null type gives an empty string.
        initToolbar(
            getString(R.string.reminder_toolbar, notification.type?.replaceFirstChar { it.uppercaseChar() }.orEmpty()),
            binder.toolbar.root,
            backVisible = true,
            closeVisible = true
        )
    }

    private fun setFonts() {
        with(binder) {
            title.setTypeface(fontsManager.helveticaLtBold, Typeface.BOLD)
            message.setTypeface(fontsManager.helveticaLt)
            message.setTypeface(fontsManager.helveticaLt)
            button.setTypeface(fontsManager.helveticaLtBold, Typeface.BOLD)
        }
    }

    private fun setMessage(msg: String) {
        val imageGetter = PicassoImageGetter(binder.message, resources, picasso)
        // fromHtml renders the tags and loads img sources through the Picasso getter. The result
        // is wrapped in a builder so link spans can be added afterwards.
        val ssbuilder = SpannableStringBuilder(fromHtml(msg, FROM_HTML_MODE_LEGACY, imageGetter, null))
        // Links are taken from the raw HTML, and each one gets a clickable span over its visible
        // text in the rendered result.
        HTMLLinkExtractor().grabHTMLLinks(msg).forEach { setSpan(ssbuilder, it) }

        binder.message.text = ssbuilder
        // Without LinkMovementMethod the clickable spans would not receive taps.
        binder.message.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setSpan(ssBuilder: SpannableStringBuilder, link: HtmlLink) {
        val searchString = link.linkInnerText
        // Only the first match of the link text is used, so two links with the same text both land
        // on its first place, and text missing from the rendered output gets no span.
        val startIndex = ssBuilder.indexOf(searchString, 0)
        if (startIndex >= 0) {
            val clickable = UrlClickableSpan(link.url, searchString, requireContext(), true)
            ssBuilder.setSpan(clickable, startIndex, startIndex + searchString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    @SuppressLint("StringFormatMatches")
    private fun setTime(item: Notification) {
        // notificationDate is in seconds and Date needs milliseconds, so 1_000 becomes 1_000_000.
        val date = Date(item.notificationDate * 1000L)

        TimeUtilImpl.let { timer ->
            val timeToday = TimeUtilImpl.todayMidnight()
            val betweenTime = TimeUtilImpl.daysBetween(date, timeToday)

            // A time after today's midnight shows as a clock time such as 14:05. A daysBetween
            // result of 0 shows the yesterday text, and any other count fills the days-ago string.
            binder.body.text = when {
                date.after(timeToday) -> DateFormat.format("HH:mm", date)
                betweenTime == 0 -> resources.getString(R.string.yesterday_msg_txt)
                else -> resources.getString(R.string.days_ago_msg_txt, betweenTime)
            }
        }
    }

}
