/*
 * Holds the pathways to show and whether the progress bar replaces the list.
 */
package com.telnezo.jp.presentation.screens.dashboard.pathways.show

import com.telnezo.jp.core.presentation.mvvm.BaseState
import com.telnezo.jp.domain.models.library.pathway.MyPathway

data class PathwaysState(
    val list: List<MyPathway>,
    val isShowProgress: Boolean = true
) : BaseState()
