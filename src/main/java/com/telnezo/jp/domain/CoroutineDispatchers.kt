package com.telnezo.jp.domain

/** The class stands in utils; presentation.BaseViewModel still imports it from here. */
typealias CoroutineDispatchers = com.telnezo.jp.utils.CoroutineDispatchers
