/*
 * Declares a javax.inject qualifier, retained only in source, to distinguish bindings of one type.
 */
package com.telnezo.jp.di.data.qualifiers

import javax.inject.Qualifier

@Retention(AnnotationRetention.SOURCE)
@Qualifier
annotation class SDLessonsManagerQualifier
