/*
 * Parameterless singleton request key asking for the complete lesson list.
 */
package com.telnezo.jp.data.repository.allLesson

import com.telnezo.jp.core.data.request_handler.Request

object GetAllLessonsRequest : Request()
