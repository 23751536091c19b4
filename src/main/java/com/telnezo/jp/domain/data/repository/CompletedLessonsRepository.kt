/*
 * Declares an empty repository interface with no members to implement.
 */
package com.telnezo.jp.domain.data.repository

interface CompletedLessonsRepository
