/*
 * Base Application that publishes itself as a static instance in onCreate and builds the Dagger
 * CoreComponent lazily on first access. refreshDependencies drops the cached component and
 * rebuilds it at once.
 */
package com.telnezo.jp.core

import android.app.Application
import com.telnezo.jp.common_views.CommonViewsModuleHolder
import com.telnezo.jp.core.di.CoreComponent
import com.telnezo.jp.core.di.CoreModule
import com.telnezo.jp.core.di.DaggerCoreComponent

abstract class CoreApplication: Application() {

  private var component: CoreComponent? = null

  val coreComponent: CoreComponent
    get() {
      if (component == null) {
        component = DaggerCoreComponent.builder()
          .coreModule(CoreModule(this))
          .commonViewsComponent(CommonViewsModuleHolder.component)
          .build()
      }
      return component!!
    }

  override fun onCreate() {
    super.onCreate()
    // instance is lateinit, so reading it before onCreate throws.
    instance = this
  }

  open fun refreshDependencies() {
    component = null
    // Reading the property rebuilds the component immediately rather than on the next use.
    coreComponent
  }

  companion object {
    /**
     * Java callers see this getter as instanceOrThrow.
     */
    @get:JvmName("instanceOrThrow")
    lateinit var instance: CoreApplication
      private set

    /**
     * The same application as [instance], for the callers that ask for it as getInstance().
     */
    @JvmStatic
    fun getInstance(): CoreApplication = instance
  }
}
