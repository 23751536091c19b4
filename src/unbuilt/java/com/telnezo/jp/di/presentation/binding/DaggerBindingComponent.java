/*
 * Dagger component that supplies a FontBindingAdapter built from the FontsManager of a parent
 * ApplicationComponent. Builder collects the parent and an optional BindingModule, build() creates
 * the component, and initialize wires the provider chain once, so getFontBindingAdapter returns
 * the same adapter for the life of the component.
 */
package com.telnezo.jp.di.presentation.binding;

import com.telnezo.jp.di.ApplicationComponent;
import com.telnezo.jp.domain.services.fonts.FontsManager;
import com.telnezo.jp.presentation.binders.font.FontBindingAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBindingComponent implements BindingComponent {
  private Provider<FontBindingAdapter> bindingAdapterProvider;

  private com_telnezo_jp_di_ApplicationComponent_getFontsManager fontsManagerProvider;

  private DaggerBindingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The fonts provider is created first because the adapter factory takes it as input; DoubleCheck
   * wraps that factory so the adapter is built lazily on the first request and reused afterwards.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.fontsManagerProvider = new com_telnezo_jp_di_ApplicationComponent_getFontsManager(builder.applicationComponent);
    this.bindingAdapterProvider = DoubleCheck.provider(
        new BindingModule_ProvideArticlesDatabaseFactory(builder.bindingModule, fontsManagerProvider));
  }

  @Override
  public FontBindingAdapter getFontBindingAdapter() {
    return bindingAdapterProvider.get();
  }

  public static final class Builder {
    private BindingModule bindingModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * A missing BindingModule is replaced with a default one, but a missing ApplicationComponent
     * fails here with IllegalStateException rather than on first use.
     */
    public BindingComponent build() {
      if (bindingModule == null) {
        this.bindingModule = new BindingModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindingComponent(this);
    }

    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts the parent component's getFontsManager method to a Provider, calling it on every get()
   * and rejecting a null result with NullPointerException.
   */
  private static class com_telnezo_jp_di_ApplicationComponent_getFontsManager implements Provider<FontsManager> {
    private final ApplicationComponent applicationComponent;

    com_telnezo_jp_di_ApplicationComponent_getFontsManager(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FontsManager get() {
      return Preconditions.checkNotNull(applicationComponent.getFontsManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
