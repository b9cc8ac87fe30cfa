/*
 * Maps the launch-status strings of a scheduler task to enum entries, with UNKNOWN__ standing in
 * for any string not listed, and describes the enum to Apollo through type.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

/**
 * Статус выполнения задачи
 */
enum class SchedulerTaskLaunchStatus(val rawValue: String) {
  /**
   * Отсутствует
   */
  NONE("NONE"),
  /**
   * Успешное выполнение
   */
  SUCCESS("SUCCESS"),
  /**
   * Неуспешное выполнение
   */
  FAILED("FAILED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "SchedulerTaskLaunchStatus",
      values = listOf(
        "NONE",
        "SUCCESS",
        "FAILED"
      )
    )

    /**
     * Matches on the exact rawValue, so "RUNNING" or "success" finds no entry and yields UNKNOWN__
     * instead of throwing.
     */
    fun safeValueOf(rawValue: String): SchedulerTaskLaunchStatus =
        entries.find { it.rawValue == rawValue } ?: UNKNOWN__

    @Deprecated(
        message = "Use knownEntries instead",
        replaceWith = ReplaceWith("this.knownEntries")
    )
    fun knownValues(): Array<SchedulerTaskLaunchStatus> = knownEntries.toTypedArray()

    /**
     * Builds a new list on each read and leaves out UNKNOWN__, which type also omits.
     */
    val knownEntries: List<SchedulerTaskLaunchStatus>
      get() = listOf(
          NONE,
          SUCCESS,
          FAILED
        )
  }
}
