/*
 * Marker interface without members; observers react through OnILEvent-annotated methods instead.
 */
package com.telnezo.jp.domain.ilEvents

interface ILEventsObserver
