/*
 * Selects only the non-null message string from an invalid VK token error object, exposed through
 * __root for parent selections that reference this error type.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object VkCrosspostingInvalidVkTokenErrorSelections {
  private val messageFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("message", GraphQLString.type.notNull()).build()
  )

  public val __root: List<CompiledSelection>
    get() = messageFields
}
