/*
 * Supplies the pathway screen's bindings from a context passed in at construction. These are an
 * empty adapter data list, an adapter built from that list and the account, and a view-model
 * factory built from the pathways repositories, lesson downloader, storage and media player
 * manager.
 */
package com.telnezo.jp.presentation.screens.pathway.component

import android.content.Context
import android.view.LayoutInflater
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.presentation.views.list.AdapterDataList
import com.telnezo.jp.core.presentation.views.list.AdapterDataListBase
import com.telnezo.jp.domain.data.files.storage.Storage
import com.telnezo.jp.domain.data.repository.PathsRepository
import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysRepository
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService
import com.telnezo.jp.presentation.screens.pathway.PathwayAdapter
import com.telnezo.jp.presentation.screens.pathway.PathwayListItem
import com.telnezo.jp.presentation.screens.pathway.viewModel.PathwayViewModelFactory
import com.telnezo.jp.services.media.audioservice.MediaPlayerManager
import dagger.Module
import dagger.Provides

@Module
class PathwayPresentationModule(private val context: Context) {

    /**
     * Exposes the constructor context, which is also the source of the layout inflater below.
     */
    @Provides
    fun provideContext() = context

    /**
     * Unscoped, so each request yields a new empty list, and the adapter receives whichever list
     * Dagger creates for it.
     */
    @Provides
    fun provideDataList(): AdapterDataList<PathwayListItem> {
        return AdapterDataListBase()
    }

    @Provides
    fun providePathwayAdapter(
        dataList: AdapterDataList<PathwayListItem>,
        account: Account
    ): PathwayAdapter {
        val inflater = LayoutInflater.from(context)
        // Read once when the adapter is built, so a later subscription change does not reach an
        // existing adapter.
        val isPremium = account.subscriptionHasPremiumPlus
        return PathwayAdapter(inflater, dataList, isPremium)
    }

    @Provides
    fun provideViewModelFactory(
        pathwaysRepository: MyPathwaysRepository,
        downloader: DownloadLessonService,
        storage: Storage,
        repository: PathsRepository,
        mediaPlayerManager: MediaPlayerManager
    ) = PathwayViewModelFactory(
        pathwaysRepository,
        downloader,
        storage,
        repository,
        mediaPlayerManager)
}
