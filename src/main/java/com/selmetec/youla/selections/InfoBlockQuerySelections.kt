/*
 * Describes the response shape of a query that loads one info block for the `input` variable. It
 * selects the block's id, title, text, image, cancel flag, action, pixels and ad-choices data.
 * `pixels` is read through the PixelsSelections fragment, behind a `__typename` check. Lists are
 * declared from the innermost level outward, and `__root` exposes the top-level `infoblock` field.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.PixelsSelections
import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Infoblock
import com.selmetec.youla.type.JsonObject
import com.selmetec.youla.type.Pixels
import com.selmetec.youla.type.Query
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

object InfoBlockQuerySelections {
  /**
   * `__typename` lets the `pixels` object be matched to the `Pixels` type before the fragment's
   * fields apply.
   */
  private val pixelsFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Pixels",
      possibleTypes = listOf("Pixels")
    )
      .selections(
        selections = PixelsSelections.__root
      )
      .build()
  )

  /**
   * `image`, `pixels` and `adChoices` are nullable and may be absent; the other fields are
   * non-null, so a block missing any of them is a malformed response.
   */
  private val infoblockFieldsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("text", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("image", GraphQLString.type).build(),
    CompiledField.Builder("isCancelable", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("action", JsonObject.type.notNull()).build(),
    CompiledField.Builder("pixels", Pixels.type)
      .selections(
        selections = pixelsFragmentSelections
      )
      .build(),
    CompiledField.Builder("adChoices", JsonObject.type).build()
  )

  /**
   * `infoblock` is nullable, so a null result means there is no block to show, not an error.
   */
  private val infoblockSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("infoblock", Infoblock.type)
      .arguments(
        listOf(
          CompiledArgument.Builder(Query.__infoblock_input).value(CompiledVariable("input")).build()
        )
      )
      .selections(
        selections = infoblockFieldsSelections
      )
      .build()
  )

  val __root: List<CompiledSelection> = infoblockSelections
}
