/*
 * Input pair of two required Double values with no range check.
 */
package com.selmetec.youla.type

data class StoreCoordsInput(
  val latitude: Double,
  val longitude: Double
)
