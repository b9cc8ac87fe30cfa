/*
 * Holds a complaint fragment result: an id and buttons, each with a typename and a required block
 * button.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

// @formatter:off

data class ProductComplaint(
  val id: String,
  val buttons: List<Button>
) : Fragment.Data {

  data class Button(
    val __typename: String,
    val productBlockButton: ProductBlockButton
  )
}
