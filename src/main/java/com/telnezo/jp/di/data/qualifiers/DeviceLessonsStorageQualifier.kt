/*
 * Declares a javax.inject qualifier, kept only in source, for choosing among same-typed injected
 * bindings.
 */
package com.telnezo.jp.di.data.qualifiers

import javax.inject.Qualifier

@Retention(AnnotationRetention.SOURCE)
@Qualifier
annotation class DeviceLessonsStorageQualifier
