/*
 * Event constants; an OnILEvent annotation's value picks which one a method receives.
 */
package com.telnezo.jp.domain.ilEvents

enum class ILEvent {
    REGISTER,
    LOGIN,
    LOGOUT,
    PRE_PASSWORD_CHANGED,
    PASSWORD_CHANGED,
    BUY_SUBSCRIPTION,
    FOREGROUND,
    BACKGROUND,
    AUDIO_PLAYS,
    AUDIO_NOT_PLAYS
}
