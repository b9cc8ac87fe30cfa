/*
 * Data for a fragment: an id plus buttons, each pairing a type name with a ProductBlockButton.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class ProductOwnerButtons(
  val id: String,
  val buttons: List<Button>
) : Fragment.Data {
  data class Button(
    val __typename: String,
    val productBlockButton: ProductBlockButton
  )
}
