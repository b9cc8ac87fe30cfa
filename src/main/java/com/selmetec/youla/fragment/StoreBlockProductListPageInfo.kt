/*
 * Holds an item count, end cursor and next-page flag for paging.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class StoreBlockProductListPageInfo(
  val count: Int,
  val endCursor: String,
  val hasNextPage: Boolean
) : Fragment.Data
