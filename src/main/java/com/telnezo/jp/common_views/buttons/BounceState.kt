/*
 * Declares a plain enum with two values, Pressed and Released, and no behavior.
 */
package com.telnezo.jp.common_views.buttons

enum class BounceState { Pressed, Released }
