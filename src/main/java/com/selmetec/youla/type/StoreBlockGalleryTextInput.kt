/*
 * Input for a gallery-text block with a required nested gallery; buttonTargetId defaults to
 * Absent, so it is omitted unless set.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.Optional

data class StoreBlockGalleryTextInput(
  val title: String,
  val description: String,
  val buttonType: String,
  val buttonTargetId: Optional<String?> = Optional.Absent,
  val gallery: StoreBlockGalleryTextGalleryInput
)
