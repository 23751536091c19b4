/*
 * Two-state value, Opened or Closed, with no behavior attached.
 */
package com.telnezo.jp.assignments.screens.questions.testing_detail

enum class Keyboard {
    Opened,
    Closed
}
