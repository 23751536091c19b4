/*
 * Obtains a BottomMenuController from CommonViewsModule.provideBottomMenuController each time
 * get() is called. The static method does the module call and rejects a null result, and get()
 * simply forwards to it.
 */
package com.telnezo.jp.common_views.di;

import com.telnezo.jp.common_views.BottomMenuController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CommonViewsModule_ProvideBottomMenuControllerFactory implements Factory<BottomMenuController> {
  private final CommonViewsModule module;

  public CommonViewsModule_ProvideBottomMenuControllerFactory(CommonViewsModule module) {
    this.module = module;
  }

  @Override
  public BottomMenuController get() {
    return provideBottomMenuController(module);
  }

  public static CommonViewsModule_ProvideBottomMenuControllerFactory create(
      CommonViewsModule module) {
    return new CommonViewsModule_ProvideBottomMenuControllerFactory(module);
  }

  public static BottomMenuController provideBottomMenuController(CommonViewsModule instance) {
    BottomMenuController controller = instance.provideBottomMenuController();
    // Throws NullPointerException if the module returned null, so a caller of get() never receives
    // a null controller.
    Preconditions.checkNotNullFromProvides(controller);
    return controller;
  }
}
