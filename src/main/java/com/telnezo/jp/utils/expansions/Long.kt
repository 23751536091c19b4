package com.telnezo.jp.utils.expansions

/**
 * @return this time milliseconds converted into minutes
 */
fun Long.millisecondsToMinutes() = ((this / 1000) / 60).toInt()

/**
 * @return this time minutes converted into milliseconds
 */
fun Long.minutesToMilliseconds() = this * 1000 * 60
