/*
 * Input pairing a gallery position string with its list of image strings.
 */
package com.selmetec.youla.type

data class StoreBlockGalleryTextGalleryInput(
  val position: String,
  val images: List<String>
)
