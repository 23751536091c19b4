/*
 * Tells DiffUtil how two QuestionWrapper lists differ: rows match by question id, and a matched
 * row counts as changed only when its answer differs.
 */
package com.telnezo.jp.assignments.screens.questions.testing

import androidx.recyclerview.widget.DiffUtil
import com.telnezo.jp.assignments.domain.models.QuestionWrapper

class QuestionDiffCallback(
    private val oldList: List<QuestionWrapper>,
    private val newList: List<QuestionWrapper>,
    private val lastPosition: Int,
    private val currentPosition: Int,
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    /**
     * Rows with the same question id are the same item even if their answers differ; DiffUtil then
     * asks areContentsTheSame.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].question.id == newList[newItemPosition].question.id

    /**
     * Changes to any other field of the wrapper are not reported, so a row whose answer is equal
     * keeps its old binding.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Only the answers are compared
        return oldList[oldItemPosition].answer == newList[newItemPosition].answer
    }
}
