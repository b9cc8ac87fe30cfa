/*
 * Holds the two button entries of a fragment; each entry pairs its __typename with
 * ProductBlockButton data read from the same object.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class ProductGroupDoubleButton(
  val first: First,
  val second: Second
) : Fragment.Data {
  data class First(
    val __typename: String,
    val productBlockButton: ProductBlockButton
  )

  data class Second(
    val __typename: String,
    val productBlockButton: ProductBlockButton
  )
}
