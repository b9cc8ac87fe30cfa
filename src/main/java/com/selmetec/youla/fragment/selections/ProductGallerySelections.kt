/*
 * Lists the Apollo compiled selections for a product gallery: a required id and orientation, an
 * optional badge and a required list of media items. Badge and media nest through `__typename`
 * plus a fragment borrowed from another selection object's `__root`.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.BlockBadge
import com.selmetec.youla.type.BlockMedia
import com.selmetec.youla.type.GraphQLID
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.ProductGalleryOrientationType
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object ProductGallerySelections {
  /**
   * The badge fragment applies when `__typename` is any of the three listed badge types, for
   * example BlockDiscountBadge. Any other value leaves only the type name.
   */
  private val badgeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockBadge",
      possibleTypes = listOf("BlockTextBadge", "BlockDiscountBadge", "BlockDeliveryBadge")
    ).selections(ProductBlockBadgeSelections.__root).build()
  )

  /**
   * Only a media item whose `__typename` is BlockImage receives the BlockImageSelections fields.
   */
  private val mediaSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockImage",
      possibleTypes = listOf("BlockImage")
    ).selections(BlockImageSelections.__root).build()
  )

  /**
   * The media list and each of its entries are both non-null, so a gallery response must carry a
   * list, possibly empty, with no null items.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "badge",
      type = BlockBadge.type
    ).selections(badgeSelections).build(),
    CompiledField.Builder(
      name = "media",
      type = BlockMedia.type.notNull().list().notNull()
    ).selections(mediaSelections).build(),
    CompiledField.Builder(
      name = "view",
      type = ProductGalleryOrientationType.type.notNull()
    ).build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
