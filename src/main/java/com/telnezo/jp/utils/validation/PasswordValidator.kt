/*
 * Password check built from a 10 to 72 character length rule, a whitespace exclusion rule and a
 * whole-string character pattern; getErrorMessage turns the first failing rule into a user
 * message.
 */
package com.telnezo.jp.utils.validation

class PasswordValidator : RulesValidator<String>(
    listOf(
        LengthValidationRule(10, 72),
        ExcludeSymbolsRule(listOf(" ", "\n", "  ")),
        RegularExpressionRule("[0-9a-zA-Z-_=+!@#\$%^&*()',./?><:;|]+")
    )
) {

    fun getErrorMessage(pass: String): String? {
        if (validate(pass)) {
            return null
        }
        // rules[0] and rules[1] depend on the list order above, and a failure of the pattern alone
        // falls through to the generic message.
        if (rules[0].apply(pass).isNotEmpty()) {
            return if (pass.length > 72) "Your password is too long. Please use a shorter password."
            else "Your password is too short. Please use a longer password."
        }
        if (rules[1].apply(pass).isNotEmpty()) {
            return "The password cannot contain spaces."
        }
        return "Please choose a password."
    }
}
