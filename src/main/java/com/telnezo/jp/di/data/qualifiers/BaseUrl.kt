/*
 * Dagger qualifier marking which binding of a shared type to inject.
 */
package com.telnezo.jp.di.data.qualifiers

import javax.inject.Qualifier

/**
 * SOURCE retention keeps this marker in source only, not in class files.
 */
@Qualifier
@Retention(AnnotationRetention.SOURCE)
annotation class BaseUrl
