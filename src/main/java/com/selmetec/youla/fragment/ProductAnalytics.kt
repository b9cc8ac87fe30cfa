/*
 * Immutable holder for a product's analytics flags and modes, used as GraphQL fragment data; only
 * engine may be null.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class ProductAnalytics(
  val engine: String?,
  val promotionType: Int,
  val isArchived: Boolean,
  val isBlocked: Boolean,
  val isDeleted: Boolean,
  val isExpiring: Boolean,
  val isSold: Boolean,
  val archiveMode: Int,
  val blockMode: Int,
  val soldMode: Int
) : Fragment.Data
