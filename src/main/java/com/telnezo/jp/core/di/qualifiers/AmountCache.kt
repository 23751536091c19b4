/*
 * Qualifier for the Long byte limit given to the OkHttp cache.
 */
package com.telnezo.jp.core.di.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.SOURCE)
annotation class AmountCache {}
