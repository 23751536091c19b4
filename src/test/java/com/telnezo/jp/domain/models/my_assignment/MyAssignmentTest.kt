/*
 * Parses MyAssignment from server JSON with Gson and checks the values derived from it: the status
 * enum, a progress weight, the read-graded flag as an int, and the date used for sorting.
 */
package com.telnezo.jp.domain.models.my_assignment

import com.google.gson.Gson
import com.telnezo.jp.assignments.domain.models.Assignment
import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Locale

class MyAssignmentTest {

    private fun parse(json: String) = Gson().fromJson(json, MyAssignment::class.java)

    @Test
    fun statusAndWeightsFollowTheServerFields() {
        // "overdue" maps to OVERDUE, and a progress of 60 weighs 0 while 61 weighs 1.
        val a = parse("""{"assignment_id":7,"name":"A","status":"overdue","progress":60,"is_read_granded":true}""")
        assertEquals(Assignment.Status.OVERDUE, a.getAssignmentStatus())
        assertEquals(0, a.getProgressByWeight())
        assertEquals(1, a.getIsReadGradedByInt())
        val b = parse("""{"assignment_id":8,"name":"B","status":"Graded","progress":61,"is_read_granded":false}""")
        // "Graded" with a capital G is expected to map to NEVER_ASSIGNED, and a null progress is
        // expected to weigh 1.
        assertEquals(Assignment.Status.NEVER_ASSIGNED, b.getAssignmentStatus())
        assertEquals(1, b.getProgressByWeight())
        assertEquals(1, b.copy(progress = null).getProgressByWeight())
    }

    @Test
    fun sortingDatePrefersOpeningDateOverCreationDate() {
        // The expected values are parsed with the same pattern, so the test compares Date values
        // rather than strings.
        val f = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val a = MyAssignment(1, "A", "new", openingDate = "2024-05-02 10:00:00",
            creationDate = "2024-01-01 00:00:00", progress = 0, isReadGraded = false)
        assertEquals(f.parse("2024-05-02 10:00:00"), a.getDateForSorting())
        // Without an opening date the creation date is used.
        assertEquals(f.parse("2024-01-01 00:00:00"), a.copy(openingDate = null).getDateForSorting())
    }
}
