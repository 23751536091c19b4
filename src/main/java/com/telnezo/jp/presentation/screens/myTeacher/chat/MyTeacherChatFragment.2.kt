package com.telnezo.jp.presentation.screens.myTeacher.chat

/**
 * Top-level, so one flag is shared by all code in the process; starts false until something sets
 * it.
 */
var isMyTeacherChatShown = false
