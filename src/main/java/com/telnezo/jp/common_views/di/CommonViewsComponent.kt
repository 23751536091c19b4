/*
 * Dagger graph scoped with CommonViewsScope that exposes a FontsManager and a
 * BottomMenuController, which AutoBindingComponent reads as its dependency.
 */
package com.telnezo.jp.common_views.di

import com.telnezo.jp.common_views.BottomMenuController
import com.telnezo.jp.common_views.fonts.FontsManager
import dagger.Component

@CommonViewsScope
@Component(modules = [CommonViewsModule::class, BindingModule::class])
interface CommonViewsComponent {
    val fontsManager: FontsManager
    val bottomMenuController: BottomMenuController

}
