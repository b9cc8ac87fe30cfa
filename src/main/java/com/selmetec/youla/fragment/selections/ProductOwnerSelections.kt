/*
 * Describes the fields a product owner fragment requests: ids, name, a required logo image with
 * its url, online status, user type, product and registration info text, an optional rating, a
 * required list of buttons, and vkInfo text. __root attaches three private sub-selections under
 * their fields: logo, rating and buttons. Button fields come from ProductBlockButtonSelections
 * through a fragment limited to BlockActionButton.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.BlockButton
import com.selmetec.youla.type.BlockImage
import com.selmetec.youla.type.BlockUserType
import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.GraphQLFloat
import com.selmetec.youla.type.GraphQLID
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.ProductOwnerRating
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object ProductOwnerSelections {
  private val logoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "url",
          type = GraphQLString.type.notNull()
        )
        .build()
  )

  /**
   * Both mark and markText are nullable, so a rating object can be present with either or both of
   * them missing.
   */
  private val ratingSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "mark",
          type = GraphQLFloat.type
        )
        .build(),
    CompiledField.Builder(
          name = "markText",
          type = GraphQLString.type
        )
        .build()
  )

  /**
   * This has the same content as the button lists in the order, owner-buttons and portfolio
   * selections; each object keeps its own private copy, so a change to one does not reach the
   * others.
   */
  private val buttonSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        )
        .build(),
    CompiledFragment.Builder(
          typeCondition = "BlockButton",
          possibleTypes = listOf("BlockActionButton")
        )
        .selections(ProductBlockButtonSelections.__root)
        .build()
  )

  /**
   * The required fields are id, userId, name, logo, userType and buttons. The fields isOnline,
   * productsInfo, rating, registrationInfo and vkInfo may be null in a response. Note that id is a
   * GraphQL ID while userId is a plain String.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "userId",
          type = GraphQLString.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "logo",
          type = BlockImage.type.notNull()
        )
        .selections(logoSelections)
        .build(),
    CompiledField.Builder(
          name = "isOnline",
          type = GraphQLBoolean.type
        )
        .build(),
    CompiledField.Builder(
          name = "userType",
          type = BlockUserType.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "productsInfo",
          type = GraphQLString.type
        )
        .build(),
    CompiledField.Builder(
          name = "rating",
          type = ProductOwnerRating.type
        )
        .selections(ratingSelections)
        .build(),
    CompiledField.Builder(
          name = "registrationInfo",
          type = GraphQLString.type
        )
        .build(),
    CompiledField.Builder(
          name = "buttons",
          type = BlockButton.type.notNull().list().notNull()
        )
        .selections(buttonSelections)
        .build(),
    CompiledField.Builder(
          name = "vkInfo",
          type = GraphQLString.type
        )
        .build()
  )
}
