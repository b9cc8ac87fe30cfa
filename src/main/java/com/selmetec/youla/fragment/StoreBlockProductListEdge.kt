/*
 * Pairs an integer offset with an optional node that may carry a FeedProduct fragment.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class StoreBlockProductListEdge(
  val node: Node?,
  val offset: Int,
) : Fragment.Data {
  data class Node(
    val __typename: String,
    val feedProduct: FeedProduct?,
  )
}
