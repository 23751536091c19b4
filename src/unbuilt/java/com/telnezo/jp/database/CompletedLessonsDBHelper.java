/*
 * Opens CompletedLessons.db at version 1 and, when the file is first created, builds the table
 * from CompletedLessonsDAO.CREATE_TABLE_SQL; the DAO takes every connection from this helper.
 */
package com.telnezo.jp.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import roboguice.util.Ln;

public class CompletedLessonsDBHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "CompletedLessons.db";
	private static final int DATABASE_VER = 1;
	
	public CompletedLessonsDBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VER);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Ln.e("on create database");
		Ln.e(CompletedLessonsDAO.CREATE_TABLE_SQL);
		db.execSQL(CompletedLessonsDAO.CREATE_TABLE_SQL);
	}

	/**
	 * Does nothing, so raising DATABASE_VER would leave an existing table unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
