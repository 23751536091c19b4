/*
 * Base activity that keeps a navigation drawer and a bottom tab bar up to date with the lesson
 * download queue, teacher unread counts, assignment events and rate events, and may prompt the
 * user to rate the app. Helpers are built lazily on first access and cached in nullable fields, so
 * the drawer and tab bar share the same layout creator and unread observer until onDestroy clears
 * them. onCreate and onDestroy register and remove the download queue listener. onStart and onStop
 * open and close three Rx subscriptions: two rebuild the drawer on each emission, and the third
 * may show the rate dialog.
 */
package com.telnezo.jp.presentation

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.R
import com.telnezo.jp.di.myTeacher.MyTeacherComponent
import com.telnezo.jp.domain.models.library.path.lesson.download.DownloadingLesson
import com.telnezo.jp.domain.services.RateEventsObserver
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService
import com.telnezo.jp.domain.services.download.lessons.DownloadingQueueListener
import com.telnezo.jp.presentation.screens.BaseActivity
import com.telnezo.jp.presentation.screens.main.DrawerListAdapter
import com.telnezo.jp.presentation.screens.main.DrawerMenuItemsProvider
import com.telnezo.jp.presentation.views.bottomBar.BottomBar
import com.telnezo.jp.presentation.views.bottomBar.ItemBarLayoutCreator
import com.telnezo.jp.presentation.views.bottomBar.ItemBarLayoutCreatorImpl
import com.telnezo.jp.presentation.views.bottomBar.TabsClickHandler
import com.telnezo.jp.presentation.views.bottomBar.TabsProvider
import com.telnezo.jp.services.myTeacher.MTUnreadObserver
import com.telnezo.jp.services.my_assignment.MyAssignmentEventsObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

@StabilityInferred(parameters = 0)
abstract class BaseNavigationActivity : BaseActivity(), DownloadingQueueListener {

    /**
     * When true, subscribeOnRateEventsCount never shows the rate dialog, whatever the preferences
     * say.
     */
    var isJustRegistered = false

    private var drawerItemsProviderCache: DrawerMenuItemsProvider? = null

    private var drawerAdapterCache: DrawerListAdapter? = null

    private var itemBarLayoutCreatorCache: ItemBarLayoutCreator? = null
    /**
     * Called only when the drawer items provider is built, so one handler serves the drawer until
     * onDestroy clears that cache.
     */
    abstract fun provideTabsClickHandler(): TabsClickHandler

    private var tabBarController: BottomBar? = null

    private var mtUnreadDisposable: Disposable? = null
    private var mtUnreadObserverCache: MTUnreadObserver? = null

    private var assignmentDisposable: Disposable? = null

    private var rateEventDisposable: Disposable? = null
    private var rateEventObserverCache: RateEventsObserver? = null

    private var rateMeDialog: AlertDialog? = null

    fun createTabController(
        menuLayout: ViewGroup,
        tab: TabsProvider.MenuTab,
        menuItemsProvider: TabsProvider
    ): BottomBar {
        // The previous bar is destroyed before it is replaced, so at most one bar created here is
        // live at a time.
        tabBarController?.destroy()
        val lessonDownloader = lessonDownloader
        // The bar gets the same cached layout creator and unread observer that the drawer uses.
        tabBarController = BottomBar(
            applicationContext,
            menuLayout,
            tab,
            menuItemsProvider,
            itemBarLayoutCreator,
            lessonDownloader,
            mtUnreadObserver,
        )
        return tabBarController!!
    }

    fun initDrawer() {
        // Fetches a fresh item list on each call and replaces the adapter's whole list;
        // notifyDataSetChanged then redraws every row. The first call also builds the adapter,
        // which fetches the items once more.
        val items = drawerMenuItemsProvider.getItems()
        drawerListAdapter.itemList = items
        drawerListAdapter.notifyDataSetChanged()
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this activity as a download queue listener until onDestroy; queue changes
        // rebuild the drawer through onQueueChanged.
        InnovativeApplication.instance.component.lessonDownloader.queue.subscribe(this)
    }

    /**
     * Looked up from the application component on each access rather than cached.
     */
    private val lessonDownloader: DownloadLessonService
        get() = innovativeApplication.component.lessonDownloader

    override fun onDestroy() {
        super.onDestroy()
        // Matches the subscribe in onCreate, so the destroyed activity stops receiving queue
        // callbacks.
        lessonDownloader.queue.unsubscribe(this)

        // Clearing the caches makes any later access build new helpers instead of reusing ones
        // bound to this destroyed activity.
        itemBarLayoutCreatorCache = null
        mtUnreadObserverCache = null
        drawerAdapterCache = null

        tabBarController = null

        drawerItemsProviderCache = null
    }

    override fun onItemChanged(lesson: DownloadingLesson?) {
        super.onItemChanged(lesson)
    }

    override fun onItemDownloaded(lesson: DownloadingLesson) {
        super.onItemDownloaded(lesson)
    }

    override fun onQueueChanged(items: MutableList<DownloadingLesson>) {
        // runOnUiThread runs initDrawer at once on the UI thread, or posts it there from any other
        // thread, so the adapter is only touched on the UI thread.
        runOnUiThread(::initDrawer)
    }

    private val drawerMenuItemsProvider: DrawerMenuItemsProvider
        get() {
            if (drawerItemsProviderCache == null) {
                // Built on first access and kept until onDestroy; it receives the same
                // mtUnreadObserver instance that createTabController passes to the bottom bar.
                drawerItemsProviderCache = DrawerMenuItemsProvider(
                    this,
                    InnovativeApplication.instance.component.lessonDownloader,
                    provideTabsClickHandler(),
                    InnovativeApplication.instance.component.campaignsProvider,
                    mtUnreadObserver
                )
            }
            return drawerItemsProviderCache!!
        }

    private val itemBarLayoutCreator: ItemBarLayoutCreator
        get() {
            if (itemBarLayoutCreatorCache == null) {
                itemBarLayoutCreatorCache = ItemBarLayoutCreatorImpl(this, fontsManager)
            }
            return itemBarLayoutCreatorCache!!
        }

    val drawerListAdapter: DrawerListAdapter
        get() {
            if (drawerAdapterCache == null) {
                // Seeded with the provider's current items; later refreshes go through initDrawer.
                drawerAdapterCache = DrawerListAdapter(this, drawerMenuItemsProvider.getItems())
            }
            return drawerAdapterCache!!
        }

    private val mtUnreadObserver: MTUnreadObserver
        get() {
            if (mtUnreadObserverCache == null) {
                // Fetched once from MyTeacherComponent and reused until onDestroy nulls the cache.
                mtUnreadObserverCache = MyTeacherComponent.get().getMTUnreadObserver()
            }
            return mtUnreadObserverCache!!
        }

    private val assignmentEventObserver: MyAssignmentEventsObserver
        get() {
            // Returns the MyAssignmentEventsObserver object itself, so nothing needs caching.
            return MyAssignmentEventsObserver
        }

    private val rateEventObserver: RateEventsObserver
        get() {
            if (rateEventObserverCache == null) {
                rateEventObserverCache = innovativeApplication.component.rateEventsObserver
            }
            return rateEventObserverCache!!
        }

    /**
     * Explicitly selects the DownloadingQueueListener implementation of listenerId.
     */
    override val listenerId: String get() =
        super<DownloadingQueueListener>.listenerId

    override fun onStart() {
        super.onStart()
        // Subscriptions open here and close in onStop, so the drawer is not rebuilt and no dialog
        // appears while the activity is stopped.
        tabBarController?.onStart()

        subscribeOnMTNotificationsCount()
        subscribeOnMyAssignmentsNotificationsCount()
        subscribeOnRateEventsCount()
    }

    override fun onStop() {
        super.onStop()
        tabBarController?.onStop()

        unsubscribeFromMTNotificationsCount()
        unsubscribeFromMyAssignmentsNotificationsCount()
        unsubscribeFromRateEventsCount()

        // Dismissing the dialog in onStop keeps it from outliving the visible activity.
        rateMeDialog?.dismiss()
        rateMeDialog = null
    }

    private fun subscribeOnMTNotificationsCount() {
        // The emitted count itself is ignored; each emission just rebuilds the drawer on the main
        // thread. An error is printed, and by Rx rules it ends the subscription until the next
        // onStart.
        mtUnreadDisposable = mtUnreadObserver.count
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    initDrawer()
                },
                { it.printStackTrace() }
            )
    }

    private fun unsubscribeFromMTNotificationsCount() {
        mtUnreadDisposable?.dispose()
        mtUnreadDisposable = null
    }

    private fun subscribeOnMyAssignmentsNotificationsCount() {
        // Each emission rebuilds the drawer; the value is not read.
        assignmentDisposable = assignmentEventObserver.lastUnreviewedObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    initDrawer()
                },
                { it.printStackTrace() }
            )
    }

    private fun unsubscribeFromMyAssignmentsNotificationsCount() {
        assignmentDisposable?.dispose()
        assignmentDisposable = null
    }

    private fun subscribeOnRateEventsCount() {
        rateEventDisposable = rateEventObserver.rateEventsNumberObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // All three must hold: the user has not rated yet, did not just register, and
                    // the preferences allow the dialog. Because observeOn already moves this onto
                    // the main thread, runOnUiThread runs showRateDialog at once.
                    if (!preferences.isAlreadyRated && !isJustRegistered && preferences.isRateDialogAvailable) {
                        runOnUiThread(::showRateDialog)
                    }
                },
                { it.printStackTrace() }
            )
    }

    private fun unsubscribeFromRateEventsCount() {
        rateEventDisposable?.dispose()
        rateEventDisposable = null
    }

    fun showRateDialog() {
        logger.warn("showRateMe MSG")

        val builder = AlertDialog.Builder(this)
        builder
            .setTitle(R.string.rate_title)
            .setMessage(R.string.rate_subtitle)
            .setCancelable(true)
            .setPositiveButton("RATE & REVIEW", DialogInterface.OnClickListener { _, _ ->
                preferences.saveAlreadyRated(true)
                // After rating, the next prompt is set to -1, the same value the cancel listener
                // stores when no threshold remains.
                preferences.nextRateCallNumber = -1
                // The store page URL depends on the build: one resource for Amazon builds and
                // another for all other builds.
                val url = if (buildSettings.isBuildForAmazon()) {
                    resources.getString(R.string.amazon_app_url)
                } else {
                    resources.getString(R.string.google_app_url)
                }
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            })
            .setNegativeButton("Not right now") { dialog, _ ->
                dialog.cancel()
            }
            .setOnCancelListener {
                logger.info("Rate dialog was cancelled")

                // Schedule the next prompt at the first threshold above the current event count
                val nextNumber = listOf(2, 7, 15, 40).firstOrNull {
                    // For example, with 7 recorded events the first value above 7 is 15; with 40
                    // or more events no value qualifies and the result is null.
                    it > preferences.getRateEventsNumber()
                }

                preferences.nextRateCallNumber = nextNumber ?: -1
            }
        // Kept in a field so onStop can dismiss it.
        rateMeDialog = builder.create()

        rateMeDialog!!.show()
        // The flag lives in the companion object, so every instance in the process shares it.
        rateMeShown = true

        // Button heights are set after show(), because the dialog's buttons exist only once it has
        // been shown.
        val dimension = resources.getDimensionPixelSize(R.dimen.common_space_3x4)
        rateMeDialog!!.getButton(DialogInterface.BUTTON_POSITIVE).layoutParams.height = dimension
        rateMeDialog!!.getButton(DialogInterface.BUTTON_NEGATIVE).layoutParams.height = dimension
        rateMeDialog!!.getButton(DialogInterface.BUTTON_NEUTRAL).layoutParams.height = dimension
    }

    companion object {
        const val IS_JUST_REGISTERED = "com.telnezo.jp.IS_JUST_REGISTERED"
        private var rateMeShown = false
    }
}
