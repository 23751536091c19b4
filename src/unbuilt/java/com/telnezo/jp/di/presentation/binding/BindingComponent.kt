/*
 * Dagger component interface that also extends Android's DataBindingComponent.
 */
package com.telnezo.jp.di.presentation.binding

import android.databinding.DataBindingComponent
import dagger.Component

@Component
interface BindingComponent : DataBindingComponent
