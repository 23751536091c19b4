/*
 * Declares an empty generic interface over a model type M, with no members.
 */
package com.telnezo.jp.presentation.views.adapter.diff

interface DiffCallbackFactory<M>
