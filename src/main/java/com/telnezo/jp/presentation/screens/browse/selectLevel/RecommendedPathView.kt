/*
 * Declares an empty view class that has no members or behavior.
 */
package com.telnezo.jp.presentation.screens.browse.selectLevel

class RecommendedPathView
