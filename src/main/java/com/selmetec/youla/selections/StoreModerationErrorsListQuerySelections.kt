/*
 * Builds the selection tree for a query that reads store(filter: $input).pages, with each page's
 * StorePage fragment fields and its blocks. Blocks are polymorphic: the block list selects
 * __typename and then one fragment per concrete block type. Lists are declared innermost first and
 * each is referenced by the list below it, ending in __root. Kotlin initialises object properties
 * in source order, so that order must be kept.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.StoreBlockContactsSelections
import com.selmetec.youla.fragment.selections.StoreBlockGalleryTextSelections
import com.selmetec.youla.fragment.selections.StoreBlockProductListSelections
import com.selmetec.youla.fragment.selections.StoreBlockSingleProductSelections
import com.selmetec.youla.fragment.selections.StoreBlockTextSelections
import com.selmetec.youla.fragment.selections.StoreBlockUnknownSelections
import com.selmetec.youla.fragment.selections.StorePageSelections
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Query
import com.selmetec.youla.type.Store
import com.selmetec.youla.type.StoreBlock
import com.selmetec.youla.type.StorePage
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object StoreModerationErrorsListQuerySelections {
    /**
     * Each concrete fragment names one typename. A StoreBlockText block, for example, matches the
     * StoreBlockText fragment and also the final StoreBlock fragment, whose possibleTypes cover
     * all five types. A typename outside those five matches no fragment and keeps only __typename.
     * The StoreBlockProduct type is read through StoreBlockSingleProductSelections. Adding a block
     * type needs both its own fragment here and an entry in the last possibleTypes list.
     */
    private val blockSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
        typeCondition = "StoreBlockContacts",
        possibleTypes = listOf("StoreBlockContacts")
        ).selections(StoreBlockContactsSelections.__root).build(),
        CompiledFragment.Builder(
        typeCondition = "StoreBlockText",
        possibleTypes = listOf("StoreBlockText")
        ).selections(StoreBlockTextSelections.__root).build(),
        CompiledFragment.Builder(
        typeCondition = "StoreBlockProductList",
        possibleTypes = listOf("StoreBlockProductList")
        ).selections(StoreBlockProductListSelections.__root).build(),
        CompiledFragment.Builder(
        typeCondition = "StoreBlockProduct",
        possibleTypes = listOf("StoreBlockProduct")
        ).selections(StoreBlockSingleProductSelections.__root).build(),
        CompiledFragment.Builder(
        typeCondition = "StoreBlockGalleryText",
        possibleTypes = listOf("StoreBlockGalleryText")
        ).selections(StoreBlockGalleryTextSelections.__root).build(),
        CompiledFragment.Builder(
        typeCondition = "StoreBlock",
        possibleTypes = listOf("StoreBlockContacts", "StoreBlockText", "StoreBlockProductList", "StoreBlockProduct", "StoreBlockGalleryText")
        ).selections(StoreBlockUnknownSelections.__root).build()
    )

    /**
     * blocks sits beside the StorePage fragment rather than inside it, so it is selected for every
     * page object whatever its __typename.
     */
    private val pageSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
        typeCondition = "StorePage",
        possibleTypes = listOf("StorePage")
        ).selections(StorePageSelections.__root).build(),
        CompiledField.Builder(
        name = "blocks",
        type = StoreBlock.type.notNull().list()
        ).selections(blockSelections).build()
    )

    /**
     * pages is a nullable list of non-null StorePage items.
     */
    private val pagesField: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "pages",
        type = StorePage.type.notNull().list()
        ).selections(pageSelections).build()
    )

    /**
     * The whole input variable is passed as the filter argument, so the caller supplies the filter
     * object itself. StoreFieldsPageQuerySelections instead builds the filter object from an id.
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
        .selections(pagesField).build()
    )
}
