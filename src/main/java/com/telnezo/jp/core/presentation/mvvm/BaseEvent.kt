/*
 * Marker type for one-off events that a state holds until a view consumes them.
 */
package com.telnezo.jp.core.presentation.mvvm

abstract class BaseEvent
