/*
 * Rule that passes, with an empty message, only when the input length lies in min..max inclusive,
 * so 10..72 accepts lengths 10 and 72.
 */
package com.telnezo.jp.utils.validation

class LengthValidationRule(
	val min: Int,
	val max: Int
) : RulesValidator.ValidationRule<String> {
	override fun apply(input: String): String {
		val length = input.length

		return if (length !in min..max) {
			"Length must be between $min and $max"
		} else {
			""
		}
	}
}
