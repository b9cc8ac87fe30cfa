/*
 * Describes, as Apollo compiled selections, the field tree of the active-seller status query:
 * currentUser, then activeSeller, with its isActive flag, its active and required product counts,
 * and its benefits. The benefits are polymorphic. Each item's __typename picks the BaseBenefit or
 * the VasPackBenefit fragment, and the VasPackBenefit fragment adds availability, an optional
 * button and category and VAS-type lists. Each list is declared before the list that nests it,
 * because object properties initialize in declaration order.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.type.ActiveSeller
import com.selmetec.youla.type.ActiveSellerBenefitInterface
import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.User
import com.selmetec.youla.type.VasPackActionButton
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.EnumType
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

internal object ActiveSellerQuerySelections {
  /**
   * Gives the element type of the vasTypes list.
   */
  private val vasTypeType = EnumType(name = "VasType", values = emptyList())

  /**
   * Gives the type of the button's action field.
   */
  private val vasPackActionButtonTypeType = EnumType(name = "VasPackActionButtonType", values = emptyList())

  /**
   * When the button is present, its action and buttonText are both non-null.
   */
  private val __button: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "action", type = vasPackActionButtonTypeType.notNull()).build(),
    CompiledField.Builder(name = "buttonText", type = GraphQLString.type.notNull()).build()
  )

  /**
   * A BaseBenefit contributes only its description.
   */
  private val __onBaseBenefit: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "description", type = GraphQLString.type.notNull()).build()
  )

  /**
   * A VasPackBenefit has a non-null description and availableCount, a nullable button, and three
   * non-null lists of non-null values.
   */
  private val __onVasPackBenefit: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "description", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "availableCount", type = GraphQLInt.type.notNull()).build(),
    CompiledField.Builder(name = "button", type = VasPackActionButton.type)
    .selections(__button)
    .build(),
    CompiledField.Builder(name = "categories", type = GraphQLInt.type.notNull().list().notNull()).build(),
    CompiledField.Builder(name = "subCategories", type = GraphQLInt.type.notNull().list().notNull()).build(),
    CompiledField.Builder(name = "vasTypes", type = vasTypeType.notNull().list().notNull()).build()
  )

  /**
   * The __typename decides which fragment applies. A type matching neither fragment yields only
   * its __typename.
   */
  private val __benefits: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "BaseBenefit", possibleTypes = listOf("BaseBenefit"))
    .selections(__onBaseBenefit)
    .build(),
    CompiledFragment.Builder(typeCondition = "VasPackBenefit", possibleTypes = listOf("VasPackBenefit"))
    .selections(__onVasPackBenefit)
    .build()
  )

  /**
   * benefits is a non-null list whose items may be null, unlike the bottom sheet query, where the
   * items are non-null.
   */
  private val __activeSeller: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "isActive", type = GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder(name = "activeProductsCount", type = GraphQLInt.type.notNull()).build(),
    CompiledField.Builder(name = "requiredProductsCount", type = GraphQLInt.type.notNull()).build(),
    CompiledField.Builder(name = "benefits", type = ActiveSellerBenefitInterface.type.list().notNull())
    .selections(__benefits)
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
