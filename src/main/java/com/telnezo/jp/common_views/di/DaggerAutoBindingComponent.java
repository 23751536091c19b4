/*
 * Assembles an AutoBindingComponent that hands out a font binding adapter, a span text binding
 * adapter and a theme visibility adapter. A Builder collects a BindingModule and a required
 * CommonViewsComponent, and build() fills in a default module and checks the component before
 * creating the implementation. The implementation wraps each adapter factory in a DoubleCheck
 * provider, so each adapter is built once per component instance. The two font-dependent adapters
 * receive their FontsManager from the parent CommonViewsComponent through GetFontsManagerProvider.
 */
package com.telnezo.jp.common_views.di;

import com.telnezo.jp.common_views.binders.SpanTextBindingAdapter;
import com.telnezo.jp.common_views.binders.VisibleIfThemeIsAdapter;
import com.telnezo.jp.common_views.binders.font.FontBindingAdapter;
import com.telnezo.jp.common_views.fonts.FontsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerAutoBindingComponent {
  private DaggerAutoBindingComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BindingModule bindingModule;

    private CommonViewsComponent commonViewsComponent;

    private Builder() {
    }

    public Builder bindingModule(BindingModule bindingModule) {
      // null check
      bindingModule.getClass();
      // Setting the module twice keeps the last one. A null argument throws NullPointerException
      // from getClass() before the field changes.
      this.bindingModule = bindingModule;
      return this;
    }

    public Builder commonViewsComponent(CommonViewsComponent commonViewsComponent) {
      // null check
      commonViewsComponent.getClass();
      // Only a non-null component can reach this field, but build() still checks it because this
      // setter may never have been called.
      this.commonViewsComponent = commonViewsComponent;
      return this;
    }

    /**
     * bindingModule is optional and falls back to a new BindingModule. commonViewsComponent has no
     * fallback and is handed to Preconditions.checkBuilderRequirement with its class.
     */
    public AutoBindingComponent build() {
      if (bindingModule == null) {
        this.bindingModule = new BindingModule();
      }
      // Throws IllegalStateException naming CommonViewsComponent when commonViewsComponent() was
      // never called.
      Preconditions.checkBuilderRequirement(commonViewsComponent, CommonViewsComponent.class);
      return new AutoBindingComponentImpl(bindingModule, commonViewsComponent);
    }
  }

  public static final class AutoBindingComponentImpl implements AutoBindingComponent {
    private final AutoBindingComponentImpl autoBindingComponentImpl = this;

    /**
     * A plain provider with no DoubleCheck, so each fetch asks CommonViewsComponent again. The two
     * font-dependent factories share this one instance.
     */
    private Provider<FontsManager> getFontsManagerProvider;

    private Provider<FontBindingAdapter> provideAFontBindingAdapterProvider;

    private Provider<VisibleIfThemeIsAdapter> provideNightThemeOnlyVisibleAdapterProvider;

    private Provider<SpanTextBindingAdapter> provideSpanTextBindingAdapterProvider;

    private AutoBindingComponentImpl(BindingModule bindingModuleParam,
        CommonViewsComponent commonViewsComponentParam) {
      initialize(bindingModuleParam, commonViewsComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BindingModule bindingModuleParam,
        final CommonViewsComponent commonViewsComponentParam) {
      // Must run before the two factory lines that take getFontsManagerProvider, because they
      // capture the field's current value and would otherwise receive null.
      this.getFontsManagerProvider = new GetFontsManagerProvider(commonViewsComponentParam);
      // DoubleCheck caches the first adapter built, so every later getFontBindingAdapter() call
      // returns that same object and the FontsManager is fetched only for the first build.
      this.provideAFontBindingAdapterProvider = DoubleCheck.provider(BindingModule_ProvideAFontBindingAdapterFactory.create(bindingModuleParam, getFontsManagerProvider));
      this.provideNightThemeOnlyVisibleAdapterProvider = DoubleCheck.provider(BindingModule_ProvideNightThemeOnlyVisibleAdapterFactory.create(bindingModuleParam));
      this.provideSpanTextBindingAdapterProvider = DoubleCheck.provider(BindingModule_ProvideSpanTextBindingAdapterFactory.create(bindingModuleParam, getFontsManagerProvider));
    }

    @Override
    public FontBindingAdapter getFontBindingAdapter() {
      return provideAFontBindingAdapterProvider.get();
    }

    @Override
    public SpanTextBindingAdapter getSpanTextBindingAdapter() {
      return provideSpanTextBindingAdapterProvider.get();
    }

    @Override
    public VisibleIfThemeIsAdapter getVisibleIfThemeIsAdapter() {
      return provideNightThemeOnlyVisibleAdapterProvider.get();
    }

    /**
     * Adapts CommonViewsComponent.getFontsManager() to a Provider. A null from the parent
     * component throws NullPointerException through checkNotNullFromComponent.
     */
    public static final class GetFontsManagerProvider implements Provider<FontsManager> {
      private final CommonViewsComponent commonViewsComponent;

      public GetFontsManagerProvider(CommonViewsComponent commonViewsComponent) {
        this.commonViewsComponent = commonViewsComponent;
      }

      @Override
      public FontsManager get() {
        FontsManager result = commonViewsComponent.getFontsManager();
        Preconditions.checkNotNullFromComponent(result);
        return result;
      }
    }
  }
}
