/*
 * Builds the join-now screen as a full-size Material scaffold. The top bar comes from
 * JoinNowComponentTopBar with the given color. The body comes from JoinNowComponentSheet, which
 * gets the activity, the modal sheet state and the coroutine scope.
 */
package com.telnezo.jp.presentation.screens.login

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

@ExperimentalMaterialApi
class JoinNowComponentScaffold(private val scaffoldState: ScaffoldState, private val topBarColor: Int, private val activity: JoinNowActivity, private val modalSheetState: ModalBottomSheetState, private val scope: CoroutineScope) {
    @Composable
    operator fun invoke() {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            scaffoldState = scaffoldState,
            topBar = { JoinNowComponentTopBar(topBarColor, activity)() },
            content = { JoinNowComponentSheet(activity, modalSheetState, scope)(it) }
        )
    }
}
