/*
 * Holds a native advert's id, owner flag, and category and subcategory numbers.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class ProductNativeAdvert(
  val id: String,
  val isOwner: Boolean,
  val categoryId: Int,
  val subcategoryId: Int
) : Fragment.Data
