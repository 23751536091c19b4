/*
 * Answers with one Boolean whether a connection is available.
 */
package com.telnezo.jp.domain.services.internet

interface InternetConnectionService {
    fun isConnected(): Boolean
}
