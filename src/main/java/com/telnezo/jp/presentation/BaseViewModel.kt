/*
 * Base ViewModel that is also a CoroutineScope, running on the IO dispatcher under one Job.
 * Subclasses push state of type T through the protected MutableLiveData, while observers get only
 * the read-only LiveData.
 */
package com.telnezo.jp.presentation

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import com.telnezo.jp.domain.CoroutineDispatchers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

abstract class BaseViewModel<T : BaseState>(private val dispatchers: CoroutineDispatchers) : ViewModel(), CoroutineScope {

    private val job: CompletableJob = Job()

    override val coroutineContext: CoroutineContext = dispatchers.IO + job

    override fun onCleared() {
        // Cancelling the shared Job ends every coroutine launched on this scope, and later
        // launches on it do not run.
        job.cancel()
    }

    protected fun getDispatchers(): CoroutineDispatchers = dispatchers

    private val liveData = MutableLiveData<T>()

    fun getLiveData(): LiveData<T> = liveData

    protected fun getMutableLiveData(): MutableLiveData<T> = liveData
}
