/*
 * Scope annotation that ties bindings to one offline lessons presentation component.
 */
package com.telnezo.jp.presentation.screens.offlineLessons.component

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.SOURCE)
annotation class OfflineLessonsPresentationScope
