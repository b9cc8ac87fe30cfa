/*
 * Holds a single button whose fields come from a ProductBlockButton fragment.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class ProductGroupSingleButton(
  val button: Button
) : Fragment.Data {
  data class Button(
    val __typename: String,
    val productBlockButton: ProductBlockButton
  )
}
