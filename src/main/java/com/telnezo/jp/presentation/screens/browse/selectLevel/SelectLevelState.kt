/*
 * Snapshot of the select-level screen: the levels on offer, the chosen level (null when none is
 * chosen), and whether progress is shown.
 */
package com.telnezo.jp.presentation.screens.browse.selectLevel

import com.telnezo.jp.core.presentation.mvvm.BaseState
import com.telnezo.jp.domain.services.level.UserLevel

data class SelectLevelState(
    val levels: List<UserLevel>,
    val selectedLevel: UserLevel?,
    val isShowProgress: Boolean = false
) : BaseState()
