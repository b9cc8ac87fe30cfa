/*
 * Describes an Apollo GraphQL query that fetches the auto-renewal state of one product. It holds
 * productId and delegates variable writing and response parsing to its two adapters. It exposes
 * the query text, name and id from the companion constants.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.GetProductAutoRenewalQuery_ResponseAdapter
import com.selmetec.youla.adapter.GetProductAutoRenewalQuery_VariablesAdapter
import com.selmetec.youla.fragment.ProductAutoRenewalResponse
import com.selmetec.youla.selections.GetProductAutoRenewalQuerySelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Возвращает информацию об автоподнятии
 */
data class GetProductAutoRenewalQuery(
    val productId: String
) : Query<GetProductAutoRenewalQuery.Data> {
    /**
     * Response root holding the single non-null productAutoRenewal field.
     */
    data class Data(
        val productAutoRenewal: ProductAutoRenewal
    ) : Query.Data

    /**
     * Holds __typename and the ProductAutoRenewalResponse fragment data: renewal status,
     * countLeft, lastArchiveAtTs, description and productId.
     */
    data class ProductAutoRenewal(
        val __typename: String,
        val productAutoRenewalResponse: ProductAutoRenewalResponse
    )

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The property is productId, and the document declares the variable as $productId. It then
     * feeds that value to the server argument spelled productID, so the two names differ only in
     * case.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        GetProductAutoRenewalQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
                withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = GetProductAutoRenewalQuery_ResponseAdapter.Data.obj()

    /**
     * Root field named data of the schema Query type, with the selection tree used to read the
     * response.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.selmetec.youla.type.Query.type)
            .selections(GetProductAutoRenewalQuerySelections.__root)
            .build()

    companion object {
        // The text carries the fragment definition after the operation, so the fields listed there
        // are the ones the response holds.
        val OPERATION_DOCUMENT: String
                get() = "query GetProductAutoRenewal(${'$'}productId: ID!) { productAutoRenewal(productID: ${'$'}productId) { __typename ...ProductAutoRenewalResponse } }  fragment ProductAutoRenewalResponse on ProductAutoRenewalResponse { autoRenewal { status } countLeft lastArchiveAtTs description productId }"

        const val OPERATION_ID: String = "d19b628c920d9c73ab17ddee60a841c68065dc721902581523b684e534298507"

        const val OPERATION_NAME: String = "GetProductAutoRenewal"
    }
}
