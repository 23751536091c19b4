/*
 * Marks bindings that live as long as one pathway presentation component.
 */
package com.telnezo.jp.presentation.screens.pathway.component

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.SOURCE)
annotation class PathwayPresentationScope
