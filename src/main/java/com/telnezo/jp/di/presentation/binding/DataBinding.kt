/*
 * Dagger scope annotation; SOURCE retention drops it after compilation.
 */
package com.telnezo.jp.di.presentation.binding

import javax.inject.Scope

@Scope
@Retention(value = AnnotationRetention.SOURCE)
annotation class DataBinding
