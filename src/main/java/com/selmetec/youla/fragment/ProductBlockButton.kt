/*
 * Button fragment result: the concrete __typename plus an action button that is set only when
 * matched.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class ProductBlockButton(
  val __typename: String,
  val productBlockActionButton: com.selmetec.youla.fragment.ProductBlockActionButton?,
) : Fragment.Data
