/*
 * Dagger component for the my-assignments screens. It takes shared bindings from the
 * application-wide component and screen bindings from MyAssignmentsPresentationModule, and exposes
 * the starter factory and the view-model factory.
 */
package com.telnezo.jp.presentation.screens.my_assignments.component

import android.content.Context
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.di.ApplicationComponent
import com.telnezo.jp.presentation.screens.my_assignments.MyAssignmentStarterFactory
import com.telnezo.jp.presentation.screens.my_assignments.MyAssignmentsViewModelFactory
import dagger.Component

@MyAssignmentsScope
@Component(dependencies = [ApplicationComponent::class], modules = [MyAssignmentsPresentationModule::class])
interface MyAssignmentsPresentationComponent {

    val starterFactory: MyAssignmentStarterFactory
    val viewModelFactory: MyAssignmentsViewModelFactory

    companion object {

        /**
         * build reads InnovativeApplication.instance.component, so that component must exist
         * first. Each call makes a new component, so scoped objects are shared only within the
         * instance it returns.
         */
        fun build(context: Context): MyAssignmentsPresentationComponent {
            return DaggerMyAssignmentsPresentationComponent.builder()
                .applicationComponent(InnovativeApplication.instance.component)
                .myAssignmentsPresentationModule(MyAssignmentsPresentationModule(context)).build()
        }
    }

}
