/*
 * Attribute input keyed by slug; value, from and to stay Optional.Absent, and so unsent, unless
 * set.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.Optional

data class AttributeItem(
  val slug: String,
  val value: Optional<List<String>?> = Optional.Absent,
  val from: Optional<Int?> = Optional.Absent,
  val to: Optional<Int?> = Optional.Absent,
)
