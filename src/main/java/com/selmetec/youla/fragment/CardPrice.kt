/*
 * Holds a price fragment: a required amount and currency, plus optional text, a discount
 * percentage and an original amount.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.CurrencyType
import com.apollographql.apollo.api.Fragment

data class CardPrice(
  val price: Long,
  val text: String?,
  val currency: Currency,
  val discountPercent: Int?,
  val originalPrice: Long?
) : Fragment.Data {
  data class Currency(
    val text: String,
    val type: CurrencyType
  )
}
