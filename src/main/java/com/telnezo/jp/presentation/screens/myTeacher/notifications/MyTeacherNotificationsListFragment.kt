/*
 * Shows notifications in a dialog, starting with the list passed in the arguments and replacing it
 * with a fresh server load on each resume and pull to refresh. One backing list, `notifications`,
 * feeds everything: onViewCreated fills it from the arguments, and each successful load clears and
 * refills it. The adapter reads that list by index, and showNotifications then redraws the rows
 * and switches between the empty text and the list. Loads are tracked in compositeDisposable,
 * which is disposed in onDestroy.
 */
package com.telnezo.jp.presentation.screens.myTeacher.notifications

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.common_views.fonts.FontsManagerImpl
import com.telnezo.jp.di.myTeacher.MyTeacherComponent
import com.telnezo.jp.domain.services.myTeacher.MyTeacherService
import com.telnezo.jp.presentation.screens.myTeacher.MtDialogFragment
import com.telnezo.jp.services.myTeacher.models.Notification
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.binding.viewBinding
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.FragmentMyTeacherNotificationsBinding
import com.obvefen.obvefen101.databinding.MtNotificationItemBinding
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * The tutor's notifications and assignment notices, opened from the toolbar of MyTeacherActivity
 * with the list it has loaded. Reloads both lists from the service when resumed (an opened
 * notification resumes it after marking itself read) and on pull to refresh.
 */
class MyTeacherNotificationsListFragment : MtDialogFragment(R.layout.fragment_my_teacher_notifications) {

    companion object {
        private const val ARG_NOTIFICATIONS = "com.telnezo.jp.notifications"

        /**
         * The list goes into the arguments bundle and is read back with getSerializable in
         * onViewCreated.
         */
        fun instance(notifications: ArrayList<Notification>): MyTeacherNotificationsListFragment {
            return MyTeacherNotificationsListFragment().also {
                it.arguments = bundleOf(ARG_NOTIFICATIONS to notifications)
            }
        }
    }

    /**
     * Lazy, so the component is first asked for the service on the first load rather than at
     * construction.
     */
    private val myTeacherService: MyTeacherService by lazy {
        MyTeacherComponent.get().getMyTeacherService()
    }
    /**
     * Lazy because `activity` is only set once the fragment is attached; the first view holder
     * triggers it.
     */
    private val fontsManager by lazy { FontsManagerImpl(activity as Context) }
    private val compositeDisposable = CompositeDisposable()
    private val binder by viewBinding(FragmentMyTeacherNotificationsBinding::bind)
    /**
     * Changed only on the main thread, in onViewCreated and in the subscribe callback after
     * observeOn(mainThread).
     */
    private val notifications = ArrayList<Notification>()
    private val adapter = NotificationsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        (requireArguments().getSerializable(ARG_NOTIFICATIONS) as? ArrayList<Notification>)?.let {
            notifications.addAll(it)
        }
        initToolbar(getString(R.string.my_teacher_notifications_title), binder.toolbarBinding.root, false, true)
        binder.recyclerView.layoutManager = LinearLayoutManager(context)
        binder.recyclerView.adapter = adapter
        binder.swipeRefresh.setOnRefreshListener { loadNotifications() }
        // The passed-in list is shown at once, before any load has answered.
        showNotifications()
    }

    override fun onResume() {
        super.onResume()
        // A load is started only when a view exists, because its callbacks touch the binding.
        if (view != null) loadNotifications()
    }

    override fun onDestroy() {
        // Disposing before super cancels loads still running, so their callbacks never reach a
        // destroyed fragment.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Server notifications first, then the assignments as notifications, as the activity builds
     * its list.
     */
    private fun loadNotifications() {
        // zip emits only when both requests succeed. For example, 3 notifications and 2
        // assignments give 5 rows with the assignments last. If either request fails, the error
        // branch runs and the shown list is left unchanged.
        val disposable = Single.zip(
            myTeacherService.notifications,
            myTeacherService.notificationsAssignment,
            BiFunction { loaded: List<Notification>, assignments: List<com.telnezo.jp.services.myTeacher.models.Assignment> ->
                loaded + assignments.map {
                    // Each assignment becomes a Notification carrying its id, body, name, type,
                    // date and read flag.
                    Notification(it.id, it.body, it.name, it.type, it.notificationDate, it.readed, "")
                }
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { onNotificationsLoaded() }
            .subscribe({
                // The whole list is replaced rather than merged, so duplicates from an earlier
                // load cannot build up.
                notifications.clear()
                notifications.addAll(it)
                showNotifications()
            }, {
                // A failure is only logged. The old rows stay on screen, and doFinally still stops
                // the refresh spinner.
                Log.error("MyTeacherNotificationsListFragment: loading notifications failed: ${it.message}")
            })
        // Kept here so that onDestroy can cancel it.
        compositeDisposable.add(disposable)
    }

    private fun onNotificationsLoaded() {
        // doFinally can run after the view is gone, and the binding cannot be read without a view.
        if (view != null) binder.swipeRefresh.isRefreshing = false
    }

    private fun showNotifications() {
        // A full refresh is used because the list was replaced wholesale.
        adapter.notifyDataSetChanged()
        // The empty text and the list are always set to opposite visibility.
        binder.emptyText.isVisible = notifications.isEmpty()
        binder.recyclerView.isVisible = notifications.isNotEmpty()
    }

    private inner class NotificationsAdapter : RecyclerView.Adapter<NotificationHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationHolder =
            NotificationHolder(
                MtNotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                fontsManager,
                requireActivity()
            )

        /**
         * The position indexes `notifications` directly, so the list must be complete before
         * notifyDataSetChanged is called.
         */
        override fun onBindViewHolder(holder: NotificationHolder, position: Int) =
            holder.bind(notifications[position])

        override fun getItemCount(): Int = notifications.size
    }
}
