/*
 * Builds a PathwayAdapter from a module plus two providers, one for the list data and one for the
 * Account. get() resolves both providers on every call and passes the values to the static
 * providePathwayAdapter, which forwards them to the module and throws NullPointerException if it
 * returns null. Since no result is kept here, each get() produces whatever the module returns for
 * that call.
 */
package com.telnezo.jp.presentation.screens.pathway.component;

import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.presentation.views.list.AdapterDataList;
import com.telnezo.jp.presentation.screens.pathway.PathwayAdapter;
import com.telnezo.jp.presentation.screens.pathway.PathwayListItem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PathwayPresentationModule_ProvidePathwayAdapterFactory implements Factory<PathwayAdapter> {
    private final PathwayPresentationModule module;
    private final Provider<AdapterDataList<PathwayListItem>> dataListProvider;
    private final Provider<Account> accountProvider;

       /**
        * The first provider supplies the list data and the second supplies the account; create
        * passes them through in that same order.
        */
       public PathwayPresentationModule_ProvidePathwayAdapterFactory(PathwayPresentationModule pathwayPresentationModule
  , Provider<AdapterDataList<PathwayListItem>> provider, Provider<Account>  provider2) {
       this.module = pathwayPresentationModule;
       this.dataListProvider = provider;
       this.accountProvider = provider2;
   }

       public static PathwayPresentationModule_ProvidePathwayAdapterFactory create(PathwayPresentationModule pathwayPresentationModule
  , Provider<AdapterDataList<PathwayListItem>> provider, Provider<Account>  provider2) {
       return new PathwayPresentationModule_ProvidePathwayAdapterFactory(pathwayPresentationModule
  , provider, provider2);
  }

       public static PathwayAdapter providePathwayAdapter(
        PathwayPresentationModule pathwayPresentationModule
  , AdapterDataList<PathwayListItem> adapterDataList, Account  account) {
        // The module receives the list first and the account second, matching the order in the
        // module method's parameter list.
        PathwayAdapter providePathwayAdapter =
        pathwayPresentationModule.providePathwayAdapter(
            adapterDataList
            , account            );
       Preconditions.checkNotNullFromProvides(providePathwayAdapter
  );
       return providePathwayAdapter
  ;
  }

    @Override // javax.inject.Provider
    public PathwayAdapter get() {
       // Resolves the data list before the account, both freshly on each call; if either provider
       // throws, the module is never called.
       return providePathwayAdapter
  (this.module
  , this.dataListProvider.get()
                , this.accountProvider.get()
  );
  }
  }
