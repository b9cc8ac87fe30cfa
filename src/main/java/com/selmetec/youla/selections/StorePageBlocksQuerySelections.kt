/*
 * Builds the selection tree for a query that reads the blocks of one store page: store(filter:
 * {id: $storeId}).pageBlocks(pageId: $pageId). Each block is selected polymorphically by
 * __typename. The block list is the innermost piece; the pageBlocks field wraps it, and __root
 * wraps that. The object initialises them in that order. The argument values come from two
 * operation variables, storeId and pageId.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.StoreBlockContactsSelections
import com.selmetec.youla.fragment.selections.StoreBlockGalleryTextSelections
import com.selmetec.youla.fragment.selections.StoreBlockProductListSelections
import com.selmetec.youla.fragment.selections.StoreBlockSingleProductSelections
import com.selmetec.youla.fragment.selections.StoreBlockTextSelections
import com.selmetec.youla.fragment.selections.StoreBlockUnknownSelections
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Query
import com.selmetec.youla.type.Store
import com.selmetec.youla.type.StoreBlock
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object StorePageBlocksQuerySelections {
    /**
     * This layout matches the block selections of the moderation-list query. A
     * StoreBlockGalleryText block, for instance, matches its own fragment and the StoreBlock
     * fragment, because that last fragment's possibleTypes name all five concrete types. A new
     * block type needs a fragment here and an entry in that possibleTypes list, in both queries.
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
     * pageId is an argument of pageBlocks on Store, bound to the pageId variable. The result is a
     * nullable list of non-null blocks.
     */
    private val pageBlocksField: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "pageBlocks",
        type = StoreBlock.type.notNull().list()
        )
        .arguments(
        listOf(
        CompiledArgument.Builder(Store.__pageBlocks_pageId).value(
        CompiledVariable("pageId")
        
        )

        .build()

        )

        )
        .selections(blockSelections).build()
    )

    /**
     * The store is filtered by an object literal whose id comes from storeId, not by a whole input
     * variable.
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
        .selections(pageBlocksField).build()
    )
}
