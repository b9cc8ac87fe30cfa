/*
 * Mutable holder for a selected start and end plus optional date bounds.
 */
package com.selmetec.youla.wallet.calendar.model

data class CalendarData(
  var selectedMillisStart: Long? = null,
  var selectedMillisEnd: Long? = null,
  var dateFrom: Long? = null,
  var dateTo: Long? = null
)
