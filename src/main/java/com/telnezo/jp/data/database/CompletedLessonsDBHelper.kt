/*
 * Creates and versions the SQLite file CompletedLessons.db with a single CompletedLessons table.
 * SQLiteOpenHelper calls onCreate on first open and calls onUpgrade when the stored version is
 * lower than 2.
 */
package com.telnezo.jp.data.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.telnezo.jp.utils.Log

internal class CompletedLessonsDBHelper(context: Context?) : SQLiteOpenHelper(context, "CompletedLessons.db", null, 2) {
    override fun onCreate(db: SQLiteDatabase) {
        Log.log(android.util.Log.ERROR, "ILL101", "on create database")
        // lessonId is declared without a type, so SQLite gives it no type affinity, while
        // categoryId gets INTEGER affinity.
        val sql = "CREATE TABLE CompletedLessons (lessonId , categoryId INT" + ");"
        Log.log(android.util.Log.ERROR, "ILL101", sql)
        db.execSQL(sql)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Every upgrade drops the table before recreating it, so all stored rows are lost.
        db.execSQL("DROP TABLE IF EXISTS CompletedLessons")
        onCreate(db)
    }

}
