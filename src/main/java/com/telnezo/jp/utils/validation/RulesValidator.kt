/*
 * Runs each rule in list order and fails at the first one that returns a non-empty message, so an
 * empty rule list always passes.
 */
package com.telnezo.jp.utils.validation

open class RulesValidator<T>(val rules: List<ValidationRule<T>>) : Validator<T> {

	override fun validate(input: T): Boolean {
		rules.forEach {
			if (it.apply(input).isNotEmpty()) {
				return false
			}
		}

		return true
	}

	interface ValidationRule<T> {
		fun apply(input: T): String
	}
}
