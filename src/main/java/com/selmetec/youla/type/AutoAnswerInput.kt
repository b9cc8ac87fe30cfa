/*
 * Input object for an auto-answer; every field is required, and none is Optional.
 */
package com.selmetec.youla.type

data class AutoAnswerInput(
  val types: List<AutoAnswerType>,
  val categoryIds: List<Int>,
  val weekdays: List<Weekday>,
  val startTime: String,
  val endTime: String,
  val message: String,
)
