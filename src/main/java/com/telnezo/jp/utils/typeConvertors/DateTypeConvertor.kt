/*
 * Room converter that stores a Date as epoch milliseconds, with -1 standing for null in both
 * directions.
 */
package com.telnezo.jp.utils.typeConvertors

import androidx.room.TypeConverter
import java.util.Date

class DateTypeConvertor {

	@TypeConverter
	fun fromDate(date: Date?): Long {
		return date?.time ?: -1
	}

	@TypeConverter
	fun toDate(date: Long): Date? {
		return if (date == -1L) null else Date(date)
	}
}
