/*
 * Dagger scope that ties bindings to one MyAssignmentsPresentationComponent instance; source
 * retention suffices because Dagger reads it during compilation.
 */
package com.telnezo.jp.presentation.screens.my_assignments.component

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.SOURCE)
internal annotation class MyAssignmentsScope
