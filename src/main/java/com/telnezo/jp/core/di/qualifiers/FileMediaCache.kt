/*
 * Dagger qualifier that keeps its binding apart from same-typed ones.
 */
package com.telnezo.jp.core.di.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.SOURCE)
annotation class FileMediaCache
