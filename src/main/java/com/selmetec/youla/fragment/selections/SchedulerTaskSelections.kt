/*
 * Describes the scheduler task fragment for Apollo as one flat list of scalar and enum fields,
 * exposed through a getter over a private list. The timestamps split into non-null ones
 * (createdAtTs, updatedAtTs) and nullable ones (startAtTs, endAtTs, nextLaunchAtTs).
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.GraphQLID
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.SchedulerTaskLaunchStatus
import com.selmetec.youla.type.SchedulerTaskType
import com.selmetec.youla.type.Timestamp
import com.selmetec.youla.type.Weekday
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object SchedulerTaskSelections {
  /**
   * weekdays is [Weekday!]!, so the list and every entry are non-null, but an empty list is valid.
   * launchFreq is a non-null Int and lastLaunchStatus a non-null enum, so both must appear in
   * every response.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
      CompiledField.Builder(name = "isActive", type = GraphQLBoolean.type.notNull()).build(),
      CompiledField.Builder(name = "type", type = SchedulerTaskType.type.notNull()).build(),
      CompiledField.Builder(name = "createdAtTs", type = Timestamp.type.notNull()).build(),
      CompiledField.Builder(name = "startAtTs", type = Timestamp.type).build(),
      CompiledField.Builder(name = "endAtTs", type = Timestamp.type).build(),
      CompiledField.Builder(name = "updatedAtTs", type = Timestamp.type.notNull()).build(),
      CompiledField.Builder(name = "lastLaunchStatus", type = SchedulerTaskLaunchStatus.type.notNull()).build(),
      CompiledField.Builder(name = "launchFreq", type = GraphQLInt.type.notNull()).build(),
      CompiledField.Builder(name = "nextLaunchAtTs", type = Timestamp.type).build(),
      CompiledField.Builder(name = "weekdays", type = Weekday.type.notNull().list().notNull()).build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
