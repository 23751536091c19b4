/*
 * Dagger qualifier that tells apart injected bindings sharing one type.
 */
package com.telnezo.jp.di.data.qualifiers

import javax.inject.Qualifier

/**
 * SOURCE retention keeps this marker in source only, not in class files.
 */
@Qualifier
@Retention(AnnotationRetention.SOURCE)
annotation class AmountCache
