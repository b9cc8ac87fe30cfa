/*
 * Sends the AccountingDocumentsDisable GraphQL mutation for one wallet, given by walletId, and
 * models its reply. The Apollo runtime takes the request text, id and name from document(), id()
 * and name(), and writes walletId through serializeVariables. It then reads the JSON reply into
 * Data with adapter(). The reply nests wallet, then accountingDocumentsDisable, then a second
 * wallet whose fields come from the DocumentManagementData fragment.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.AccountingDocumentsDisableMutation_ResponseAdapter
import com.selmetec.youla.adapter.AccountingDocumentsDisableMutation_VariablesAdapter
import com.selmetec.youla.fragment.DocumentManagementData
import com.selmetec.youla.selections.AccountingDocumentsDisableMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class AccountingDocumentsDisableMutation(
    val walletId: String,
) : Mutation<AccountingDocumentsDisableMutation.Data> {
    /**
     * obj() turns the Data adapter into one that reads the reply's data JSON object.
     */
    override fun adapter(): Adapter<Data> = AccountingDocumentsDisableMutation_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * Root field named data, typed as the schema's Mutation, carrying the selection tree that the
     * reply is read against.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = com.selmetec.youla.type.Mutation.type
        ).selections(AccountingDocumentsDisableMutationSelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean) {
        AccountingDocumentsDisableMutation_VariablesAdapter.serializeVariables(
            writer,
            this,
            customScalarAdapters,
            withDefaultValues
        )
    }

    /**
     * The two outer levels may each be null in the reply, for example Data(wallet = null); the
     * inner wallet is non-null once its parent is present.
     */
    data class Data(
        val wallet: Wallet?,
    ) : Mutation.Data

    data class Wallet(
        val accountingDocumentsDisable: AccountingDocumentsDisable?,
    )

    data class AccountingDocumentsDisable(
        val wallet: Wallet1,
    )

    data class Wallet1(
        val __typename: String,
        val documentManagementData: DocumentManagementData,
    )

    companion object {
        const val OPERATION_ID: String =
            "41e451736d51ff02ca7f3a0fedb62efb9dc91b85bc05e750a353179ce3553cc5"

        const val OPERATION_NAME: String = "AccountingDocumentsDisable"

        /**
         * The text ends with the DocumentManagementData fragment definition because the mutation
         * spreads it, so the server needs it in the same request; \$ keeps Kotlin from reading
         * \$walletId as a string template.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "mutation AccountingDocumentsDisable(\$walletId: ID!) { wallet { accountingDocumentsDisable(walletId: \$walletId) { wallet { __typename ...DocumentManagementData } } } }  fragment DocumentManagementData on Wallet { id edo { isActive data { operatorId edoId } operators { id title } } accountingDocuments { isActive } }"
    }
}
