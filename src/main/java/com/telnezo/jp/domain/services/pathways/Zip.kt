/*
 * Combines two LiveData sources through a MediatorLiveData that stores each source's latest value
 * and a count of its emissions. It emits the zipper's result only once both sources have fired
 * since the previous result.
 */
package com.telnezo.jp.domain.services.pathways

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun <U, V, RESULT> apiZip(
    first: LiveData<U>,
    second: LiveData<V>,
    zipper: (U, V) -> RESULT
): LiveData<RESULT> {
    val data = MediatorLiveData<RESULT>()
    // These count emissions since the last zipped value, and only whether each count is above zero
    // matters.
    var firstVersion = 0
    var secondVersion = 0
    var lastFirst: U? = null
    var lastSecond: V? = null

    // Emits only after both sources have delivered a new non-null value since the last emission
    fun updateValueIfNeeded() {
        if (firstVersion > 0 && secondVersion > 0 && lastFirst != null && lastSecond != null) {
            data.value = zipper(lastFirst!!, lastSecond!!)
            // After this reset, a further value from just one source emits nothing until the other
            // fires again, though both stored values are kept.
            firstVersion = 0
            secondVersion = 0
        }
    }

    data.addSource(first) {
        lastFirst = it
        firstVersion++
        updateValueIfNeeded()
    }
    data.addSource(second) {
        lastSecond = it
        secondVersion++
        updateValueIfNeeded()
    }
    return data
}
