/*
 * Holds a decision and reason for the named field, with an optional rules URL.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class StorePremoderationResolution(
  val fieldName: String,
  val decision: String,
  val reason: String,
  val rulesUrl: String?
) : Fragment.Data
