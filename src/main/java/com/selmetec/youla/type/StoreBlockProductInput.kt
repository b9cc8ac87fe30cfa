/*
 * Input naming a single product by its ID string.
 */
package com.selmetec.youla.type

data class StoreBlockProductInput(
  val productID: String
)
