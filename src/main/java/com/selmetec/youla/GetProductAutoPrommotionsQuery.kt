/*
 * Describes an Apollo GraphQL query that fetches the auto-promotion state of one product by its
 * ID. The query object holds the productID variable and passes it to the variables adapter for
 * writing. It returns the response adapter that reads the server's JSON into Data. The query text,
 * name and id come from the companion constants.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.GetProductAutoPrommotionsQuery_ResponseAdapter
import com.selmetec.youla.adapter.GetProductAutoPrommotionsQuery_VariablesAdapter
import com.selmetec.youla.selections.GetProductAutoPrommotionsQuerySelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Возвращает информацию об автопоказах товара
 */
data class GetProductAutoPrommotionsQuery(
    val productID: String
) : Query<GetProductAutoPrommotionsQuery.Data> {
    /**
     * Response root whose productAutoPromotions is non-null, matching the single field the query
     * selects.
     */
    data class Data(
        val productAutoPromotions: ProductAutoPromotions
    ) : Query.Data

    /**
     * Pairs the returned __typename with the fields the ProductAutoPromotions fragment selects:
     * each auto-promotion's status and type, plus productId.
     */
    data class ProductAutoPromotions(
        val __typename: String,
        val productAutoPromotions: com.selmetec.youla.fragment.ProductAutoPromotions
    )

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Hands the writing of variables to the variables adapter, passing this query and the
     * withDefaultValues flag through unchanged.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        GetProductAutoPrommotionsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
                withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = GetProductAutoPrommotionsQuery_ResponseAdapter.Data.obj()

    /**
     * Root field named data of the schema Query type, with the selection tree used to read the
     * response.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.selmetec.youla.type.Query.type)
            .selections(GetProductAutoPrommotionsQuerySelections.__root)
            .build()

    companion object {
        // The text holds both the operation and the fragment definition, since the server needs
        // the fragment body to expand ...ProductAutoPromotions.
        val OPERATION_DOCUMENT: String
                get() = "query GetProductAutoPrommotions(${'$'}productID: ID!) { productAutoPromotions(productID: ${'$'}productID) { __typename ...ProductAutoPromotions } }  fragment ProductAutoPromotions on ProductAutoPromotionsResponse { autoPromotions { status type } productId }"

        const val OPERATION_ID: String = "c3a2d45db6a9a925aaccb60192bdbed916c3f961b22869383a09dc2a50204568"

        const val OPERATION_NAME: String = "GetProductAutoPrommotions"
    }
}
