/*
 * Dagger module that currently contributes no bindings to the graph.
 */
package com.telnezo.jp.di

import dagger.Module

@Module
class UtilsModule () {
}
