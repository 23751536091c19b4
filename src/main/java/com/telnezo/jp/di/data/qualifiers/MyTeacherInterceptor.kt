/*
 * Declares a javax.inject qualifier, kept only in source, that marks one of several same-typed
 * bindings.
 */
package com.telnezo.jp.di.data.qualifiers

import javax.inject.Qualifier

@Retention(AnnotationRetention.SOURCE)
@Qualifier
annotation class MyTeacherInterceptor
