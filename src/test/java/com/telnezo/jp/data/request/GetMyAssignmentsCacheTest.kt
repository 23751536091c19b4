/*
 * Checks GetMyAssignmentsCache against an in-memory Room table and real mappers, where the login
 * in preferences scopes every save, get, delete and clear. Because the login is changed after the
 * cache is built, the tests show that the cache reads the current login on each call.
 */
package com.telnezo.jp.data.request

import android.content.Context
import androidx.room.Room
import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.domain.account.InnAccount
import com.telnezo.jp.core.domain.models.DefaultLanguage
import com.telnezo.jp.data.database.AppDatabase
import com.telnezo.jp.data.database.dao.my_assignment.MyAssignmentFromEntityMapper
import com.telnezo.jp.data.database.dao.my_assignment.MyAssignmentToEntityMapper
import com.telnezo.jp.domain.models.my_assignment.MyAssignment
import com.telnezo.jp.utils.ProdLogger
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GetMyAssignmentsCacheTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val language = DefaultLanguage(context)
    private val preferences = Preferences(context.getSharedPreferences("t", Context.MODE_PRIVATE), language, ProdLogger())
    private val account = InnAccount(preferences)
    // Composed as PresentationModule.provideMyAssignmentsCache does, with MappersModule's mappers.
    private val cache = GetMyAssignmentsCache(db.getMyAssignmentDao(), account, language,
        MyAssignmentFromEntityMapper(), MyAssignmentToEntityMapper(account, language))

    @After
    fun close() = db.close()

    /**
     * Only the id varies; whole objects are compared, so the mappers must carry every field, the
     * nulls included, both ways.
     */
    private fun assignment(id: Int) = MyAssignment(id, "a$id", "graded", "2024-01-02 10:00:00", null, null, "2024-01-01 09:00:00", 80, true)

    @Test
    fun savedAssignmentsComeBackForTheirAccountOnly() = runBlocking {
        preferences.saveLogin("ann")
        cache.save(listOf(assignment(1), assignment(2)))
        // The read is sorted by id because its order is not part of the check.
        assertEquals(listOf(assignment(1), assignment(2)), cache.get(GetMyAssignmentsRequest()).sortedBy { it.id })
        preferences.saveLogin("bob")
        // After switching login, the first account's rows are no longer returned.
        assertEquals(emptyList<MyAssignment>(), cache.get(GetMyAssignmentsRequest()))
    }

    @Test
    fun deleteRemovesOnlyTheGivenIdsAndClearRemovesTheRest() = runBlocking {
        preferences.saveLogin("ann")
        cache.save(listOf(assignment(1), assignment(2), assignment(3)))
        // An empty id list deletes nothing; the list with 2 deletes only that row, leaving 1 and
        // 3.
        cache.delete(emptyList())
        cache.delete(listOf(2))
        assertEquals(listOf(1, 3), cache.get(GetMyAssignmentsRequest()).map { it.id }.sorted())
        // clear then removes the rows that delete left.
        cache.clear()
        assertEquals(emptyList<MyAssignment>(), cache.get(GetMyAssignmentsRequest()))
    }
}
