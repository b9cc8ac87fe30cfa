/*
 * Sends the AccountingDocumentsEnable GraphQL mutation with a wallet id and a
 * WalletAccountingDocumentsDataInput object, and models its reply. The Apollo runtime builds the
 * request from document(), id() and name(), and writes both variables through serializeVariables.
 * It reads the JSON reply into Data with adapter(). Unlike the disable mutation, the reply selects
 * only accountingDocuments.isActive, with no fragment or __typename.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.AccountingDocumentsEnableMutation_ResponseAdapter
import com.selmetec.youla.adapter.AccountingDocumentsEnableMutation_VariablesAdapter
import com.selmetec.youla.selections.AccountingDocumentsEnableMutationSelections
import com.selmetec.youla.type.WalletAccountingDocumentsDataInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class AccountingDocumentsEnableMutation(
    val walletId: String,
    val `data`: WalletAccountingDocumentsDataInput,
) : Mutation<AccountingDocumentsEnableMutation.Data> {
    override fun adapter(): Adapter<Data> = AccountingDocumentsEnableMutation_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = com.selmetec.youla.type.Mutation.type
        ).selections(AccountingDocumentsEnableMutationSelections.__root).build()

    /**
     * Delegates to the variables adapter, which writes walletId and data; withDefaultValues is
     * passed on unchanged.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean) {
        AccountingDocumentsEnableMutation_VariablesAdapter.serializeVariables(
            writer,
            this,
            customScalarAdapters,
            withDefaultValues
        )
    }

    /**
     * wallet and accountingDocumentsEnable may each be null; below them every field is non-null,
     * ending in the isActive flag.
     */
    data class Data(
        val wallet: Wallet?,
    ) : Mutation.Data

    data class Wallet(
        val accountingDocumentsEnable: AccountingDocumentsEnable?,
    )

    data class AccountingDocumentsEnable(
        val wallet: Wallet1,
    )

    data class Wallet1(
        val accountingDocuments: AccountingDocuments,
    )

    data class AccountingDocuments(
        val isActive: Boolean,
    )

    companion object {
        const val OPERATION_ID: String =
            "af1b1cfb47dcabae94ff3728ab682024cfe388b9aaaaa12cff4f1c065fc57a47"

        const val OPERATION_NAME: String = "AccountingDocumentsEnable"

        /**
         * Both variables are declared non-null (ID! and WalletAccountingDocumentsDataInput!), so a
         * request lacking either is invalid under GraphQL; \$ escapes Kotlin templates.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "mutation AccountingDocumentsEnable(\$walletId: ID!, \$data: WalletAccountingDocumentsDataInput!) { wallet { accountingDocumentsEnable(walletId: \$walletId, data: \$data) { wallet { accountingDocuments { isActive } } } } }"
    }
}
