/*
 * Holds an auto-answer rule: id, category ids, weekdays, answer types, message and start/end
 * times.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.AutoAnswerType
import com.selmetec.youla.type.Weekday
import com.apollographql.apollo.api.Fragment

data class AutoAnswer(
  val id: String,
  val categoryIds: List<Int>,
  val weekdays: List<Weekday>,
  val types: List<AutoAnswerType>,
  val message: String,
  val startTime: String,
  val endTime: String
) : Fragment.Data
