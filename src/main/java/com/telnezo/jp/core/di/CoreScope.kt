/*
 * Dagger scope: each binding annotated with it exists once per CoreComponent.
 */
package com.telnezo.jp.core.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.SOURCE)
internal annotation class CoreScope
