/*
 * Builds the selection tree for the main store query: store(filter: $input) read through the
 * StoreInfo fragment, plus its texts and pages. Each text and page item is read through its own
 * fragment after __typename. The leaf lists come first, storeSelections nests them, and __root
 * wraps it, matching the object's top-to-bottom initialisation.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.StoreInfoSelections
import com.selmetec.youla.fragment.selections.StoreInfoTextsSelections
import com.selmetec.youla.fragment.selections.StorePageSelections
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Query
import com.selmetec.youla.type.Store
import com.selmetec.youla.type.StorePage
import com.selmetec.youla.type.StoreText
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object StoreQuerySelections {
    /**
     * Each text item gets StoreInfoTexts fields only when its __typename is StoreText.
     */
    private val textSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
        typeCondition = "StoreText",
        possibleTypes = listOf("StoreText")
        ).selections(StoreInfoTextsSelections.__root).build()
    )

    /**
     * Pages here take only the StorePage fragment. Unlike the moderation-list query, they select
     * no blocks.
     */
    private val pageSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
        typeCondition = "StorePage",
        possibleTypes = listOf("StorePage")
        ).selections(StorePageSelections.__root).build()
    )

    /**
     * texts and pages sit outside the Store fragment, so they are requested whatever the store's
     * typename. The StoreInfo fields, by contrast, apply only when __typename is Store. Both texts
     * and pages are nullable lists of non-null items.
     */
    private val storeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
        typeCondition = "Store",
        possibleTypes = listOf("Store")
        ).selections(StoreInfoSelections.__root).build(),
        CompiledField.Builder(
        name = "texts",
        type = StoreText.type.notNull().list()
        ).selections(textSelections).build(),
        CompiledField.Builder(
        name = "pages",
        type = StorePage.type.notNull().list()
        ).selections(pageSelections).build()
    )

    /**
     * The store is looked up with the whole input variable as its filter.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "store",
        type = Store.type
        )
        .arguments(
        listOf(
        CompiledArgument.Builder(Query.__store_filter).value(
        CompiledVariable("input")
        
        )

        .build()

        )

        )
        .selections(storeSelections).build()
    )
}
