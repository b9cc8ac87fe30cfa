/*
 * Holds an optional list of pages, each pairing a typename with its StorePage fragment.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class StorePages(
  val pages: List<StorePages.Page>?
) : Fragment.Data {
  data class Page(
    val __typename: String,
    val storePage: StorePage
  )
}
