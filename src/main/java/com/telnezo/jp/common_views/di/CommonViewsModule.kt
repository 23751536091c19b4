/*
 * Supplies the objects behind CommonViewsComponent, using a Context given when the module is
 * built. Both providers carry CommonViewsScope, so each component instance creates them once and
 * then reuses them.
 */
package com.telnezo.jp.common_views.di

import android.content.Context
import com.telnezo.jp.common_views.BottomMenuController
import com.telnezo.jp.common_views.fonts.FontsManager
import com.telnezo.jp.common_views.fonts.FontsManagerImpl
import dagger.Module
import dagger.Provides

@Module
class CommonViewsModule(val context: Context) {

    @Provides
    @CommonViewsScope
    fun provideBottomMenuController(): BottomMenuController {
        return BottomMenuController()
    }

    @Provides
    @CommonViewsScope
    fun provideFontsManager(): FontsManager {
        return FontsManagerImpl(context)
    }
}
