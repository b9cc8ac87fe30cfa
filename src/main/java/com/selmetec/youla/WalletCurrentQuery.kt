/*
 * Defines a GraphQL query with no variables that fetches the current wallet, returned either as
 * the Wallet fragment or as a WalletNotFound result carrying an onBoarding value. The client gets
 * the query text, name and ID from this class, and decodes the reply into Data using the response
 * adapter and the compiled root selections.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.WalletCurrentQuery_ResponseAdapter
import com.selmetec.youla.fragment.Wallet
import com.selmetec.youla.selections.WalletCurrentQuerySelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class WalletCurrentQuery() : Query<WalletCurrentQuery.Data> {

    companion object {
        const val OPERATION_ID: String =
            "63af7df6f87aa14900bf4e471f3058cc275c5169d89664b2afa250fbdb0a2137"

        val OPERATION_DOCUMENT: String
            get() =
                "query WalletCurrent { walletCurrent { __typename ...Wallet ... on WalletNotFound { onBoarding } } }  fragment Wallet on Wallet { id balance active status minSum recommendedSum createdAtTimestamp offerUrl properties { status contactEmail } }"

        const val OPERATION_NAME: String = "WalletCurrent"
    }

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    /**
     * Equality depends only on the class, so any two instances are equal; hashCode matches because
     * no instance state exists.
     */
    override fun equals(other: Any?): Boolean = other?.let{it::class.java} == WalletCurrentQuery::class.java

    override fun hashCode(): Int = WalletCurrentQuery::class.hashCode()

    override fun adapter(): Adapter<Data> = WalletCurrentQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data",
        com.selmetec.youla.type.Query.type).selections(WalletCurrentQuerySelections.__root).build()

    /**
     * Writes nothing, because the query declares no variables.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ): Unit {
    }
    data class Data(
        val walletCurrent: WalletCurrent?,
    ) : Query.Data

    /**
     * __typename names the concrete result type; wallet and onWalletNotFound are nullable because
     * each matches only its own type.
     */
    data class WalletCurrent(
        val __typename: String,
        val onWalletNotFound: OnWalletNotFound?,
        val wallet: Wallet?,
    )

    data class OnWalletNotFound(
        val onBoarding: String,
    )
}
