/*
 * Dagger qualifier: bindings and injection points match only when both carry it.
 */
package com.telnezo.jp.core.di.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.SOURCE)
annotation class CoreHttpClient
