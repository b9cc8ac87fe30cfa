/*
 * Holds a scheduler task fragment as immutable data: Long values for created and updated points,
 * optional start, end and next-launch points, a type, a last launch status, launchFreq and
 * weekdays.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.SchedulerTaskLaunchStatus
import com.selmetec.youla.type.SchedulerTaskType
import com.selmetec.youla.type.Weekday
import com.apollographql.apollo.api.Fragment

public data class SchedulerTask(
  public val id: String,
  public val isActive: Boolean,
  public val type: SchedulerTaskType,
  public val createdAtTs: Long,
  public val startAtTs: Long?,
  public val endAtTs: Long?,
  public val updatedAtTs: Long,
  public val lastLaunchStatus: SchedulerTaskLaunchStatus,
  public val launchFreq: Int,
  public val nextLaunchAtTs: Long?,
  public val weekdays: List<Weekday>
) : Fragment.Data
