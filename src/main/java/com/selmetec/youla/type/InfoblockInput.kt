/*
 * Input object where mode is required and both target strings default to Absent, so they are left
 * out.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.Optional

data class InfoblockInput(
  val mode: InfoblockMode,
  val myTarget: Optional<String?> = Optional.Absent,
  val rbTestTarget: Optional<String?> = Optional.Absent
)
