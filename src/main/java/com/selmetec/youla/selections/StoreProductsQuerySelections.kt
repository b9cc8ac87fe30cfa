/*
 * Builds the selection tree for a paged product query: store(filter: $input).allProducts(after:
 * $after, params: $inputProducts). The query returns edges, an optional meta and pageInfo. Each
 * edge carries its offset, its analytics and a node read through the Product fragment. pageInfo
 * carries hasNextPage, endCursor and a search analytics object. The lists build from the leaves
 * up, and the object initialises them top to bottom, so a list must be declared above any list
 * that embeds it.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.ChangeProductFiltersMetaSelections
import com.selmetec.youla.fragment.selections.FeedProductSelections
import com.selmetec.youla.fragment.selections.ProductAnalyticsSelections
import com.selmetec.youla.type.AllProductsAnalytics
import com.selmetec.youla.type.Cursor
import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Meta
import com.selmetec.youla.type.Node
import com.selmetec.youla.type.ProductAnalytics
import com.selmetec.youla.type.ProductsPageInfo
import com.selmetec.youla.type.Query
import com.selmetec.youla.type.Store
import com.selmetec.youla.type.StoreProductsConnection
import com.selmetec.youla.type.StoreProductsEdge
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object StoreProductsQuerySelections {
    /**
     * The per-edge analytics object is read through the ProductAnalytics fragment after its
     * __typename.
     */
    private val analyticsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
        typeCondition = "ProductAnalytics",
        possibleTypes = listOf("ProductAnalytics")
        ).selections(ProductAnalyticsSelections.__root).build()
    )

    /**
     * node is typed as Node, so the Product fragment fills it only when __typename is Product. Any
     * other node keeps only __typename.
     */
    private val productNodeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
        typeCondition = "Product",
        possibleTypes = listOf("Product")
        ).selections(FeedProductSelections.__root).build()
    )

    /**
     * These fields apply only inside the StoreProductsEdge fragment. offset and analytics are
     * non-null, while node may be null.
     */
    private val edgeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "offset",
        type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
        name = "analytics",
        type = ProductAnalytics.type.notNull()
        ).selections(analyticsSelections).build(),
        CompiledField.Builder(
        name = "node",
        type = Node.type
        ).selections(productNodeSelections).build()
    )

    /**
     * The edge fields sit behind a StoreProductsEdge type condition rather than directly on the
     * edge. An edge whose __typename differs therefore gets none of offset, analytics or node.
     */
    private val edgesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
        typeCondition = "StoreProductsEdge",
        possibleTypes = listOf("StoreProductsEdge")
        ).selections(edgeFields).build()
    )

    /**
     * meta may be null. Its ChangeProductFiltersMeta fragment applies only when the typename is
     * exactly ChangeProductFiltersMeta.
     */
    private val metaSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
        typeCondition = "ChangeProductFiltersMeta",
        possibleTypes = listOf("ChangeProductFiltersMeta")
        ).selections(ChangeProductFiltersMetaSelections.__root).build()
    )

    /**
     * These search analytics under pageInfo are three non-null strings and a non-null integer
     * engine. They are plain fields with no __typename and no fragment.
     */
    private val searchAnalyticsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "searchId",
        type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
        name = "serpId",
        type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
        name = "sid",
        type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
        name = "engine",
        type = GraphQLInt.type.notNull()
        ).build()
    )

    /**
     * hasNextPage, endCursor and the analytics object are all non-null, so each page response must
     * include them.
     */
    private val pageInfoSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "hasNextPage",
        type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
        name = "endCursor",
        type = Cursor.type.notNull()
        ).build(),
        CompiledField.Builder(
        name = "analytics",
        type = AllProductsAnalytics.type.notNull()
        ).selections(searchAnalyticsSelections).build()
    )

    /**
     * The connection has three fields: a nullable list of non-null edges, a nullable meta and a
     * non-null pageInfo.
     */
    private val allProductsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "edges",
        type = StoreProductsEdge.type.notNull().list()
        ).selections(edgesSelections).build(),
        CompiledField.Builder(
        name = "meta",
        type = Meta.type
        ).selections(metaSelections).build(),
        CompiledField.Builder(
        name = "pageInfo",
        type = ProductsPageInfo.type.notNull()
        ).selections(pageInfoSelections).build()
    )

    /**
     * The two arguments, after and params, are bound to the after and inputProducts variables.
     * allProducts itself may be null, which leaves edges, meta and pageInfo absent.
     */
    private val allProductsField: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "allProducts",
        type = StoreProductsConnection.type
        )
        .arguments(
        listOf(
        CompiledArgument.Builder(Store.__allProducts_after).value(
        CompiledVariable("after")
        
        )

        .build(),
        CompiledArgument.Builder(Store.__allProducts_params).value(
        CompiledVariable("inputProducts")
        
        )

        .build()

        )

        )
        .selections(allProductsSelections).build()
    )

    /**
     * As in the main store query, the whole input variable is passed as the store filter.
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
        .selections(allProductsField).build()
    )
}
