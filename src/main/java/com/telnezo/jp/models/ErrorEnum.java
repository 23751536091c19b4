/*
 * Kinds of failure that an InnovativeError can carry as its type.
 */
package com.telnezo.jp.models;

public enum ErrorEnum
{
	TimeoutError,
	JSONError,
	SomethingElseError,
	InternetError
}
