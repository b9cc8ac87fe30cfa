/*
 * Input range whose from and to bounds each default to Optional.Absent.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.Optional

public data class CategoriesLevelsRange(
  public val from: Optional<Int?> = Optional.Absent,
  public val to: Optional<Int?> = Optional.Absent
)
