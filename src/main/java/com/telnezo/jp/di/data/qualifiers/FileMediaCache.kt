/*
 * Dagger qualifier that picks one binding among several of one type.
 */
package com.telnezo.jp.di.data.qualifiers

import javax.inject.Qualifier

/**
 * SOURCE retention keeps this marker in source only, not in class files.
 */
@Qualifier
@Retention(AnnotationRetention.SOURCE)
annotation class FileMediaCache
