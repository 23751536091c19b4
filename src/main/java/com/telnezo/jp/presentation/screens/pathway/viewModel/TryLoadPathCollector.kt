/*
 * Forwards each Path the flow emits straight to PathwayViewModelImpl.postPath, with no filtering
 * or transformation.
 */
package com.telnezo.jp.presentation.screens.pathway.viewModel

import com.telnezo.jp.domain.models.library.path.Path
import kotlinx.coroutines.flow.FlowCollector

internal class TryLoadPathCollector(
    private val pathwayViewModelImpl: PathwayViewModelImpl
) : FlowCollector<Path> {

    override suspend fun emit(path: Path) {
        pathwayViewModelImpl.postPath(path)
    }
}
