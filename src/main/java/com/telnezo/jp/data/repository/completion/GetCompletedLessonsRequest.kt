package com.telnezo.jp.data.repository.completion

import com.telnezo.jp.core.data.request_handler.Request

/** Asks for every lesson the account has completed; it carries no parameters. */
class GetCompletedLessonsRequest : Request()
