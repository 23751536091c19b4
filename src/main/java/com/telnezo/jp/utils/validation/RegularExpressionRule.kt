/*
 * Rule that passes only when the whole input matches the pattern, because Regex.matches needs a
 * full match rather than a substring.
 */
package com.telnezo.jp.utils.validation

class RegularExpressionRule(private val expression: String) :
	RulesValidator.ValidationRule<String> {

	override fun apply(input: String): String {
		return if (expression.toRegex().matches(input)) {
			""
		} else {
			"Input '$input' does not match expression"
		}
	}

}
