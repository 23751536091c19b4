/*
 * Rule that reports each listed substring found in the input, so excluding "x" from "axb" gives
 * "Must not contain x; ", and an empty result means the input passes.
 */
package com.telnezo.jp.utils.validation

class ExcludeSymbolsRule(private val exclude: List<String>) : RulesValidator.ValidationRule<String> {
	override fun apply(input: String): String {
		var result = ""
		exclude.forEach {
			if (input.contains(it)) {
				result += "Must not contain $it; "
			}
		}
		return result
	}
}
