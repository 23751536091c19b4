/*
 * Generic yes-or-no check of a value of type T.
 */
package com.telnezo.jp.utils.validation

interface Validator<T> {
	fun validate(input: T): Boolean
}
