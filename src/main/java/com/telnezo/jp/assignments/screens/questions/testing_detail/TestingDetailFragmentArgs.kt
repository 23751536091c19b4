/*
 * Holds the four navigation arguments of the testing detail screen and converts them to and from a
 * Bundle or a SavedStateHandle. Both writers store every field under the same four keys that the
 * matching readers look up, so a round trip gives back an equal instance. Each reader treats an
 * absent key and a key mapped to null differently: absent falls back to the constructor default,
 * while a present null throws IllegalArgumentException.
 */
package com.telnezo.jp.assignments.screens.questions.testing_detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Each string field defaults to a two-character text made of two double-quote marks, not to an
 * empty string; currentStep defaults to 0.
 */
data class TestingDetailFragmentArgs(
  val questionDescription: String = "\"\"",
  val questionTitle: String = "\"\"",
  val questionAnswer: String = "\"\"",
  val currentStep: Int = 0
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("question_description", this.questionDescription)
    result.putString("question_title", this.questionTitle)
    result.putString("question_answer", this.questionAnswer)
    result.putInt("currentStep", this.currentStep)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("question_description", this.questionDescription)
    result.set("question_title", this.questionTitle)
    result.set("question_answer", this.questionAnswer)
    result.set("currentStep", this.currentStep)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TestingDetailFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.setClassLoader(TestingDetailFragmentArgs::class.java.classLoader)
      val __question_description : String
      // containsKey separates a missing key, which takes the default, from a key holding null,
      // which is rejected.
      if (bundle.containsKey("question_description")) {
        __question_description = bundle.getString("question_description") ?: 
            throw IllegalArgumentException("Argument \"question_description\" is marked as non-null but was passed a null value.")
      } else {
        __question_description = "\"\""
      }
      val __question_title : String
      if (bundle.containsKey("question_title")) {
        __question_title = bundle.getString("question_title") ?: 
            throw IllegalArgumentException("Argument \"question_title\" is marked as non-null but was passed a null value.")
      } else {
        __question_title = "\"\""
      }
      val __question_answer : String
      if (bundle.containsKey("question_answer")) {
        __question_answer = bundle.getString("question_answer") ?: 
            throw IllegalArgumentException("Argument \"question_answer\" is marked as non-null but was passed a null value.")
      } else {
        __question_answer = "\"\""
      }
      val __currentStep : Int
      if (bundle.containsKey("currentStep")) {
        // getInt cannot return null, so unlike the strings no null check is needed here; a stored
        // value of another type reads as 0.
        __currentStep = bundle.getInt("currentStep")
      } else {
        __currentStep = 0
      }
      return TestingDetailFragmentArgs(__question_description, __question_title,
          __question_answer, __currentStep)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TestingDetailFragmentArgs {
      val __question_description : String?
      if (savedStateHandle.contains("question_description")) {
        __question_description = savedStateHandle.get<String?>("question_description")
        if (__question_description == null) {
          throw IllegalArgumentException("Argument \"question_description\" is marked as non-null but was passed a null value")
        }
      } else {
        __question_description = "\"\""
      }
      val __question_title : String?
      if (savedStateHandle.contains("question_title")) {
        __question_title = savedStateHandle.get<String?>("question_title")
        if (__question_title == null) {
          throw IllegalArgumentException("Argument \"question_title\" is marked as non-null but was passed a null value")
        }
      } else {
        __question_title = "\"\""
      }
      val __question_answer : String?
      if (savedStateHandle.contains("question_answer")) {
        __question_answer = savedStateHandle.get<String?>("question_answer")
        if (__question_answer == null) {
          throw IllegalArgumentException("Argument \"question_answer\" is marked as non-null but was passed a null value")
        }
      } else {
        __question_answer = "\"\""
      }
      val __currentStep : Int?
      if (savedStateHandle.contains("currentStep")) {
        // currentStep is read as Int? because the handle may hold an explicit null, which is then
        // rejected.
        __currentStep = savedStateHandle.get<Int?>("currentStep")
        if (__currentStep == null) {
          throw IllegalArgumentException("Argument \"currentStep\" of type integer does not support null values")
        }
      } else {
        __currentStep = 0
      }
      return TestingDetailFragmentArgs(__question_description, __question_title,
          __question_answer, __currentStep)
    }
  }
}
