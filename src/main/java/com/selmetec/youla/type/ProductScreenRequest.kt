/*
 * Input object for requesting a product screen: only productId is required, and each Optional
 * field left Absent is omitted from the serialized input.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.Optional

data class ProductScreenRequest(
  val productId: String,
  val supportedBlocks: Optional<List<BlockType>?> = Optional.Absent,
  val cursor: Optional<String?> = Optional.Absent,
  val reload: Optional<ScreenReloadRequest?> = Optional.Absent,
  val analytics: Optional<ProductScreenRequestAnalytics> = Optional.Absent
)
