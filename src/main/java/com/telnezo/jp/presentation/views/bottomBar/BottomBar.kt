package com.telnezo.jp.presentation.views.bottomBar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telnezo.jp.domain.models.library.path.lesson.download.DownloadingLesson
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService
import com.telnezo.jp.domain.services.download.lessons.DownloadingQueue
import com.telnezo.jp.domain.services.download.lessons.DownloadingQueueListener
import com.telnezo.jp.services.myTeacher.MTUnreadObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The bottom tab bar: fills menuLayout with the tabs of menuItemsProvider, highlights tab, and
 * while started shows the download queue size and the unread tutor messages as badges.
 */
class BottomBar(
    private val context: Context,
    private val menuLayout: ViewGroup,
    private val tab: TabsProvider.MenuTab,
    private val menuItemsProvider: TabsProvider,
    private val itemBarLayoutCreator: ItemBarLayoutCreator,
    private val lessonDownloader: DownloadLessonService,
    private val mtUnreadObserver: MTUnreadObserver,
) : DownloadingQueueListener {

    private val tabViews = LinkedHashMap<TabsProvider.MenuTab, View>()
    private var queueUnsubscriber: DownloadingQueue.Unsubscriber? = null
    private var unreadDisposable: Disposable? = null

    init {
        menuLayout.removeAllViews()
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        menuLayout.addView(row, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.resources.getDimensionPixelSize(com.obvefen.obvefen101.R.dimen.bottom_bar_height)))
        with(menuItemsProvider) { listOf(tabHome, tabBrowse, tabMyTeacher, tabWordBank, tabDownload, tabMore) }
            .forEach { item ->
                val view = itemBarLayoutCreator.create(row, item.copy(active = item.tab == tab))
                tabViews[item.tab] = view
                row.addView(view)
            }
    }

    fun onStart() {
        refreshDownloadCount()
        queueUnsubscriber = lessonDownloader.queue.subscribe(this)
        unreadDisposable = mtUnreadObserver.count
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ setBadge(TabsProvider.MenuTab.MY_TEACHER, it) }, { it.printStackTrace() })
    }

    fun onStop() {
        queueUnsubscriber?.unsubscribe()
        queueUnsubscriber = null
        unreadDisposable?.dispose()
        unreadDisposable = null
    }

    fun destroy() {
        onStop()
        tabViews.clear()
        menuLayout.removeAllViews()
    }

    override fun onQueueChanged(items: MutableList<DownloadingLesson>) {
        menuLayout.post(::refreshDownloadCount)
    }

    private fun refreshDownloadCount() {
        setBadge(TabsProvider.MenuTab.DOWNLOADS, lessonDownloader.queue.getSize())
    }

    private fun setBadge(tab: TabsProvider.MenuTab, count: Int) {
        tabViews[tab]?.let { itemBarLayoutCreator.setBadge(it, count) }
    }
}
