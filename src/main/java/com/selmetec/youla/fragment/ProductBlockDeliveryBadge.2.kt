package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Title is nullable, so a delivery badge may carry no text.
 */
data class ProductBlockDeliveryBadge(
  val title: String?
) : Fragment.Data
