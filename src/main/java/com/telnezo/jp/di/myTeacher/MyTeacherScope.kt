/*
 * Dagger scope annotation carried by MyTeacherComponent for its per-instance bindings.
 */
package com.telnezo.jp.di.myTeacher

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.SOURCE)
annotation class MyTeacherScope
