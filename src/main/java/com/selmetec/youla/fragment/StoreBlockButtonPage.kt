/*
 * Holds a button page's id and title as a GraphQL fragment result.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class StoreBlockButtonPage(
  val id: String,
  val title: String
) : Fragment.Data
