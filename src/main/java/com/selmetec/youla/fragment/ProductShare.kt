/*
 * Holds the four required strings of a product-share fragment.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class ProductShare(
  val id: String,
  val title: String,
  val shareText: String,
  val shareUrl: String
) : Fragment.Data
