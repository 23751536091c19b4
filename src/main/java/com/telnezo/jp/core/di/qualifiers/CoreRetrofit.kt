/*
 * Qualifier that separates its annotated binding from unqualified bindings of that type.
 */
package com.telnezo.jp.core.di.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.SOURCE)
annotation class CoreRetrofit
