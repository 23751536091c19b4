/*
 * An RxJava Action that asks the repository to update checked lessons for the account token and
 * the current language.
 */
package com.telnezo.jp.presentation.screens.browse

import com.telnezo.jp.domain.data.repository.NewestLessonsRepository
import io.reactivex.functions.Action
import io.reactivex.internal.observers.EmptyCompletableObserver

internal class UpdateCheckedLessonsAction(private val fragment: BrowseFragment, private val repository: NewestLessonsRepository) : Action {
    override fun run() {
        // Subscribing starts the Completable; the empty observer discards completion, and errors
        // go to RxJava's global error handler.
        repository.updateCheckedLessons(fragment.account.token, fragment.mainLogic.currentLanguage).subscribe(EmptyCompletableObserver())
    }
}
