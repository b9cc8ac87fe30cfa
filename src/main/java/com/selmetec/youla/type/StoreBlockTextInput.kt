/*
 * Input object with three required strings; buttonTargetId defaults to Absent, so it is omitted
 * unless set.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.Optional

data class StoreBlockTextInput(
  val title: String,
  val description: String,
  val buttonType: String,
  val buttonTargetId: Optional<String?> = Optional.Absent
)
