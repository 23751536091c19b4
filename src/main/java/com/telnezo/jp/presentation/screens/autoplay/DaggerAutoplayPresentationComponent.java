/*
 * Dagger component that assembles an AutoplayPresentationComponent from an ApplicationComponent
 * and an optional AutoplayPresentationModule. Callers go through builder(), set the parts, then
 * call build(), in that order. The resulting implementation sets up its factory provider once in
 * the constructor, and getAutoplayViewModelFactory reads from that provider on each call.
 */
package com.telnezo.jp.presentation.screens.autoplay;

import com.telnezo.jp.di.ApplicationComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerAutoplayPresentationComponent {
  private DaggerAutoplayPresentationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private AutoplayPresentationModule autoplayPresentationModule;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // getClass() throws NullPointerException on a null argument, so a null is rejected at this
      // call instead of later in build.
      applicationComponent.getClass();
      this.applicationComponent = applicationComponent;
      return this;
    }

    public Builder autoplayPresentationModule(
        AutoplayPresentationModule autoplayPresentationModule) {
      autoplayPresentationModule.getClass();
      this.autoplayPresentationModule = autoplayPresentationModule;
      return this;
    }

    public AutoplayPresentationComponent build() {
      // The module is optional: when the setter was never called, a default-constructed
      // AutoplayPresentationModule is used.
      if (autoplayPresentationModule == null) {
        this.autoplayPresentationModule = new AutoplayPresentationModule();
      }
      // The application component is mandatory; checkBuilderRequirement throws
      // IllegalStateException when applicationComponent(...) was never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new AutoplayPresentationComponentImpl(autoplayPresentationModule, applicationComponent);
    }
  }

  public static final class AutoplayPresentationComponentImpl implements AutoplayPresentationComponent {
    private final AutoplayPresentationComponentImpl autoplayPresentationComponentImpl = this;

    private Provider<AutoplayViewModelFactory> provideAutoplayModulaFactoryProvider;

    private AutoplayPresentationComponentImpl(
        AutoplayPresentationModule autoplayPresentationModuleParam,
        ApplicationComponent applicationComponentParam) {

      initialize(autoplayPresentationModuleParam, applicationComponentParam);
    }

    private void initialize(final AutoplayPresentationModule autoplayPresentationModuleParam,
        final ApplicationComponent applicationComponentParam) {
      // DoubleCheck caches the first result, so the module's provide method runs at most once per
      // component and every later get returns that same factory instance.
      this.provideAutoplayModulaFactoryProvider = DoubleCheck.provider(AutoplayPresentationModule_ProvideAutoplayModulaFactoryFactory.create(autoplayPresentationModuleParam));
    }

    @Override
    public AutoplayViewModelFactory getAutoplayViewModelFactory() {
      return provideAutoplayModulaFactoryProvider.get();
    }
  }
}
