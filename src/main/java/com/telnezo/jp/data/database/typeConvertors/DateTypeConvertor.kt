/*
 * Declares an empty DateTypeConvertor class with no members or conversion methods.
 */
package com.telnezo.jp.data.database.typeConvertors

class DateTypeConvertor
