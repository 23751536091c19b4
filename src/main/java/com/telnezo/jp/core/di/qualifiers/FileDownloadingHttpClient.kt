/*
 * Qualifier; injection sites annotated with it receive only the identically qualified binding.
 */
package com.telnezo.jp.core.di.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.SOURCE)
annotation class FileDownloadingHttpClient
