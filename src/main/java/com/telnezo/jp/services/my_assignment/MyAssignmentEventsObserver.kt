package com.telnezo.jp.services.my_assignment

import android.annotation.SuppressLint

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.domain.account.Permissions
import com.telnezo.jp.data.request.GetMyAssignmentsCache
import com.telnezo.jp.data.request.GetMyAssignmentsRequest
import com.telnezo.jp.data.response.MyAssignmentsUpdate
import com.telnezo.jp.domain.models.my_assignment.MyAssignment

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import kotlin.math.max

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@SuppressLint("CheckResult")
object MyAssignmentEventsObserver {

    private var permissions: Permissions = InnovativeApplication.instance.component.permissions
    internal var preferences: Preferences = InnovativeApplication.instance.component.preferences
    internal var cache: GetMyAssignmentsCache = InnovativeApplication.instance.component.myAssignmentsCache
    internal var handler: RequestHandler<GetMyAssignmentsRequest, MyAssignmentsUpdate> =
        InnovativeApplication.instance.component.myAssignmentsRequestHandler

    private var subscribed = false

    private var intervalObservable: Disposable? = null

    var lastUnreviewed: Int = 0
        private set
    /**
     * Seeded with the last persisted count, so observers see a value before the first server
     * response.
     */
    internal var publisher: BehaviorSubject<Int> = newPublisher(preferences.lastUnreviewedAssessmentsCount)

    private var observable: Observable<Int> = publisher

    val lastUnreviewedObservable: Observable<Int>
        get() = observable

    private val job: CompletableJob = SupervisorJob()


    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)
    private fun newPublisher(initialValue: Int) = BehaviorSubject.createDefault(initialValue)

    /**
     * Creates a new subject, so lastUnreviewedObservable must be read after subscribe() to receive
     * later counts.
     */
    private fun refresh() {
        permissions = InnovativeApplication.instance.component.permissions
        preferences = InnovativeApplication.instance.component.preferences
        cache = InnovativeApplication.instance.component.myAssignmentsCache
        handler = InnovativeApplication.instance.component.myAssignmentsRequestHandler
        publisher = newPublisher(preferences.lastUnreviewedAssessmentsCount)
        observable = publisher
    }

    /**
     * Runs on the main dispatcher. An empty response publishes nothing and keeps the previous
     * count, while any exception recounts from the cache instead.
     */
    private fun updateAssignments() {
        scope.launch {
            val request = GetMyAssignmentsRequest(null)

            try {
                // Load assignments from the server
                val response = handler.handle(request)
                val assignments = response.assignments

                // Do nothing if the response is empty
                if (assignments.isEmpty()) {
                    return@launch
                }

                // Save updated assignments to the cache
                cache.save(assignments)

                // Remove deleted assignments from the local cache
                if (response.assignmentsDelete.isNotEmpty()) {
                    cache.delete(response.assignmentsDelete)
                }

                // Update the unreviewed assignments count
                publisher.onNext(fetchUnreviewedAssignmentsCount(cache.get(request)))

            } catch (e: Exception) {
                // Fall back to cached assignments on error
                publisher.onNext(fetchUnreviewedAssignmentsCount(cache.get(request)))
            }
        }
    }


    fun callLastUnreviewedUpdate() {
        updateAssignments()
    }


    /**
     * lastUnreviewed follows the subject only after subscribe() runs with the permission, and
     * until then these adjust from 0.
     */
    fun increaseUnreviewedCount() {
        publisher.onNext(lastUnreviewed + 1)
    }

    fun decreaseUnreviewedCount() {
        // Clamped so the count never drops below zero.
        publisher.onNext(max(0, lastUnreviewed - 1))
    }

    fun subscribe() {
        // Also set when the permission is missing, so later calls do nothing until dispose().
        if (subscribed) return
        refresh()
        if (!permissions.isMyAssessmentsAvailable()) {
            subscribed = true
            return
        }
        // Registered before the first fetch, so every published count is written back to
        // preferences, including the replayed seed.
        publisher.subscribeOn(Schedulers.computation())
            .subscribe {
                preferences.lastUnreviewedAssessmentsCount = it
            }

        updateAssignments()

        observable.subscribeOn(Schedulers.computation())
            .subscribe {
                lastUnreviewed = it
            }

        // The first tick comes after 15 minutes, and the direct updateAssignments() call above
        // covers startup.
        intervalObservable = Observable.interval(15, 15, TimeUnit.MINUTES, Schedulers.io())
            .subscribeOn(Schedulers.computation())
            .subscribe {
                updateAssignments()
            }

        subscribed = true
    }

    /**
     * Stops only the polling. The subject subscriptions stay, and a later subscribe() builds a new
     * subject.
     */
    fun dispose() {
        intervalObservable?.dispose()
        subscribed = false
    }

    /**
     * Returns 0 for a null list. Example: three assignments with two marked isReadGraded give 2.
     */
    private fun fetchUnreviewedAssignmentsCount(assignments: List<MyAssignment>?): Int {
        // This local counter shadows the lastUnreviewed property, which is not changed here.
        var lastUnreviewed = 0

        // Skip if there is no assignments
        if (assignments == null) {
            return lastUnreviewed
        }

        // Check permissions
        if (!permissions.isMyAssessmentsAvailable()) {
            // Without the permission, count only when some assignment is completed
            if (assignments.none { it.completionDate != null }) {
                return lastUnreviewed
            }
        }

        // Count read graded assignments
        assignments.forEach {
            if (it.isReadGraded) {
                lastUnreviewed++
            }
        }

        return lastUnreviewed
    }

}
