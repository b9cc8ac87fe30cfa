/*
 * Holds an optional product id, price and old price, each defaulting to null.
 */
package com.selmetec.youla.analitycs.api.pixel

data class PixelProduct(val id: String? = null,
                        val price: Long? = null,
                        val oldPrice: Long? = null)
