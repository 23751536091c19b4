/*
 * Shared view of chat items: sender name, timestamp and three origin flags.
 */
package com.telnezo.jp.services.myTeacher.models

interface ChatElement {
    val fullName: String
    val time: Long
    val isFromSite: Boolean
    val isFromTutor: Boolean
    val isFromUser: Boolean
}
