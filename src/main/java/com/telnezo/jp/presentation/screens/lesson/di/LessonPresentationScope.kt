/*
 * Dagger scope annotation for the lesson presentation component, kept only at source level.
 */
package com.telnezo.jp.presentation.screens.lesson.di

import kotlin.annotation.Retention

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.SOURCE)
annotation class LessonPresentationScope
