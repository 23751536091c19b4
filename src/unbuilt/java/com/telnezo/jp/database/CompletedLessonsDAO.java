/*
 * Records which lessons are completed in a local SQLite table of lesson id and category id,
 * reached through CompletedLessonsDBHelper, which creates the table from CREATE_TABLE_SQL. Callers
 * add, remove, check or count rows, and fillBaseFromService replaces the whole table with a list.
 * Every public method is synchronized on the DAO instance, so calls through one instance never
 * interleave.
 */
package com.telnezo.jp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telnezo.jp.models.CompletedLesson;
import com.telnezo.jp.models.CompletedLessonList;

public class CompletedLessonsDAO {
	public static final String TABLE_NAME = "CompletedLessons";
	public static final String LESSON_ID_FIELD = "lessonId";
	public static final String CATEGORY_ID_FIELD = "categoryId";
	
	/**
	 * lessonId is the primary key, so a second insert of the same id fails, and addLesson then
	 * returns false.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + " ("
		+LESSON_ID_FIELD+" INT PRIMARY KEY, " +
		CATEGORY_ID_FIELD+" INT);";
	
	private CompletedLessonsDBHelper dbHelper;
	
	public CompletedLessonsDAO(Context context){
		dbHelper = new CompletedLessonsDBHelper(context);
	}
	
	private synchronized void dropDatabase(){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.rawQuery("drop table " + TABLE_NAME, null);
	}
	
	public synchronized boolean addLesson(int lessonId, int categoryId){
		SQLiteDatabase  db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		
		values.put(LESSON_ID_FIELD, lessonId);
		values.put(CATEGORY_ID_FIELD, categoryId);
		
		long id = db.insert(TABLE_NAME, null, values);
		// insert returns -1 on failure, for example a duplicate lessonId, so true means a row was
		// added.
		return !(id < 0);
	}
	
	public synchronized void removeLesson(int lessonId){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		
		// The argument holds only digits and no wildcard, so LIKE here matches the same id text
		// exactly, like an equality test.
		String filter = LESSON_ID_FIELD+" LIKE ?";
		String[] filterArgs = {String.valueOf(lessonId)};
		db.delete(TABLE_NAME, filter, filterArgs);
	}
	
	public synchronized boolean checkLesson(int lessonId){
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		
		String sql = "select * from " + TABLE_NAME + " where " + LESSON_ID_FIELD + " = ?;";
		String[] filterArgs = {String.valueOf(lessonId)};
		Cursor cursor = db.rawQuery(sql, filterArgs);
		// Because lessonId is the primary key, the count is 0 or 1, and 1 means the lesson is
		// completed.
		boolean result = (cursor.getCount() == 1);
		cursor.close();
		return result;
	}
	
	public synchronized int getCountOfLessonsForCategory(int categoryId){
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		
		String sql = "select * from " + TABLE_NAME + " where " + CATEGORY_ID_FIELD + " = ?";
		String[] filterArgs = {String.valueOf(categoryId)};
		Cursor cursor = db.rawQuery(sql, filterArgs);
		// Counts the completed lessons stored under the category, e.g. two rows with categoryId 5
		// give 2.
		int count = cursor.getCount();
		cursor.close();
		return count; 
	}

	public synchronized void fillBaseFromService(CompletedLessonList completedLessons){
	    SQLiteDatabase db = dbHelper.getWritableDatabase();
	    // Clears every row first, so afterwards the table holds only the list's entries. The
	    // nested addLesson calls re-enter this object's monitor on the same thread.
	    db.execSQL("delete from "+TABLE_NAME);
	    for (int i = 0; i < completedLessons.getCompletedLessonsCount(); i++){
		try {
		    CompletedLesson lesson = completedLessons.getCompletedLesson(i);
		    addLesson(lesson.getLessonId(), lesson.getCategoryId());
		}catch(Exception e){
		    continue;
		}
	    }
	}
	
}
