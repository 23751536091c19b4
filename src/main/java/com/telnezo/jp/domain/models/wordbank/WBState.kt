package com.telnezo.jp.domain.models.wordbank

import com.google.gson.annotations.SerializedName

/**
 * The word bank: its labels and words, and which scripts its words carry. Every change is told
 * to the subscribers.
 */
class WBState {
    @SerializedName("labels") var labels: ArrayList<WBLabel> = ArrayList()
        private set
    @SerializedName("words") var words: ArrayList<WBWord> = ArrayList()
        private set
    @SerializedName("has_kana") var hasKana: Boolean = false
    @SerializedName("has_simplified") var hasSimplified: Boolean = false
    @SerializedName("has_romanization") var hasRomanization: Boolean = false
    @SerializedName("has_gender") var hasGender: Boolean = false
    @SerializedName("has_vowelled") var hasVowelled: Boolean = false

    @Transient var subscribers: ArrayList<WBStateSubscriber> = ArrayList()

    interface WBStateSubscriber {
        fun onDataChanged()
    }

    val isEmpty: Boolean
        get() = words.isEmpty() && labels.isEmpty()

    val wordsWithoutLabel: ArrayList<WBWord>
        get() = ArrayList(words.filter { it.labelsCount == 0 })

    fun subscribeOnChanges(subscriber: WBStateSubscriber) {
        if (!subscribers.contains(subscriber)) subscribers.add(subscriber)
    }

    private fun notifySubscribers() = subscribers.toList().forEach { it.onDataChanged() }

    /** Takes the labels, words and flags of the state the server sent. */
    fun setNewData(state: WBState) {
        labels = ArrayList(state.labels)
        words = ArrayList(state.words)
        hasKana = state.hasKana
        hasSimplified = state.hasSimplified
        hasRomanization = state.hasRomanization
        hasGender = state.hasGender
        hasVowelled = state.hasVowelled
        notifySubscribers()
    }

    fun getLabelById(labelId: Int): WBLabel? = labels.firstOrNull { it.id == labelId }

    fun isLabelExists(name: String): Boolean = labels.any { it.name.equals(name, ignoreCase = true) }

    fun getWordsForLabel(labelId: Int): ArrayList<WBWord> = ArrayList(words.filter { it.hasLabelId(labelId) })

    fun getWordIDsForLabel(labelId: Int): List<Int> = getWordsForLabel(labelId).map { it.dictionaryId }

    /** Up to three labels, those of the most recently added words first. */
    fun get3LabelsWithLastAddedWords(): List<WBLabel> {
        val result = ArrayList<WBLabel>()
        for (word in words.asReversed()) {
            for (label in labels) {
                if (result.size == 3) return result
                if (word.hasLabelId(label.id) && !result.contains(label)) result.add(label)
            }
        }
        return result
    }

    /** Adds the label unless one with its id exists; labels are kept in name order. */
    fun addLabel(label: WBLabel) {
        if (getLabelById(label.id) != null) return
        labels.add(label)
        labels.sortWith { a, b -> a.name.compareTo(b.name, ignoreCase = true) }
        notifySubscribers()
    }

    fun updateLabel(labelId: Int, newTitle: String) {
        val label = getLabelById(labelId) ?: return
        label.name = newTitle
        labels.sortWith { a, b -> a.name.compareTo(b.name, ignoreCase = true) }
        notifySubscribers()
    }

    /** Removes the label and takes it off every word. */
    fun deleteLabel(labelId: Int) {
        val label = getLabelById(labelId) ?: return
        words.forEach { it.deleteLabelId(labelId) }
        labels.remove(label)
        notifySubscribers()
    }

    /** Adds the words not in the bank yet; with updateLabelCounts their labels count them. */
    fun addWords(newWords: List<WBWord>, updateLabelCounts: Boolean) {
        for (word in newWords) {
            if (words.any { it.dictionaryId == word.dictionaryId }) continue
            if (updateLabelCounts) {
                labels.filter { word.hasLabelId(it.id) }.forEach { it.numberOfWords++ }
            }
            words.add(word)
        }
        notifySubscribers()
    }

    fun labelWords(wordsToLabel: List<WBWord>, labelId: Int) =
        labelWordsByID(wordsToLabel.map { it.dictionaryId }, labelId)

    fun labelWordsByID(dictionaryIds: List<Int>, labelId: Int) {
        for (id in dictionaryIds) {
            val word = words.firstOrNull { it.dictionaryId == id } ?: continue
            if (word.addLabelId(labelId)) getLabelById(labelId)?.let { it.numberOfWords++ }
        }
        notifySubscribers()
    }

    fun unlabelWord(dictionaryId: Int, labelId: Int) {
        val word = words.firstOrNull { it.dictionaryId == dictionaryId } ?: return
        if (word.deleteLabelId(labelId)) getLabelById(labelId)?.let { it.numberOfWords-- }
        notifySubscribers()
    }

    /** Removes the words; the labels they were filed under count them no more. */
    fun deleteWords(dictionaryIds: List<Int>) {
        val removed = words.filter { dictionaryIds.contains(it.dictionaryId) }
        for (word in removed) {
            labels.filter { word.hasLabelId(it.id) }.forEach { it.numberOfWords-- }
            words.remove(word)
        }
        notifySubscribers()
    }
}
