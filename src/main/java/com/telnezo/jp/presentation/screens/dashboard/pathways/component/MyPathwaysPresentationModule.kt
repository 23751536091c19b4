/*
 * Supplies the pathways view-model factory from the repository and logger for the pathways
 * screens.
 */
package com.telnezo.jp.presentation.screens.dashboard.pathways.component

import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysRepository
import com.telnezo.jp.presentation.screens.dashboard.pathways.viewModel.MyPathwaysViewModelFactory
import com.telnezo.jp.utils.Logger
import dagger.Module
import dagger.Provides

@Module
class MyPathwaysPresentationModule {

    /**
     * Scoped, so every read of viewModelFactory on one component gives the same factory instance.
     */
    @MyPathwaysPresentationScope
    @Provides
    fun provideViewModelFactory(
            pathwaysRepository: MyPathwaysRepository,
            logger: Logger
    ): MyPathwaysViewModelFactory {
        return MyPathwaysViewModelFactory(pathwaysRepository, logger)
    }
}
