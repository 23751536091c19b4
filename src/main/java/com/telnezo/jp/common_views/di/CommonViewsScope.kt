/*
 * Scope marking bindings kept for one CommonViewsComponent instance.
 */
package com.telnezo.jp.common_views.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.SOURCE)
annotation class CommonViewsScope()
