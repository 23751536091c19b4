/*
 * Dagger scope: bindings marked with it get one instance per AssignmentsComponent.
 */
package com.telnezo.jp.assignments.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.SOURCE)
annotation class AssignmentScope
