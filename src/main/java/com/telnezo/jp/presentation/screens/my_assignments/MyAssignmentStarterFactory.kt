/*
 * Builds a MyAssignmentsStarter for a given context. Each starter shares this factory's cache,
 * permissions and logger, but gets its own new InnDialogs bound to that context.
 */
package com.telnezo.jp.presentation.screens.my_assignments

import android.content.Context
import com.telnezo.jp.common_views.dialogs.InnDialogs
import com.telnezo.jp.core.domain.account.Permissions
import com.telnezo.jp.data.request.GetMyAssignmentsCache
import com.telnezo.jp.utils.Logger

class MyAssignmentStarterFactory(
    private val cache: GetMyAssignmentsCache,
    private val permissions: Permissions,
    private val logger: Logger
) {
    fun buildStarter(context: Context): MyAssignmentsStarter =
        InternalMyAssignmentsStarter(context, cache, permissions, logger, InnDialogs(context))
}
