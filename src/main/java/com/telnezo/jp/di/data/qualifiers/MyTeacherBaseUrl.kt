/*
 * Declares a source-retained qualifier so that Dagger can pick between bindings sharing a type.
 */
package com.telnezo.jp.di.data.qualifiers

import javax.inject.Qualifier

@Retention(AnnotationRetention.SOURCE)
@Qualifier
annotation class MyTeacherBaseUrl
