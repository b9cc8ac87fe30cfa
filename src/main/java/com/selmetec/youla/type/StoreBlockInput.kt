/*
 * Input carrying store block variants; each field defaults to Absent and is left out of the
 * request, while Present(null) sends an explicit null.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.Optional

data class StoreBlockInput(
  val contacts: Optional<StoreBlockContactInput?> = Optional.Absent,
  val text: Optional<StoreBlockTextInput?> = Optional.Absent,
  val productList: Optional<StoreBlockProductListInput?> = Optional.Absent,
  val product: Optional<StoreBlockProductInput?> = Optional.Absent,
  val galleryText: Optional<StoreBlockGalleryTextInput?> = Optional.Absent
)
