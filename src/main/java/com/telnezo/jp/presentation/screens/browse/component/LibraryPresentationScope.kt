/*
 * Declares a javax.inject scope annotation that is kept only in source.
 */
package com.telnezo.jp.presentation.screens.browse.component

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.SOURCE)
annotation class LibraryPresentationScope
