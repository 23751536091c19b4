/*
 * Declares a source-retained qualifier that lets Dagger tell apart two bindings of one type.
 */
package com.telnezo.jp.di.data.qualifiers

import javax.inject.Qualifier

@Retention(AnnotationRetention.SOURCE)
@Qualifier
annotation class InnovativeRetrofit
