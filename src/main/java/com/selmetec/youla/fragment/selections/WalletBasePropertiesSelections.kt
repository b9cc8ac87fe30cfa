/*
 * Describes the wallet properties fields read from the server. The WalletPropertiesType enum is
 * the only non-null entry; the remaining 28 are nullable strings covering contact, contactor,
 * identifier and bank data plus three address groups. The list is built once when the object is
 * first accessed and shared through __root.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.WalletPropertiesType
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object WalletBasePropertiesSelections {
  /**
   * The address group includes addressRegion, while the actual and mailing groups carry only zip,
   * city, street and house, so there is no region field to read for those two. Because every field
   * except type is nullable, a missing value arrives as null rather than failing the response.
   */
  private val basePropertiesFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("type", WalletPropertiesType.type.notNull()).build(),
    CompiledField.Builder("name", GraphQLString.type).build(),
    CompiledField.Builder("contactName", GraphQLString.type).build(),
    CompiledField.Builder("contactPhone", GraphQLString.type).build(),
    CompiledField.Builder("contactFax", GraphQLString.type).build(),
    CompiledField.Builder("contactEmail", GraphQLString.type).build(),
    CompiledField.Builder("contactorName", GraphQLString.type).build(),
    CompiledField.Builder("contactorPosition", GraphQLString.type).build(),
    CompiledField.Builder("contactorContractType", GraphQLString.type).build(),
    CompiledField.Builder("ogrn", GraphQLString.type).build(),
    CompiledField.Builder("inn", GraphQLString.type).build(),
    CompiledField.Builder("bik", GraphQLString.type).build(),
    CompiledField.Builder("kpp", GraphQLString.type).build(),
    CompiledField.Builder("bankName", GraphQLString.type).build(),
    CompiledField.Builder("bankAccount", GraphQLString.type).build(),
    CompiledField.Builder("bankCorrespondentAccount", GraphQLString.type).build(),
    CompiledField.Builder("addressZip", GraphQLString.type).build(),
    CompiledField.Builder("addressRegion", GraphQLString.type).build(),
    CompiledField.Builder("addressCity", GraphQLString.type).build(),
    CompiledField.Builder("addressStreet", GraphQLString.type).build(),
    CompiledField.Builder("addressHouse", GraphQLString.type).build(),
    CompiledField.Builder("actualZip", GraphQLString.type).build(),
    CompiledField.Builder("actualCity", GraphQLString.type).build(),
    CompiledField.Builder("actualStreet", GraphQLString.type).build(),
    CompiledField.Builder("actualHouse", GraphQLString.type).build(),
    CompiledField.Builder("mailingZip", GraphQLString.type).build(),
    CompiledField.Builder("mailingCity", GraphQLString.type).build(),
    CompiledField.Builder("mailingStreet", GraphQLString.type).build(),
    CompiledField.Builder("mailingHouse", GraphQLString.type).build()
  )

  /**
   * Returns the same list instance on every call.
   */
  public val __root: List<CompiledSelection>
    get() = basePropertiesFields
}
