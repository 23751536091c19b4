/*
 * Declares a source-retained javax.inject qualifier that separates two Dagger bindings of the same
 * type.
 */
package com.telnezo.jp.di.data.qualifiers

import javax.inject.Qualifier

@Retention(AnnotationRetention.SOURCE)
@Qualifier
annotation class DeviceLessonsManagerQualifier
