/*
 * Describes the selection tree of the addVkToken mutation for Apollo's compiled-selection
 * machinery. The root field binds five operation variables to its arguments and returns a nullable
 * VkCrosspostingActionResult. Its concrete type is resolved through __typename against five
 * single-type fragments: two reuse shared fragment selections and three use the local lists
 * declared above them. Object vals initialise in declaration order, so a list must be declared
 * before any list that references it, or it would still be null when read.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.VkCrosspostingActionSuccessSelections
import com.selmetec.youla.fragment.selections.VkCrosspostingInvalidVkTokenErrorSelections
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Mutation
import com.selmetec.youla.type.VkCrosspostingActionResult
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

object AddVkTokenMutationSelections {
  /**
   * Selections for VkCrosspostingVkTokenAlreadyUsedError, which is only its non-null message.
   */
  private val tokenAlreadyUsedSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "message",
          type = GraphQLString.type.notNull()
      )
          .build()
  )

  /**
   * This holds the same single message field as the list above, but as a separate instance, so
   * editing one fragment's fields does not alter the other.
   */
  private val accountBlockedSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "message",
          type = GraphQLString.type.notNull()
      )
          .build()
  )

  /**
   * Selections for VkCrosspostingTokenNeedsExtension. All four fields are non-null: three strings
   * and the Int vkId, so none of them may come back null.
   */
  private val tokenNeedsExtensionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "message",
          type = GraphQLString.type.notNull()
      )
          .build(),
      CompiledField.Builder(
          name = "partialToken",
          type = GraphQLString.type.notNull()
      )
          .build(),
      CompiledField.Builder(
          name = "extendHash",
          type = GraphQLString.type.notNull()
      )
          .build(),
      CompiledField.Builder(
          name = "vkId",
          type = GraphQLInt.type.notNull()
      )
          .build()
  )

  /**
   * Each fragment's possibleTypes is compared with __typename. For example, a result of type
   * VkCrosspostingTokenNeedsExtension matches only the last fragment and gets message,
   * partialToken, extendHash and vkId. A type listed in no fragment yields __typename alone.
   */
  private val vkCrosspostingResultSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
          .build(),
      CompiledFragment.Builder(
          typeCondition = "VkCrosspostingActionSuccess",
          possibleTypes = listOf("VkCrosspostingActionSuccess")
      )
          .selections(VkCrosspostingActionSuccessSelections.__root)
          .build(),
      CompiledFragment.Builder(
          typeCondition = "VkCrosspostingInvalidVkTokenError",
          possibleTypes = listOf("VkCrosspostingInvalidVkTokenError")
      )
          .selections(VkCrosspostingInvalidVkTokenErrorSelections.__root)
          .build(),
      CompiledFragment.Builder(
          typeCondition = "VkCrosspostingVkTokenAlreadyUsedError",
          possibleTypes = listOf("VkCrosspostingVkTokenAlreadyUsedError")
      )
          .selections(tokenAlreadyUsedSelections)
          .build(),
      CompiledFragment.Builder(
          typeCondition = "VkCrosspostingVkAccountIsBlockedError",
          possibleTypes = listOf("VkCrosspostingVkAccountIsBlockedError")
      )
          .selections(accountBlockedSelections)
          .build(),
      CompiledFragment.Builder(
          typeCondition = "VkCrosspostingTokenNeedsExtension",
          possibleTypes = listOf("VkCrosspostingTokenNeedsExtension")
      )
          .selections(tokenNeedsExtensionSelections)
          .build()
  )

  /**
   * There is no notNull here, so addVkToken itself may be null. Each CompiledVariable name must
   * equal a variable declared by the operation, and the argument definitions come from Mutation.
   */
  private val addVkTokenSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "addVkToken",
          type = VkCrosspostingActionResult.type
      )
          .arguments(listOf(
              CompiledArgument.Builder(Mutation.__addVkToken_accessToken)
                  .value(CompiledVariable("accessToken"))
                  .build(),
              CompiledArgument.Builder(Mutation.__addVkToken_forceBinding)
                  .value(CompiledVariable("forceBinding"))
                  .build(),
              CompiledArgument.Builder(Mutation.__addVkToken_hash)
                  .value(CompiledVariable("hash"))
                  .build(),
              CompiledArgument.Builder(Mutation.__addVkToken_silentToken)
                  .value(CompiledVariable("silentToken"))
                  .build(),
              CompiledArgument.Builder(Mutation.__addVkToken_vkUserId)
                  .value(CompiledVariable("vkUserId"))
                  .build()
          ))
          .selections(vkCrosspostingResultSelections)
          .build()
  )

  val __root: List<CompiledSelection> = addVkTokenSelections
}
