/*
 * Declares a qualifier annotation, retained only in source, for telling apart same-typed Dagger
 * bindings.
 */
package com.telnezo.jp.di.data.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.SOURCE)
annotation class APIHttpClient
