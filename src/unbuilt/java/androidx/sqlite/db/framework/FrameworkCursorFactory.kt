package androidx.sqlite.db.framework

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

import androidx.sqlite.db.SupportSQLiteQuery

import kotlin.jvm.functions.Function4

/**
 * Cursor factory that either binds a [SupportSQLiteQuery] before creating the cursor
 * ([kind] 0) or hands the call to a wrapped four-argument function.
 */
class FrameworkCursorFactory(val target: Any?, val kind: Int) : SQLiteDatabase.CursorFactory {
    /**
     * Kind 0 binds the query's arguments first. Every other kind passes all four arguments
     * unchanged to the wrapped function.
     */
    override fun newCursor(db: SQLiteDatabase?, masterQuery: SQLiteCursorDriver?, editTable: String?, query: SQLiteQuery?): Cursor {
        return if (this.kind != 0) {
            val function = this.target as Function4<SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?, Cursor>
            function.invoke(db, masterQuery, editTable, query)
        } else {
            this.target as SupportSQLiteQuery
            // Arguments must be bound before the cursor is built. A null query throws here.
            target.bindTo(FrameworkSQLiteProgram(query!!))
            SQLiteCursor(masterQuery, editTable, query)
        }
    }
}
