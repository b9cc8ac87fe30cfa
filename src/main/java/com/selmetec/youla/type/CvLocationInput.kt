/*
 * Location input for a CV whose three fields are all required and non-null.
 */
package com.selmetec.youla.type

data class CvLocationInput(
  val description: String,
  val latitude: Double,
  val longitude: Double,
)
