/*
 * A scope annotation that ties bindings to one AutoplayPresentationComponent.
 */
package com.telnezo.jp.presentation.screens.autoplay

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.SOURCE)
annotation class AutoplayPresentationScope
