/*
 * Input for one contact entry, where id and title are required. Each Absent field is omitted,
 * unlike Present(null), which sends an explicit null.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.Optional

data class StoreBlockContactsItemInput(
  val id: String,
  val title: String,
  val description: Optional<String?> = Optional.Absent,
  val coords: Optional<StoreCoordsInput?> = Optional.Absent,
  val address: Optional<String?> = Optional.Absent,
  val phone: Optional<String?> = Optional.Absent,
  val phoneAdditional: Optional<String?> = Optional.Absent,
)
