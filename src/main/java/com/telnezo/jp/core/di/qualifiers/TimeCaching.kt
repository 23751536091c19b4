/*
 * Qualifier for the Int value 480 (8 * 60) from CacheModule.
 */
package com.telnezo.jp.core.di.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.SOURCE)
annotation class TimeCaching
