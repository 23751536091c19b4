/*
 * Suspends while the repository fetches lessons, then hands them to handleAudioVideoData.
 */
package com.telnezo.jp.presentation.screens.browse

internal suspend fun BrowseFragment.loadAndShowLessonsBody() {

    val libraryItems = libraryRepository.getLessons()

    handleAudioVideoData(libraryItems)

}
