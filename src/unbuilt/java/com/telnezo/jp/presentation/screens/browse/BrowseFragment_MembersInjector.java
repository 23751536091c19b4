/*
 * Members injector for BrowseFragment whose injectMembers does nothing, leaving every field of the
 * fragment untouched.
 */
package com.telnezo.jp.presentation.screens.browse;

import dagger.MembersInjector;

public final class BrowseFragment_MembersInjector implements MembersInjector<BrowseFragment> {

  @Override
  public void injectMembers(BrowseFragment instance) {
  }
}
