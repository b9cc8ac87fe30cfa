/*
 * Holds one delivery-settings block as immutable values: an id, a status enum, a description and a
 * link, plus deliveries that each carry a default flag, a mode, a name, a type and slug/integer
 * fields.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.ProductDeliverySettingsStatusType
import com.apollographql.apollo.api.Fragment

data class ProductDeliverySettingsBlock(
  val id: String,
  val deliveryStatus: ProductDeliverySettingsStatusType,
  val description: String,
  val link: Link,
  val deliveries: List<Delivery>
) : Fragment.Data {
  data class Delivery(
    val fields: List<Field>,
    val isDefault: Boolean,
    val mode: Int,
    val name: String,
    val type: String
  )

  data class Field(
    val slug: String,
    val value: Int
  )

  data class Link(
    val text: String,
    val url: String
  )
}
