/*
 * Dagger qualifier annotation; SOURCE retention drops it after compilation.
 */
package com.telnezo.jp.di.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(value = AnnotationRetention.SOURCE)
annotation class VersionName
