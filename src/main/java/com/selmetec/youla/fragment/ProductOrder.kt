/*
 * Holds the ProductOrder fragment result: an order id, the required product card order details and
 * an optional button.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.ProductOrderStatusStyle
import com.selmetec.youla.type.ProductOrderType
import com.apollographql.apollo.api.Fragment

data class ProductOrder(
  val id: String,
  val productCardOrder: ProductCardOrder,
  val button: Button?
) : Fragment.Data {
  data class ProductCardOrder(
    val id: String,
    val number: Long,
    val type: ProductOrderType,
    val status: Int,
    val statusText: String,
    val statusStyle: ProductOrderStatusStyle,
    val statusDate: Int
  )

  /**
   * Keeps the button's __typename beside its embedded ProductBlockButton data.
   */
  data class Button(
    val __typename: String,
    val productBlockButton: ProductBlockButton
  )
}
