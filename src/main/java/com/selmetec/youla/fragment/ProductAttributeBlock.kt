/*
 * Data for the ProductAttributeBlock fragment: a titled block with a flat attribute list and,
 * optionally, attribute groups that each carry an integer id, a title and their own wrapped
 * attributes.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class ProductAttributeBlock(
  val id: String,
  val title: String,
  val defaultQuantity: Int,
  val attributes: List<Attribute>,
  val attributesByGroups: List<AttributesByGroup>?
) : Fragment.Data {
  data class Attribute(
    val __typename: String,
    val attribute: com.selmetec.youla.fragment.Attribute
  )

  data class AttributesByGroup(
    val id: Int,
    val title: String,
    val attributes: List<Attribute1>
  )

  data class Attribute1(
    val __typename: String,
    val attribute: com.selmetec.youla.fragment.Attribute
  )
}
