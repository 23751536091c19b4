/*
 * Holds one process-wide FirebaseAnalytics reference, null until something assigns it.
 */
package com.telnezo.jp.presentation.screens

import com.google.firebase.analytics.FirebaseAnalytics

var firebaseAnalytics: FirebaseAnalytics? = null
