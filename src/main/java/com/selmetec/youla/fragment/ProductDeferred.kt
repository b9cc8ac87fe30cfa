/*
 * Pairs a string id with a BlockType value as fragment data.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.BlockType
import com.apollographql.apollo.api.Fragment

data class ProductDeferred(
  val id: String,
  val blockType: BlockType
) : Fragment.Data
