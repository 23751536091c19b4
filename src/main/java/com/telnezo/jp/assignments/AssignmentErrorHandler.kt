package com.telnezo.jp.assignments

/**
 * A true result makes the starter report success to its callback instead of the error.
 */
interface AssignmentErrorHandler {
    /**
     * returns true if the error was handled
     */
    fun handleError(e: Exception): Boolean
}
