/*
 * Lazily creates and caches a value tied to a Fragment's view: getValue builds it on first read,
 * and when each view lifecycle from viewLifecycleOwnerLiveData is destroyed, the value goes to the
 * optional destructor and is cleared, so the next view gets a fresh one.
 */
package com.telnezo.jp.utils.binding

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentFieldDelegate<T>(
  val fragment: Fragment,
  val fieldInitializer: (() -> T),
  val fieldDestructor: ((T) -> Unit)? = null
) : ReadOnlyProperty<Fragment, T> {

  private var fieldValue: T? = null;

  init {
    fragment.lifecycle.addObserver(
      object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
          fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
            viewLifecycleOwner.lifecycle.addObserver(
              object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                  fieldValue?.let { fieldDestructor?.invoke(it) }
                  fieldValue = null
                }
              }
            )
          }
        }
      }
    )
  }

  override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
    fieldValue?.let { return it }

    // After onDestroyView the view lifecycle is DESTROYED, which is below INITIALIZED, so reads
    // then throw instead of building a value that no observer would clear.
    if (
      fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)
    ) {
      return fieldInitializer().also { fieldValue = it }
    } else {
      throw IllegalStateException(
        "Should not attempt to get bindings when Fragment views are destroyed."
      )
    }
  }

}
