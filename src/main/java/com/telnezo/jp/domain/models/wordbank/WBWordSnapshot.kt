package com.telnezo.jp.domain.models.wordbank

data class WBWordSnapshot(
    val origin: WBWord,
    val dictionaryId: Int = -1,
    /** 단어 텍스트 */
    val vocab: String = "",
    /** 단어 뿌리 */
    val root: String = "",
    /** 단어 독음 */
    val pronunciation: String = "",
    /** 번체자 */
    val traditional: String = "",
    /** 단어 품사 */
    val wordClass: String = "",
    /** 단어 성별 */
    val gender: String = "",
    /** 단어 오디오 소스 */
    val audioUrl: String = "",
    /** 단어 발음 */
    val romanization: String = "",
    /** 단어 번역 */
    val english: String = "",
    /** 단어 모음 */
    val vowelled: String = "",
    val samples: ArrayList<ArrayList<WBWordSample>> = arrayListOf(),
    /** 라벨 ID 목록 */
    private val labelIds: List<Int> = emptyList()
){
    val labelsCount get() = labelIds.size

    fun hasLabelId(labelId: Int): Boolean = labelIds.any { it == labelId }

    /**
     * False when the word has no labels or when ids is empty.
     */
    fun hasLabelIds(ids: List<Int>): Boolean = labelIds.any { ids.contains(it) }

    /**
     * True for a word with no labels at all, since every element of an empty list matches.
     */
    fun hasOnlyLabelsFromList(ids: List<Int>): Boolean = labelIds.all { ids.contains(it) }

}
