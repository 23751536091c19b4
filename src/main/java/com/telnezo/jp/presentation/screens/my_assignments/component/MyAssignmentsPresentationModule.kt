/*
 * Provides the Dagger bindings for the my-assignments component: the Context given to the
 * constructor, a starter factory and a view-model factory. Both factories are built from the
 * cache, permissions, logger and request handler that come from the component's dependencies.
 * Every binding carries MyAssignmentsScope, so each component instance holds one of each.
 */
package com.telnezo.jp.presentation.screens.my_assignments.component

import android.content.Context
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.domain.account.Permissions
import com.telnezo.jp.data.request.GetMyAssignmentsCache
import com.telnezo.jp.data.request.GetMyAssignmentsRequest
import com.telnezo.jp.data.response.MyAssignmentsUpdate
import com.telnezo.jp.presentation.screens.my_assignments.MyAssignmentStarterFactory
import com.telnezo.jp.presentation.screens.my_assignments.MyAssignmentsViewModelFactory
import com.telnezo.jp.utils.Logger
import dagger.Module
import dagger.Provides

@Module
class MyAssignmentsPresentationModule(private val context: Context) {

    /**
     * Exposes the constructor's Context so other bindings in this graph can inject it.
     */
    @Provides
    @MyAssignmentsScope
    fun provideContext() = context

    @Provides
    @MyAssignmentsScope
    fun provideStarter(
        cache: GetMyAssignmentsCache,
        permissions: Permissions,
        logger: Logger
    ) = MyAssignmentStarterFactory(cache, permissions, logger)

    /**
     * Builds the factory that NewestFragment-style screens hand to ViewModelProvider, passing on
     * the handler and cache it receives.
     */
    @Provides
    @MyAssignmentsScope
    fun provideViewModelFactory(
        rh: RequestHandler<GetMyAssignmentsRequest, MyAssignmentsUpdate>,
        cache: GetMyAssignmentsCache,
    ): MyAssignmentsViewModelFactory {
        return MyAssignmentsViewModelFactory(rh, cache)
    }

}
