/*
 * Holds the user's chosen lesson levels and media types as lower-cased sets and decides whether
 * library items or stored lessons pass them. The toggle methods change those sets, and every check
 * reads them live, so a toggle affects the next isSatisfy call. Level and media are judged
 * separately, and both must pass. A few extra level and media names always count as selected when
 * queried directly, but they never add to count().
 */
package com.telnezo.jp.presentation.screens.browse.search.filter

import com.telnezo.jp.data.database.dao.allLesson.AllLessonEntity
import com.telnezo.jp.domain.models.library.LibraryItem
import java.util.Locale

class LibraryFilters(
    levels: List<String> = initialLevelFilters,
    media: List<String> = initialMediaFilters,
) {
    companion object {
        private val initialLevelFilters = listOf<String>()
        private val initialMediaFilters = listOf<String>()
        private val additionalLevelFilters = listOf("Bonus")
        private val additionalMediaFilters = listOf("Document", "Book")
    }

    /**
     * Lower-casing before building the set removes case duplicates: ["Beginner", "beginner"]
     * becomes one entry, so count() reports 1.
     */
    private val mLevels = levels.map { it.toLowerCase() }.toHashSet()
    private val mMedia = media.map { it.toLowerCase() }.toHashSet()

    /**
     * Rebuilt on every read and always contains "bonus", so isLevelSelected("Bonus") is true even
     * when nothing is chosen.
     */
    private val levelFilters: HashSet<String>
        get() = (mLevels union additionalLevelFilters)
            .map { it.toLowerCase() }.toHashSet()

    private val mediaFilters: HashSet<String>
        get() = (mMedia union additionalMediaFilters)
            .map { it.toLowerCase() }.toHashSet()

    /**
     * True when neither audio nor video is chosen, which includes an empty mMedia.
     */
    private val isAudioAndVideoFiltersDisabled: Boolean
        get() = mMedia.contains("Audio".lowercase(Locale.ROOT)).not() &&
            mMedia.contains("Video".lowercase(Locale.ROOT)).not()

    private val isAudioAndVideoFiltersEnabled: Boolean
        get() = mMedia.contains("Audio".lowercase(Locale.ROOT)) &&
            mMedia.contains("Video".lowercase(Locale.ROOT))

    fun clear() {
        mMedia.clear()
        mLevels.clear()
    }

    /**
     * Counts only the user's choices and never the built-in extra filters.
     */
    fun count(): Int {
        return mLevels.size + mMedia.size
    }

    fun isLevelSelected(level: String): Boolean {
        return levelFilters.contains(level.toLowerCase())
    }

    fun isMediaSelected(type: String): Boolean {
        return mediaFilters.contains(type.toLowerCase())
    }

    fun isSatisfy(item: LibraryItem): Boolean = isSatisfyMedia(item.type) && isSatisfyLevel(item.level)

    /**
     * An empty level set means no level restriction, so every level passes.
     */
    fun isSatisfyLevel(level: String): Boolean = isLevelSelected(level) || mLevels.isEmpty()

    // With both or neither of audio and video selected, every media type passes.
    fun isSatisfyMedia(type: String): Boolean {
        return if (isAudioAndVideoFiltersDisabled || isAudioAndVideoFiltersEnabled) {
            isMediaSelected(type) || isAudioAndVideoFiltersDisabled || isAudioAndVideoFiltersEnabled
        } else {
            // Here exactly one of audio or video is chosen, and only types literally in mMedia
            // pass. With {"audio", "book"}, a "Book" item passes but a "Document" item does not,
            // because the extra media filters are not consulted in this branch.
            mMedia.contains(type.toLowerCase())
        }
    }

    fun levelFilter(level: String, isAdd: Boolean) {
        if (isAdd) mLevels.add(level.toLowerCase())
        else mLevels.remove(level.toLowerCase())
    }

    fun mediaFilter(type: String, isAdd: Boolean) {
        if (isAdd) mMedia.add(type.toLowerCase())
        else mMedia.remove(type.toLowerCase())
    }

    /**
     * A null layoutType is checked as an empty type name.
     */
    fun isSatisfy(item: AllLessonEntity): Boolean =
        isSatisfyMedia(item.layoutType ?: "") && isSatisfyLevel(item.level)
}

// Lower-cases using the device's default locale.
private fun String.toLowerCase(): String = lowercase(Locale.getDefault())
