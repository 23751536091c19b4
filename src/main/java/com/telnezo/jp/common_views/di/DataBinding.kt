package com.telnezo.jp.common_views.di

import javax.inject.Scope

/**
 * Custom Scope to determine all DataBindings
 */
@Scope
@Retention(AnnotationRetention.SOURCE)
annotation class DataBinding
