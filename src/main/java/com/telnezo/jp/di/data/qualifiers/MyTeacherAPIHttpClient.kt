/*
 * Declares a javax.inject qualifier, retained only in source, for distinguishing same-typed Dagger
 * bindings.
 */
package com.telnezo.jp.di.data.qualifiers

import javax.inject.Qualifier

@Retention(AnnotationRetention.SOURCE)
@Qualifier
annotation class MyTeacherAPIHttpClient
