/*
 * Supplies an Android Context obtained from a MyAssignmentsPresentationModule instance. get()
 * calls the module on every invocation and caches nothing. Both get() and the static
 * provideContext go through the same null check, so a caller never receives a null Context.
 */
package com.telnezo.jp.presentation.screens.my_assignments.component;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyAssignmentsPresentationModule_ProvideContextFactory implements Factory<Context> {
    private final MyAssignmentsPresentationModule module;

    public MyAssignmentsPresentationModule_ProvideContextFactory(MyAssignmentsPresentationModule module2) {
        this.module = module2;
    }

    @Override
    public Context get() {
        return provideContext(this.module);
    }

    public static MyAssignmentsPresentationModule_ProvideContextFactory create(MyAssignmentsPresentationModule module2) {
        return new MyAssignmentsPresentationModule_ProvideContextFactory(module2);
    }

    public static Context provideContext(MyAssignmentsPresentationModule instance) {
        Context context = instance.provideContext();
        // checkNotNullFromProvides throws NullPointerException when the module's provideContext
        // returns null.
        Preconditions.checkNotNullFromProvides(context);
        return context;
    }
}
