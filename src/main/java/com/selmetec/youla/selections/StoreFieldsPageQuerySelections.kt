/*
 * Builds the Apollo compiled selection tree for a query that reads store(filter: {id:
 * $storeId}).fieldsPage, with each item read through the StoreEditField fragment. The leaf list
 * comes first and __root wraps it last. Kotlin initialises object properties top to bottom, so a
 * list must stay declared above any list that embeds it.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.StoreEditFieldSelections
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Query
import com.selmetec.youla.type.Store
import com.selmetec.youla.type.StoreField
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object StoreFieldsPageQuerySelections {
    /**
     * Selecting __typename next to the fragment lets a StoreField object match the fragment's
     * possibleTypes. An object with any other typename keeps only __typename.
     */
    private val storeFieldSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
        typeCondition = "StoreField",
        possibleTypes = listOf("StoreField")
        ).selections(StoreEditFieldSelections.__root).build()
    )

    /**
     * fieldsPage is a nullable list whose items are non-null StoreField objects.
     */
    private val fieldsPageField: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "fieldsPage",
        type = StoreField.type.notNull().list()
        ).selections(storeFieldSelections).build()
    )

    /**
     * The filter argument is an object literal whose id comes from the storeId variable when the
     * operation runs.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "store",
        type = Store.type
        )
        .arguments(
        listOf(
        CompiledArgument.Builder(Query.__store_filter).value(
        mapOf(
        "id" to CompiledVariable("storeId")
        
        )

        )

        .build()

        )

        )
        .selections(fieldsPageField).build()
    )
}
