/*
 * An empty Dagger module class; it declares no methods of its own.
 */
package com.telnezo.jp.di.presentation.binding

import dagger.Module

@Module
class BindingModule
