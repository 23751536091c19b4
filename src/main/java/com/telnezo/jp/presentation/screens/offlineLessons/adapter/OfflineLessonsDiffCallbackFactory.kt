/*
 * Lets generic list code build the diff callback for offline paths without knowing the element
 * type.
 */
package com.telnezo.jp.presentation.screens.offlineLessons.adapter

import androidx.recyclerview.widget.DiffUtil
import com.telnezo.jp.core.presentation.views.diff.DiffCallbackFactory
import com.telnezo.jp.domain.models.library.path.OfflinePath

class OfflineLessonsDiffCallbackFactory : DiffCallbackFactory<Any?> {
    /**
     * The casts are unchecked. A list with non-OfflinePath items fails only later, when the diff
     * reads an element.
     */
    override fun build(oldData: List<Any?>, newData: List<Any?>): DiffUtil.Callback = OfflineDiffCallback(oldData as List<OfflinePath>, newData as List<OfflinePath>)
}
