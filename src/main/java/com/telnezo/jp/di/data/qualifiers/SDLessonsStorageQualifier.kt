/*
 * Declares a source-retained qualifier that Dagger uses to select among same-typed bindings.
 */
package com.telnezo.jp.di.data.qualifiers

import javax.inject.Qualifier

@Retention(AnnotationRetention.SOURCE)
@Qualifier
annotation class SDLessonsStorageQualifier
