/*
 * Dagger factory that supplies an ExpansionClickHandler by calling the module's
 * provideExpansionClickHandler on every get(), with no caching, and fails if the module returns
 * null. create and the constructor are interchangeable. The static provide method can be called
 * with a module directly, without a factory instance.
 */
package com.telnezo.jp.presentation.screens.lesson.di;

import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.ExpansionClickHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonPresentationModule_ProvideExpansionClickHandlerFactory implements Factory<ExpansionClickHandler> {

    private final LessonPresentationModule module;
    public LessonPresentationModule_ProvideExpansionClickHandlerFactory(LessonPresentationModule module)  {
        this.module = module;
    }

    public static LessonPresentationModule_ProvideExpansionClickHandlerFactory create(LessonPresentationModule lessonPresentationModule) {
        return new LessonPresentationModule_ProvideExpansionClickHandlerFactory(lessonPresentationModule);
    }


    public static ExpansionClickHandler provideExpansionClickHandler(LessonPresentationModule lessonPresentationModule) {
        ExpansionClickHandler expansionClickHandler = lessonPresentationModule.provideExpansionClickHandler();
        // checkNotNull throws NullPointerException with this message when the module returns null,
        // so callers never receive null.
        Preconditions.checkNotNull(expansionClickHandler, "Cannot return null from a non-@Nullable @Provides method");
        return expansionClickHandler;
    }

    @Override
    public ExpansionClickHandler get() {

        // Each call asks the module again, so whether instances are shared depends only on the
        // module method.
        return provideExpansionClickHandler(module);
    }


}
