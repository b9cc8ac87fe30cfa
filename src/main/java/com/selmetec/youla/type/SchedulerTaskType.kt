/*
 * Maps scheduler task-type strings to enum entries in the same way as the launch status, with
 * UNKNOWN__ for any unmatched string.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

enum class SchedulerTaskType(val rawValue: String) {
  /**
   * Типа "Автоматическое продвижение"
   */
  AUTO_BOOST("AUTO_BOOST"),
  AUTO_BOOST_SINGLE("AUTO_BOOST_SINGLE"),
  /**
   * Returned by safeValueOf when nothing matches; type and knownEntries both leave it out.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "SchedulerTaskType",
      values = listOf(
        "AUTO_BOOST",
        "AUTO_BOOST_SINGLE"
      )
    )

    /**
     * Compares case-sensitively, so "auto_boost" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SchedulerTaskType =
        entries.find { it.rawValue == rawValue } ?: UNKNOWN__

    @Deprecated(
        message = "Use knownEntries instead",
        replaceWith = ReplaceWith("this.knownEntries")
    )
    fun knownValues(): Array<SchedulerTaskType> = knownEntries.toTypedArray()

    val knownEntries: List<SchedulerTaskType>
      get() = listOf(
          AUTO_BOOST,
          AUTO_BOOST_SINGLE
        )
  }
}
