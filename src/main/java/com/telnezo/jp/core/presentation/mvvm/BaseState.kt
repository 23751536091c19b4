/*
 * Base for screen states that carry pending errors and events, which views show and then clear.
 * The lists belong to the state object, so adding to them changes that state in place.
 */
package com.telnezo.jp.core.presentation.mvvm

abstract class BaseState {

  private val errorList = arrayListOf<Throwable>()
  private val eventList = arrayListOf<BaseEvent>()

  val errors: ArrayList<Throwable> get() = errorList
  fun getEvents(): ArrayList<BaseEvent> = eventList

  /**
   * Read-only views over the same backing lists, so later clears also show through them.
   */
  val errorsView: List<Throwable>
    get() = errorList
  val eventsView: List<BaseEvent>
    get() = eventList

  fun addError(error: Throwable) {
    errorList.add(error)
  }

  fun addEvent(event: BaseEvent) {
    eventList.add(event)
  }

  fun clearErrors() {
    errorList.clear()
  }

  fun clearEvents() {
    eventList.clear()
  }

  fun deleteEvent(event: BaseEvent) {
    eventList.remove(event)
  }

  fun deleteError(error: Throwable) {
    errorList.remove(error)
  }
}
