/*
 * Describes the GraphQL root Query type for Apollo with one name-only ObjectType and a
 * CompiledArgumentDefinition for each listed field argument. Each property name holds both the
 * field and the argument, as in __field_argument. The builder gets only the bare argument name, so
 * several constants share a name but belong to different fields.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Query {
  companion object {
    /**
     * productAutoPromotions and autoBoostSingle also take a productID argument, so keep all three
     * objects separate: only the property name ties each one to its field.
     */
    val __productAutoRenewal_productID: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder(name = "productID").build()

    val __productAutoPromotions_productID: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder(name = "productID").build()

    val __autoBoostSingle_productID: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder(name = "productID").build()

    val __autoAnswers_range: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder(name = "range").build()

    val __walletPropertiesSuggestions_query: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder(name = "query").build()

    val __walletPropertiesSuggestions_limit: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder(name = "limit").build()

    val __walletInvoiceDocument_id: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder(name = "id").build()

    val __productScreen_request: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder(name = "request").build()

    val __vkCrosspostingGroups_input: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder(name = "input").build()

    /**
     * feed takes two arguments, so it has two constants, one for input and one for after.
     */
    val __feed_input: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder(name = "input").build()

    val __feed_after: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder(name = "after").build()

    val __infoblock_input: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder(name = "input").build()

    val __suggestions_params: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder(name = "params").build()

    val __store_filter: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder(name = "filter").build()

    val __user_id: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name =
        "id").build()

    /**
     * The builder gets only the name, with no fields, interfaces or keys set.
     */
    val type: ObjectType = ObjectType.Builder(`name` = "Query").build()
  }
}
