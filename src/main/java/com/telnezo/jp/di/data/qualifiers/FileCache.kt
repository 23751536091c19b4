/*
 * Dagger qualifier that separates one binding from others of its type.
 */
package com.telnezo.jp.di.data.qualifiers

import javax.inject.Qualifier

/**
 * SOURCE retention keeps this marker in source only, not in class files.
 */
@Qualifier
@Retention(AnnotationRetention.SOURCE)
annotation class FileCache
