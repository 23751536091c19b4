/*
 * Answers keyed by Int; Serializable so navigation arguments can carry them.
 */
package com.telnezo.jp.assignments.screens.submit

import java.io.Serializable

class ChosenAnswers(
    val answers: MutableMap<Int, String>
) : Serializable
