/*
 * Declares an empty interface with no members, so implementers have nothing to provide.
 */
package com.telnezo.jp.domain.services.studyingTimer

interface StudyingTimerLogic
