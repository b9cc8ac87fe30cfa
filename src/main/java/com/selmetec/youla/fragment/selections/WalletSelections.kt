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
import com.apollographql.apollo.api.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection

public object WalletSelections {
  /**
   * Declared before walletFields so it is already built when walletFields is initialized; object
   * properties initialize in textual order.
   */
  private val propertiesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("status", CompiledGraphQL._notNull(WalletPropertiesStatus.type)).build(),
    CompiledField.Builder("contactEmail", GraphQLString.type).build()
  )

  /**
   * balance, minSum and recommendedSum are non-null GraphQL Ints, so they are 32-bit signed. The
   * wallet status may be null, but when properties is present its own status is required.
   */
  private val walletFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", CompiledGraphQL._notNull(GraphQLID.type)).build(),
    CompiledField.Builder("balance", CompiledGraphQL._notNull(GraphQLInt.type)).build(),
    CompiledField.Builder("active", CompiledGraphQL._notNull(GraphQLBoolean.type)).build(),
    CompiledField.Builder("status", WalletStatus.type).build(),
    CompiledField.Builder("minSum", CompiledGraphQL._notNull(GraphQLInt.type)).build(),
    CompiledField.Builder("recommendedSum", CompiledGraphQL._notNull(GraphQLInt.type)).build(),
    CompiledField.Builder("createdAtTimestamp",
        CompiledGraphQL._notNull(Timestamp.type)).build(),
    CompiledField.Builder("offerUrl", CompiledGraphQL._notNull(GraphQLString.type)).build(),
    CompiledField.Builder("properties", WalletProperties.type).selections(propertiesSelections
        ).build()
  )

  public val __root: List<CompiledSelection>
    get() = walletFields
}
