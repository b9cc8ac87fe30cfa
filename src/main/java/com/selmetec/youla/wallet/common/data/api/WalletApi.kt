/*
 * Wraps each wallet GraphQL operation in an RxJava Single. Every method builds one generated
 * Apollo query or mutation from its arguments. It passes that operation, with the injected
 * ApolloClient provider and the Feed-qualified response handler, to the shared toSingle extension,
 * which produces the returned Single. Methods share no state beyond those two dependencies and
 * need no call order among themselves. Apollo Optional controls request variables: absent omits a
 * variable, and present sends it, even a present null.
 */
package com.selmetec.youla.wallet.common.data.api

import com.selmetec.youla.AccountingDocumentsDisableMutation
import com.selmetec.youla.AccountingDocumentsEnableMutation
import com.selmetec.youla.AccountingDocumentsUpdateDataMutation
import com.selmetec.youla.CreateInvoiceMutation
import com.selmetec.youla.CreateWalletMutation
import com.selmetec.youla.DocumentManagementDataQuery
import com.selmetec.youla.EdoDisableMutation
import com.selmetec.youla.EdoEnableMutation
import com.selmetec.youla.GetWalletPropertiesSuggestionQuery
import com.selmetec.youla.PaperDocumentsDataQuery
import com.selmetec.youla.SendTransactionsToEmailMutation
import com.selmetec.youla.SetWalletPropertiesMutation
import com.selmetec.youla.WalletAvailableFilterOperationsQuery
import com.selmetec.youla.WalletCurrentQuery
import com.selmetec.youla.WalletDocumentsQuery
import com.selmetec.youla.WalletEdoDataQuery
import com.selmetec.youla.WalletPropertiesQuery
import com.selmetec.youla.WalletRegionsQuery
import com.selmetec.youla.WalletTransactionsQuery
import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler
import com.selmetec.youla.base.graphql.toSingle
import com.selmetec.youla.di.qualifier.Feed
import com.selmetec.youla.type.WalletAccountingDocumentsDataInput
import com.selmetec.youla.type.WalletEdoDataInput
import com.selmetec.youla.type.WalletPropertiesSuggestionQuery
import com.selmetec.youla.type.WalletPropertiesValues
import com.selmetec.youla.type.WalletRange
import com.selmetec.youla.type.WalletSortOrder
import com.selmetec.youla.type.WalletTransactionPaymentType
import com.selmetec.youla.type.WalletTransactionType
import com.selmetec.youla.type.WalletTransactionsDateInput
import com.selmetec.youla.type.WalletTransactionsFilter
import com.selmetec.youla.type.WalletTransactionsSort
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

/**
 * The client comes through a Provider, so no ApolloClient instance is fixed at construction. The
 * handler is the one bound under the Feed qualifier.
 */
class WalletApi @Inject constructor(
    private val walletApolloClient: Provider<ApolloClient>,
    @Feed private val responseHandler: ApolloResponseHandler
) {
    fun createInvoice(walletId: String, amount: Int): Single<CreateInvoiceMutation.Data> {
        // The third mutation variable is left absent, so it is not sent; only the wallet id and
        // amount go out in the request.
        return CreateInvoiceMutation(walletId, amount, Optional.absent())
            .toSingle(walletApolloClient, responseHandler)
    }

    fun createWallet(): Single<CreateWalletMutation.Data> {
        return CreateWalletMutation().toSingle(walletApolloClient, responseHandler)
    }

    fun disableEDI(walletId: String): Single<EdoDisableMutation.Data> {
        return EdoDisableMutation(walletId).toSingle(walletApolloClient, responseHandler)
    }

    fun disablePaperDocuments(walletId: String): Single<AccountingDocumentsDisableMutation.Data> {
        return AccountingDocumentsDisableMutation(walletId)
            .toSingle(walletApolloClient, responseHandler)
    }

    fun enableEDI(
        walletId: String,
        data: WalletEdoDataInput
    ): Single<EdoEnableMutation.Data> {
        // The EDI data is wrapped as present, so it is always sent. The paper-documents mutations
        // below instead take their input directly without Optional.
        return EdoEnableMutation(walletId, Optional.present(data))
            .toSingle(walletApolloClient, responseHandler)
    }

    fun getAvailableTransactionsFilterOperations():
        Single<WalletAvailableFilterOperationsQuery.Data> {
        // Requests with a range of offset 0 and limit 0, and omits the filter variable by passing
        // absent. The sort is ascending, the same sort that getTransactions uses.
        return WalletAvailableFilterOperationsQuery(
            WalletRange(0, 0),
            Optional.absent(),
            WalletTransactionsSort(
                Optional.present(WalletSortOrder.ASC)
            )
        )
            .toSingle(walletApolloClient, responseHandler)
    }

    fun getCurrentWallet(): Single<WalletCurrentQuery.Data> {
        return WalletCurrentQuery().toSingle(walletApolloClient, responseHandler)
    }

    fun getDocumentManagementData(): Single<DocumentManagementDataQuery.Data> {
        return DocumentManagementDataQuery().toSingle(walletApolloClient, responseHandler)
    }

    fun getDocuments(
        offset: Int = 0,
        limit: Int = 0,
        years: List<Int> = listOf()
    ): Single<WalletDocumentsQuery.Data> {
        // With the defaults, the range is offset 0 and limit 0. The empty years list is sent as
        // present, so the server receives an explicit empty array rather than no years variable.
        return WalletDocumentsQuery(WalletRange(offset, limit), Optional.present(years))
            .toSingle(walletApolloClient, responseHandler)
    }

    fun getEDIData(): Single<WalletEdoDataQuery.Data> {
        return WalletEdoDataQuery().toSingle(walletApolloClient, responseHandler)
    }

    fun getPaperDocumentsData(): Single<PaperDocumentsDataQuery.Data> {
        return PaperDocumentsDataQuery().toSingle(walletApolloClient, responseHandler)
    }

    fun enablePaperDocuments(
        walletId: String,
        data: WalletAccountingDocumentsDataInput
    ): Single<AccountingDocumentsEnableMutation.Data> {
        // data is passed as is, not via Optional, so the generated mutation requires this
        // variable. The update mutation below takes the same input type the same way.
        return AccountingDocumentsEnableMutation(walletId, data)
            .toSingle(walletApolloClient, responseHandler)
    }

    fun updatePaperDocuments(
        walletId: String,
        data: WalletAccountingDocumentsDataInput
    ): Single<AccountingDocumentsUpdateDataMutation.Data> {
        return AccountingDocumentsUpdateDataMutation(walletId, data)
            .toSingle(walletApolloClient, responseHandler)
    }

    fun getTransactions(
        range: WalletRange,
        filter: WalletTransactionsFilter? = null
    ): Single<WalletTransactionsQuery.Data> {
        // The filter is wrapped with present even when null, so a null filter goes out as an
        // explicit null variable instead of being omitted. The sort order is fixed to ascending,
        // and callers cannot change it.
        return WalletTransactionsQuery(
            range,
            Optional.present(filter),
            WalletTransactionsSort(
                Optional.present(WalletSortOrder.ASC)
            )
        )
            .toSingle(walletApolloClient, responseHandler)
    }

    fun getWalletProperties(): Single<WalletPropertiesQuery.Data> {
        return WalletPropertiesQuery().toSingle(walletApolloClient, responseHandler)
    }

    fun getWalletPropertiesSuggestion(inn: String): Single<GetWalletPropertiesSuggestionQuery.Data> {
        // Only the inn field of the suggestion input is set. The other four fields are absent and
        // left out of the request.
        return GetWalletPropertiesSuggestionQuery(
            WalletPropertiesSuggestionQuery(
                Optional.present(inn),
                Optional.absent(),
                Optional.absent(),
                Optional.absent(),
                Optional.absent()
            )
        )
            .toSingle(walletApolloClient, responseHandler)
    }

    fun getWalletRegions(): Single<WalletRegionsQuery.Data> {
        return WalletRegionsQuery().toSingle(walletApolloClient, responseHandler)
    }

    fun sendTransactionsToEmail(
        email: String,
        walletId: String,
        operationTypes: List<WalletTransactionType>,
        paymentTypes: List<WalletTransactionPaymentType>?,
        dateRange: WalletTransactionsDateInput
    ): Single<SendTransactionsToEmailMutation.Data> {
        // The mutation takes walletId before email, the reverse of this method's parameters, so
        // this positional order must match the generated constructor. paymentTypes uses
        // presentIfNotNull: a null omits the variable, while an empty list is still sent.
        return SendTransactionsToEmailMutation(
            walletId,
            email,
            operationTypes,
            Optional.presentIfNotNull(paymentTypes),
            dateRange
        )
            .toSingle(walletApolloClient, responseHandler)
    }

    fun setWalletProperties(
        walletId: String,
        properties: WalletPropertiesValues
    ): Single<SetWalletPropertiesMutation.Data> {
        return SetWalletPropertiesMutation(walletId, properties)
            .toSingle(walletApolloClient, responseHandler)
    }
}
