/*
 * Wraps PathwayPresentationModule.provideDataList as a Factory for the pathway list's
 * AdapterDataList. get() passes the stored module to the static provideDataList, which calls the
 * module and throws NullPointerException if the result is null. Because nothing is cached here,
 * whether repeated get() calls share one list depends entirely on what the module returns.
 */
package com.telnezo.jp.presentation.screens.pathway.component;

import com.telnezo.jp.core.presentation.views.list.AdapterDataList;
import com.telnezo.jp.presentation.screens.pathway.PathwayListItem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PathwayPresentationModule_ProvideDataListFactory implements Factory<AdapterDataList<PathwayListItem>> {
    private final PathwayPresentationModule module;

       public PathwayPresentationModule_ProvideDataListFactory(PathwayPresentationModule pathwayPresentationModule
   ) {
       this.module = pathwayPresentationModule;
   }

       public static PathwayPresentationModule_ProvideDataListFactory create(PathwayPresentationModule pathwayPresentationModule
  ) {
       return new PathwayPresentationModule_ProvideDataListFactory(pathwayPresentationModule
  );
  }

       /**
        * Can be called directly with any module; get() reaches the same check through this method.
        */
       public static AdapterDataList<PathwayListItem> provideDataList(
        PathwayPresentationModule pathwayPresentationModule
  ) {
        AdapterDataList<PathwayListItem> provideDataList =
        pathwayPresentationModule.provideDataList();
       // Throws NullPointerException if the module returns null, so callers never receive a null
       // list.
       Preconditions.checkNotNullFromProvides(provideDataList
  );
       return provideDataList
  ;
  }

    @Override // javax.inject.Provider
    public AdapterDataList<PathwayListItem> get() {
       return provideDataList
  (this.module
  );
  }
  }
