/*
 * Models a product container as an id plus a list of typed blocks. Only blocks of the section type
 * carry a titled section, and that section holds nested common blocks.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.SectionBlockSeparator
import com.apollographql.apollo.api.Fragment

data class ProductContainer(
  val id: String,
  val blocks: List<Block>,
) : Fragment.Data {
  data class Block(
    val __typename: String,
    val onProductScreenSectionBlock: OnProductScreenSectionBlock?,
  )

  data class Block1(
    val __typename: String,
    val commonBlocks: CommonBlocks,
  )

  data class OnProductScreenSectionBlock(
    val id: String,
    val title: String,
    val separator: SectionBlockSeparator,
    val blocks: List<Block1>,
  )
}
