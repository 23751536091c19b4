/*
 * Dagger qualifier distinguishing one binding from others of the same type.
 */
package com.telnezo.jp.core.di.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.SOURCE)
annotation class FileCache
