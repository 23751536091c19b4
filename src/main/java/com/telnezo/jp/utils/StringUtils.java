/*
 * Static helpers for blank checks, null-safe equality, comma-separated id lists and "r g b" colour
 * strings.
 */
package com.telnezo.jp.utils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class StringUtils {

	public static final String EMPTY = "";
	public static final String LIST_SEPARATOR = ",";

	public static boolean isEmpty(String value) {
		// Whitespace-only strings count as empty, so "  " is empty.
		return value == null || EMPTY.equals(value.trim());
	}

	public static boolean isNotEmpty(String value) {
		return !isEmpty(value);
	}

	public static boolean equals(String str1, String str2) {
		return str1 == null ? str2 == null : str1.equals(str2);
	}

	public static Set<String> parseIdsString(String ids) {
		Set<String> idsSet = new HashSet<>();
		if (isNotEmpty(ids)) {
			// Pieces are not trimmed, and split drops trailing empty pieces: "a, b," yields "a"
			// and " b".
			Collections.addAll(idsSet, ids.split(LIST_SEPARATOR));
		}
		return idsSet;
	}

	public static Set<Integer> parseIntIdsString(String ids) {
		Set<Integer> idsSet = new HashSet<>();
		if (isNotEmpty(ids)) {
			for (String id : ids.split(LIST_SEPARATOR)) {
				// Integer.valueOf throws NumberFormatException for any piece that is not a plain
				// integer, such as " 2".
				idsSet.add(Integer.valueOf(id));
			}
		}
		return idsSet;
	}

	public static int strToColor(String str) {
		// "10 20 30" gives 0xff0a141e; an unparsable part becomes 255, 300 keeps its low byte 44,
		// and fewer than three parts throws ArrayIndexOutOfBoundsException.
		String[] parts = str.split(" ");
		// opaque color from "r g b" components
		return 0xff000000 | (strToIntDef(parts[0], 255) & 0xff) << 16 | (strToIntDef(parts[1], 255) & 0xff) << 8 | (strToIntDef(parts[2], 255) & 0xff);
	}

	public static int strToIntDef(String str, int defaultValue) {
		try {
			return Integer.valueOf(str);
		} catch (NumberFormatException e) {
			// Null input also ends up here, since Integer.valueOf(null) throws
			// NumberFormatException.
			return defaultValue;
		}
	}

	public static  <T> String toString(Collection<T> list, ObjectConverter<T> converter) throws Exception {
		final StringBuilder sb = new StringBuilder();
		final Iterator<T> iterator = list.iterator();
		while (iterator.hasNext()){
			T object = iterator.next();
			sb.append(converter.getString(object));
			// The separator goes only between items; an empty collection gives "", and converter
			// exceptions propagate.
			if(iterator.hasNext()){
				sb.append(LIST_SEPARATOR);
			}
		}
		return sb.toString();
	}

	private static boolean isSeparator(char c) {
		return c == ':' || c == '.' || c == ',' || c == ' ';
	}

}
