/*
 * Describes a wallet: identity, balance and status scalars, a Timestamp creation time and a
 * nullable properties object. The properties selection reads only status and contactEmail, not the
 * full field set in WalletBasePropertiesSelections.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.GraphQLID
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Timestamp
import com.selmetec.youla.type.WalletProperties
import com.selmetec.youla.type.WalletPropertiesStatus
import com.selmetec.youla.type.WalletStatus
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object WalletSelections {
  /**
   * Nested under properties; no __typename is requested here because no fragment needs a type
   * check.
   */
  private val propertiesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("status", WalletPropertiesStatus.type.notNull()).build(),
    CompiledField.Builder("contactEmail", GraphQLString.type).build()
  )

  /**
   * Seven fields are non-null, so a null for any of them violates the declared type, while status
   * and properties may be null. A null properties value leaves propertiesSelections unread.
   */
  private val walletFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("balance", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("active", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("status", WalletStatus.type).build(),
    CompiledField.Builder("minSum", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("recommendedSum", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("createdAtTimestamp",
        Timestamp.type.notNull()).build(),
    CompiledField.Builder("offerUrl", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("properties", WalletProperties.type).selections(propertiesSelections
        ).build()
  )

  public val __root: List<CompiledSelection>
    get() = walletFields
}
