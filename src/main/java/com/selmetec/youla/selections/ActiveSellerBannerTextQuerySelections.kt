/*
 * Describes, as Apollo compiled selections, the field tree of the banner text query: currentUser,
 * then activeSeller, then texts, then title. The texts field takes its screen argument from the
 * operation variable "screen", so the caller supplies it when the query runs. Each list is
 * declared before the list that nests it, because object properties initialize in declaration
 * order.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.type.ActiveSeller
import com.selmetec.youla.type.ActiveSellerScreenData
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.User
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

internal object ActiveSellerBannerTextQuerySelections {
  /**
   * Each text entry carries a non-null title.
   */
  private val __texts: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "title", type = GraphQLString.type.notNull()).build()
  )

  /**
   * texts is a nullable list of nullable entries.
   */
  private val __activeSeller: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "texts", type = ActiveSellerScreenData.type.list())
    .arguments(listOf(
      CompiledArgument.Builder(ActiveSeller.__texts_screen).value(CompiledVariable("screen")).build()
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
