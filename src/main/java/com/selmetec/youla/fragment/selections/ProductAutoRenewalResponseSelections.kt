/*
 * Lists the fields read from a product auto-renewal response: the renewal's status, a remaining
 * count, an optional last-archive timestamp, a description and the product id.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLID
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.ProductAutoRenewal
import com.selmetec.youla.type.ProductAutoRenewalStatus
import com.selmetec.youla.type.Timestamp
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ProductAutoRenewalResponseSelections {
  private val __autoRenewal: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = ProductAutoRenewalStatus.type.notNull()
    ).build()
  )

  /**
   * autoRenewal and lastArchiveAtTs have no notNull(), so either one may come back null. When
   * autoRenewal is null, there is no object to read its nested status selection from.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "autoRenewal",
      type = ProductAutoRenewal.type
    ).selections(__autoRenewal).build(),
    CompiledField.Builder(
      name = "countLeft",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastArchiveAtTs",
      type = Timestamp.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "productId",
      type = GraphQLID.type.notNull()
    ).build()
  )
}
