/*
 * A menu-state callback that ignores every Boolean it is given.
 */
package com.telnezo.jp.presentation.screens.wotd

private object NoOpMenuStateCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
