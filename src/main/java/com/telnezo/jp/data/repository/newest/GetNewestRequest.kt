/*
 * Parameterless singleton request; because it is an object, every newest-lessons fetch passes the
 * same instance.
 */
package com.telnezo.jp.data.repository.newest

import com.telnezo.jp.core.data.request_handler.Request

object GetNewestRequest : Request()
