/*
 * GraphQL fragment result: identifier, enabled flag and a Long timestamp.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class ProductBlockAutoRenewal(
  val id: String,
  val isEnabled: Boolean,
  val lastArchiveAtTs: Long,
) : Fragment.Data
