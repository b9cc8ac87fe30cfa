/*
 * Holds one contact entry: id and title are required, while description, phones, address and
 * coordinates may be null.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class StoreBlockContactsItem(
  val id: String,
  val title: String,
  val description: String?,
  val phone: String?,
  val phoneAdditional: String?,
  val address: String?,
  val coords: Coords?
) : Fragment.Data {
  data class Coords(
    val latitude: Double,
    val longitude: Double
  )
}
