/*
 * Builds a DiffUtil callback that compares an old list of items with a new one.
 */
package com.telnezo.jp.core.presentation.views.diff

import androidx.recyclerview.widget.DiffUtil

interface DiffCallbackFactory<M> {

    fun build(oldData: List<M>, newData: List<M>): DiffUtil.Callback

}
