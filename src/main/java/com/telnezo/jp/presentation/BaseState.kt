/*
 * Accumulates Throwables in insertion order; getErrors returns the same backing list, not a copy.
 */
package com.telnezo.jp.presentation

abstract class BaseState {
    private val errors: ArrayList<Throwable> = ArrayList()
    fun getErrors(): List<Throwable> = errors
    fun addError(error: Throwable) {
        errors.add(error)
    }
}
