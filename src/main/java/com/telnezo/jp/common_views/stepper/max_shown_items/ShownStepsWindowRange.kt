/*
 * Picks which indices a stepper shows by splitting the steps into consecutive blocks of
 * maxShownSteps and returning the full block that holds currentStep; if no full block holds it,
 * the last maxShownSteps steps are returned instead.
 */
package com.telnezo.jp.common_views.stepper.max_shown_items

import kotlin.math.max
import kotlin.math.min

class ShownStepsWindowRange(
  private val countOfSteps: Int,
  private val maxShownSteps: Int,
  private val currentStep: Int,
) {

  fun getRange(): IntRange {
    for (i in 0 until countOfSteps step maxShownSteps) {
      val min = i
      val max = min(countOfSteps - 1, i + maxShownSteps - 1)
      val range = min..max
      val isFindItem =
        currentStep in min..max &&
            range.count() == maxShownSteps

      if (isFindItem) {
        return range
      }
    }

    // Example with 7 steps, 3 shown and current 6: the last block is 6..6, which is not full, so
    // the result is 4 until 7.
    val min = max(0, countOfSteps - maxShownSteps)
    val max = countOfSteps

    return min until max
  }

  fun mapIndex(localIndex: Int): Int {
    val range = getRange()
    return range.elementAt(min(range.last, localIndex))
  }
}
