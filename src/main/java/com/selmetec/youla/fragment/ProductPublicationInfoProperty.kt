/*
 * Immutable holder for one title/value text pair from a GraphQL response fragment.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class ProductPublicationInfoProperty(
  val title: String,
  val value: String
) : Fragment.Data
