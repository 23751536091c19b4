/*
 * Empty Dagger module type that the preferences factories receive as module.
 */
package com.telnezo.jp.di.data

import dagger.Module

@Module
class PreferencesModule {

}
