/*
 * Holds parsed moderation data for a product: a required id and description, plus an optional rule
 * and an optional button.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class ProductModeration(
  val id: String,
  val description: String,
  val rule: Rule?,
  val button: Button?
) : Fragment.Data {
  data class Rule(
    val text: String,
    val url: String
  )

  data class Button(
    val __typename: String,
    val productBlockButton: ProductBlockButton
  )
}
