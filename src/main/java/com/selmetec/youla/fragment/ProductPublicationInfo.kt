/*
 * Holds a publication info fragment: an id, a text, and properties that each pair a __typename
 * with the shared property fragment.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class ProductPublicationInfo(
  val id: String,
  val text: String,
  val properties: List<Property>
) : Fragment.Data {
  data class Property(
    val __typename: String,
    val productPublicationInfoProperty: ProductPublicationInfoProperty
  )
}
