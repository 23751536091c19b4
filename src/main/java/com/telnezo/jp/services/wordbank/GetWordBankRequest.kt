/*
 * Empty request type that serves as the key type for the word bank handler and WBCache.
 */
package com.telnezo.jp.services.wordbank

import com.telnezo.jp.core.data.request_handler.Request

class GetWordBankRequest : Request()
