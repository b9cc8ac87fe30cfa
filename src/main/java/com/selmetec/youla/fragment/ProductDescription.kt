/*
 * Immutable data for a GraphQL fragment with a required id and description.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class ProductDescription(
  val id: kotlin.String,
  val description: kotlin.String
) : Fragment.Data
