/*
 * Runs the DAOs of AppDatabase against an in-memory Room database, built anew for each test
 * instance and closed after each test. Most rows are keyed by account login and language as well
 * as their own id, and the tests check that these keys keep accounts and languages apart for
 * updates, clears and counts. Other tests check that a failed pair insert rolls back both lists,
 * that a row with the same key replaces the old one, that converted columns read back equal, and
 * that a path's lessons come back in order.
 */
package com.telnezo.jp.data.database

import android.database.sqlite.SQLiteConstraintException
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.telnezo.jp.data.database.dao.assignment.AssignmentShortInfoEntity
import com.telnezo.jp.data.database.dao.completed.CompletedLessonEntity
import com.telnezo.jp.data.database.dao.isNewestLessonsChecked.IsNewestLessonCheckedModel
import com.telnezo.jp.data.database.dao.lessonDetails.ExpansionItemEntity
import com.telnezo.jp.data.database.dao.lessonDetails.VideoFileEntity
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoEntity
import com.telnezo.jp.data.database.dao.level.RecommendedPathwayEntity
import com.telnezo.jp.data.database.dao.level.UserLevelEntity
import com.telnezo.jp.data.database.dao.library.LibraryEntity
import com.telnezo.jp.data.database.dao.wotd.WordOfTheDayEntity
import com.telnezo.jp.domain.models.WOTDWord
import com.telnezo.jp.domain.models.library.path.lesson.content.ExpansionSample
import com.telnezo.jp.domain.models.library.path.lesson.content.ExpansionTerm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseDaoTest {
    /**
     * allowMainThreadQueries lets the tests call the DAO methods directly on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /**
     * Only pathId, login and completed vary; the language is always "Japanese".
     */
    private fun library(pathId: Int, login: String, completed: Int = 0) =
        LibraryEntity(pathId, "t$pathId", "d", "Path", "Series", "Beginner", 5, 1, null, completed, 0, "Classic", login, "Japanese")

    @Test
    fun libraryRowsAreKeptPerAccountAndUpdatedOrClearedByKey() {
        val dao = db.getLibraryDao()
        dao.insertLessons(library(1, "ann"), library(2, "ann"), library(1, "bob"))
        // The update changes only the first account's path 1 to 3; the second account's path 1
        // keeps 0, and the same path under "Korean" is not found, so login and language are part
        // of the key.
        dao.updateLessons(library(1, "ann", completed = 3))
        assertEquals(3, dao.queryLibraryEntity("ann", "Japanese", 1)!!.completed)
        assertEquals(0, dao.queryLibraryEntity("bob", "Japanese", 1)!!.completed)
        assertNull(dao.queryLibraryEntity("ann", "Korean", 1))
        // The clear is scoped to one login and language, so the second account's path 1 survives.
        dao.clear("ann", "Japanese")
        assertEquals(emptyList<Int>(), dao.queryLibrary("ann", "Japanese").map { it.pathId })
        assertEquals(listOf(1), dao.queryLibrary("bob", "Japanese").map { it.pathId })
    }

    private fun level(level: String) = UserLevelEntity(1, "n", level, "y", "w", 0, "Japanese", "ann")
    private fun pathway(id: Int, level: String) =
        RecommendedPathwayEntity(id, level, "p", 1, 0, 10, "audio", "Series", 0, 1, 0, "u", "Japanese", "ann")

    @Test
    fun levelsPairWithTheirPathwayAndADuplicateRollsBackBothLists() {
        val dao = db.getLevelsDao()
        // Level "B" has no pathway, so the joined query returns only the "A" and pathway 7 pair.
        dao.insertLevelsAndPathways(listOf(level("A"), level("B")), listOf(pathway(7, "A")))
        assertEquals(listOf("A" to 7), dao.queryLevelsAndRecommendedPathways("Japanese", "ann").map { it.level.level to it.pathway.id })
        // Pathway id 7 already exists, so this insert is expected to throw
        // SQLiteConstraintException, which is ignored; level "C" then being absent shows the
        // levels were rolled back with the pathways.
        try {
            dao.insertLevelsAndPathways(listOf(level("C")), listOf(pathway(7, "C")))
        } catch (e: SQLiteConstraintException) {
        }
        assertNull(dao.queryLevel("Japanese", "ann", "C"))
        dao.clear("Japanese", "ann")
        assertTrue(dao.queryLevels("Japanese", "ann").isEmpty())
    }

    @Test
    fun newestCheckedCountsFollowMarkAllAsChecked() {
        val dao = db.getIsNewestLessonsCheckedDao()
        // Two rows for the first account and one for the second; counts are read once through
        // blockingFirst.
        dao.insertLessons(IsNewestLessonCheckedModel(1, 1, "ann", "Japanese"), IsNewestLessonCheckedModel(1, 2, "ann", "Japanese"),
            IsNewestLessonCheckedModel(1, 1, "bob", "Japanese"))
        assertEquals(2, dao.queryCountOfUncheckedLessons("ann", "Japanese").blockingFirst())
        // Marking is scoped to the account: the first account goes from 2 unchecked to 2 checked
        // while the second keeps its 1 unchecked row.
        dao.markAllAsChecked("ann", "Japanese")
        assertEquals(0, dao.queryCountOfUncheckedLessons("ann", "Japanese").blockingFirst())
        assertEquals(2, dao.queryCountOfCheckedLessons("ann", "Japanese").blockingFirst())
        assertEquals(1, dao.queryCountOfUncheckedLessons("bob", "Japanese").blockingFirst())
    }

    @Test
    fun wordOfTheDayIsReplacedPerLanguageAndDate() {
        val dao = db.getWordOfTheDayDao()
        // Same language and date as the row above, so this row replaces it and the read returns
        // the second word.
        dao.insertWord(WordOfTheDayEntity("Japanese", "2024-01-02", WOTDWord(vocab = "neko"), true, false, false, false, false))
        dao.insertWord(WordOfTheDayEntity("Japanese", "2024-01-02", WOTDWord(vocab = "inu", romanization = "inu"), false, true, false, false, false))
        val word = dao.selectWord("Japanese", "2024-01-02")!!
        assertEquals("inu" to "inu", word.word.vocab to word.word.romanization)
        assertTrue(word.hasRomanization)
        // The language is part of the key, so the same date under "Korean" finds nothing.
        assertNull(dao.selectWord("Korean", "2024-01-02"))
    }

    @Test
    fun lessonSectionsAndCompletionsReadBackThroughTheirConverters() {
        val details = db.getLessonsDetailsDao()
        val samples = listOf(ExpansionSample(text = "s", url = "u"))
        // The term, a null definition and the sample list go through the converters; the read must
        // equal what was written and keep the null.
        details.insertExpansion(ExpansionItemEntity(5, 2, "ann", "Japanese", ExpansionTerm("term", "t.mp3"), null, samples))
        val read = details.selectExpansion(5, 2, "ann", "Japanese").single()
        assertEquals(ExpansionTerm("term", "t.mp3") to samples, read.term to read.samples)
        assertNull(read.definition)

        val completed = db.getCompletedLessonsDao()
        // countOfCompleted counts one account's rows whose path list holds the id: path 2 gives
        // lesson 5 only, because the second account's lesson 7 is not counted, and path 12 gives
        // lessons 6 and 7.
        completed.insert(CompletedLessonEntity(5, listOf(2), "ann", "Japanese"), CompletedLessonEntity(6, listOf(12), "ann", "Japanese"),
            CompletedLessonEntity(7, listOf(12), "ann", "Japanese"), CompletedLessonEntity(7, listOf(2), "bob", "Japanese"))
        assertEquals(1, completed.countOfCompleted(2, "ann", "Japanese"))
        assertEquals(2, completed.countOfCompleted(12, "ann", "Japanese"))
    }

    @Test
    fun aLessonInSeveralPathsCountsInEachAndGoesWithEitherPathsUpdate() {
        val completed = db.getCompletedLessonsDao()
        // Lesson 5 is in paths 2 and 12, so it counts once in each; replacing path 12 with only
        // lesson 6 removes lesson 5 as well, even though it was also in path 2.
        completed.insert(CompletedLessonEntity(5, listOf(2, 12), "ann", "Japanese"), CompletedLessonEntity(6, listOf(12), "ann", "Japanese"))
        assertEquals(1, completed.countOfCompleted(2, "ann", "Japanese"))
        assertEquals(2, completed.countOfCompleted(12, "ann", "Japanese"))
        completed.updatePath(12, listOf(CompletedLessonEntity(6, listOf(12), "ann", "Japanese")), "ann", "Japanese")
        assertEquals(listOf(6), completed.all("ann", "Japanese").map { it.lessonId })
    }

    @Test
    fun aVideoWithoutSubtitlesIsStored() {
        val details = db.getLessonsDetailsDao()
        // An empty subtitles map must still be stored through its converter.
        details.insertVideoFiles(VideoFileEntity(5, 2, "ann", "Japanese", url = "v.mp4", subtitles = emptyMap(), locked = false, duration = 60))
        assertEquals(listOf("v.mp4"), details.selectVideoFiles(5, 2, "ann", "Japanese").map { it.url })
    }

    /**
     * orderNumber fills three of the fields, and the second argument, 3, is the path id that the
     * query asks for.
     */
    private fun shortInfo(lessonId: Int, orderNumber: Int) =
        LessonShortInfoEntity(lessonId, 3, "l$lessonId", "Series", 60, orderNumber, orderNumber, "t", false, false, listOf(3), "p", orderNumber, "ann", "Japanese")

    @Test
    fun aPathsLessonsComeBackInTheirOrder() {
        val dao = db.getPathDao()
        // The rows are inserted out of order; the query returns them by order number as 10, 20,
        // 30.
        dao.insertShortInfo(shortInfo(20, 2), shortInfo(10, 1), shortInfo(30, 3))
        assertEquals(listOf(10, 20, 30), dao.queryLessonsShortInfo("ann", "Japanese", 3).map { it.lessonId })
    }

    /**
     * The assignment id is always 40; only the path id varies.
     */
    private fun assignment(pathId: Int) = AssignmentShortInfoEntity(40, pathId, "a", false, false, 1, multipleChoiceQuestionsOnly = true, login = "ann", language = "Japanese")

    @Test
    fun deletingAPathsAssignmentLeavesItWhereItIsNowStoredUnderAnotherPath() {
        val dao = db.getAssignmentShortInfoEntity()
        dao.insert(assignment(3))
        dao.insert(assignment(4)) // the same assignment, saved again with the second path
        // Removing the path 3 version must leave the assignment readable under path 4.
        dao.delete(assignment(3))
        assertEquals(listOf(40), dao.getByPathId(4, "ann", "Japanese").map { it.id })
    }
}
