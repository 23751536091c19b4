/*
 * Dagger factory that builds a fresh EntityToMyPathwayMapper on each get() call; since the object
 * comes straight from new, the null check in get() always passes it through.
 */
package com.telnezo.jp.di.myPathways;

import com.telnezo.jp.data.repository.myPathways.EntityToMyPathwayMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyPathwaysModule_ProvideFromEntitityMapperFactory
    implements Factory {
  private final MyPathwaysModule module;

  public MyPathwaysModule_ProvideFromEntitityMapperFactory(MyPathwaysModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return Preconditions.checkNotNull(
        new EntityToMyPathwayMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
