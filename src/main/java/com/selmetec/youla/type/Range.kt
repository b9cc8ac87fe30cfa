/*
 * An immutable pair of offset and limit integers, compared and copied by value.
 */
package com.selmetec.youla.type

data class Range(
  val offset: Int,
  val limit: Int,
)
