/*
 * Describes, as Apollo compiled selections, the field tree of the active-seller bottom sheet
 * query: currentUser, then activeSeller, then its benefits and its texts. Unlike the banner query,
 * the texts argument here is fixed to the list ["BOTTOM_SHEET"] rather than taken from a variable.
 * The enum types are declared locally by name and used for the enum-typed leaf fields. Each list
 * is declared before the list that nests it, because object properties initialize in declaration
 * order.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.type.ActiveSeller
import com.selmetec.youla.type.ActiveSellerBenefitInterface
import com.selmetec.youla.type.ActiveSellerScreenButton
import com.selmetec.youla.type.ActiveSellerScreenData
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.User
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.EnumType
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

internal object ActiveSellerBottomSheetQuerySelections {
  /**
   * Gives the element type of the vasTypes list.
   */
  private val vasTypeType = EnumType(name = "VasType", values = emptyList())

  /**
   * Gives the type of each text entry's screen field.
   */
  private val screenTypeType = EnumType(name = "ActiveSellerScreenType", values = emptyList())

  /**
   * Gives the type of the button's action field.
   */
  private val buttonActionType = EnumType(name = "ActiveSellerScreenButtonAction", values = emptyList())

  /**
   * These fields are read only when a benefit's type is VasPackBenefit. Each one is a non-null
   * list of non-null values.
   */
  private val __onVasPackBenefit: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "categories", type = GraphQLInt.type.notNull().list().notNull()).build(),
    CompiledField.Builder(name = "subCategories", type = GraphQLInt.type.notNull().list().notNull()).build(),
    CompiledField.Builder(name = "vasTypes", type = vasTypeType.notNull().list().notNull()).build()
  )

  /**
   * The __typename decides whether the VasPackBenefit fragment applies. A benefit of any other
   * type yields only its __typename.
   */
  private val __benefits: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "VasPackBenefit", possibleTypes = listOf("VasPackBenefit"))
    .selections(__onVasPackBenefit)
    .build()
  )

  /**
   * The button is nullable, but when it is present its text and action are both non-null.
   */
  private val __button: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "text", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "action", type = buttonActionType.notNull()).build()
  )

  /**
   * Every field of a text entry except button is non-null.
   */
  private val __texts: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "screen", type = screenTypeType.notNull()).build(),
    CompiledField.Builder(name = "screenStatus", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "title", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "text", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "description", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "button", type = ActiveSellerScreenButton.type)
    .selections(__button)
    .build()
  )

  /**
   * benefits is a non-null list of non-null items. texts is a nullable list of non-null entries,
   * and its screen argument is fixed to ["BOTTOM_SHEET"].
   */
  private val __activeSeller: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "benefits", type = ActiveSellerBenefitInterface.type.notNull().list().notNull())
    .selections(__benefits)
    .build(),
    CompiledField.Builder(name = "texts", type = ActiveSellerScreenData.type.notNull().list())
    .arguments(listOf(
      CompiledArgument.Builder(ActiveSeller.__texts_screen).value(listOf("BOTTOM_SHEET")).build()
    ))
    .selections(__texts)
    .build()
  )

  private val __currentUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "activeSeller", type = ActiveSeller.type)
    .selections(__activeSeller)
    .build()
  )

  /**
   * currentUser and activeSeller are both nullable, so the response may stop at either level.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "currentUser", type = User.type)
    .selections(__currentUser)
    .build()
  )
}
