/*
 * Turns each wallet GraphQL query and mutation into an RxJava Single. Each method builds the
 * generated operation from its arguments and passes it to toSingle along with the ApolloClient
 * provider and the Feed-qualified response handler. The methods keep no state and do not depend on
 * each other, so callers can use them in any order. Nullable arguments are wrapped with
 * Optional.presentIfNotNull, so a null becomes an absent variable instead of an explicit null.
 */
package com.selmetec.youla.wallet.data

import com.selmetec.youla.AccountingDocumentsDisableMutation
import com.selmetec.youla.AccountingDocumentsEnableMutation
import com.selmetec.youla.AccountingDocumentsUpdateDataMutation
import com.selmetec.youla.CreateInvoiceMutation
import com.selmetec.youla.CreateWalletMutation
import com.selmetec.youla.DocumentManagementDataQuery
import com.selmetec.youla.EdoDisableMutation
import com.selmetec.youla.EdoEnableMutation
import com.selmetec.youla.GetWalletPropertiesSuggestionQuery
import com.selmetec.youla.WalletInvoiceDocumentQuery
import com.selmetec.youla.PaperDocumentsDataQuery
import com.selmetec.youla.SendTransactionsToEmailMutation
import com.selmetec.youla.SetWalletPropertiesMutation
import com.selmetec.youla.WalletCurrentQuery
import com.selmetec.youla.WalletDocumentsQuery
import com.selmetec.youla.WalletEdoDataQuery
import com.selmetec.youla.WalletPropertiesQuery
import com.selmetec.youla.WalletRegionsQuery
import com.selmetec.youla.WalletTransactionsQuery
import com.selmetec.youla.WalletAvailableFilterOperationsQuery
import com.selmetec.youla.di.qualifier.Feed
import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler
import com.selmetec.youla.base.graphql.toSingle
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
 * The client comes as a Provider, so obtaining the instance is left to toSingle and is not fixed
 * when this class is built.
 */
class WalletApi @Inject constructor(
    private val walletApolloClient: Provider<ApolloClient>,
    @Feed private val responseHandler: ApolloResponseHandler
) {
    fun createInvoice(
        walletId: String,
        amount: Int
    ): Single<CreateInvoiceMutation.Data> {
        // Only wallet and amount are sent. With Optional.Absent the third variable is left out of
        // the request entirely, which is different from sending null.
        return CreateInvoiceMutation(walletId, amount, Optional.Absent)
            .toSingle(walletApolloClient, responseHandler)
    }

    /**
     * This and the other methods with no parameters send operations that take no variables.
     */
    fun createWallet(): Single<CreateWalletMutation.Data> {
        return CreateWalletMutation()
            .toSingle(walletApolloClient, responseHandler)
    }

    /**
     * The EDI methods use the Edo operations, and the paper-document methods use the
     * AccountingDocuments operations.
     */
    fun disableEDI(
        walletId: String
    ): Single<EdoDisableMutation.Data> {
        return EdoDisableMutation(walletId)
            .toSingle(walletApolloClient, responseHandler)
    }

    fun disablePaperDocuments(
        walletId: String
    ): Single<AccountingDocumentsDisableMutation.Data> {
        return AccountingDocumentsDisableMutation(walletId)
            .toSingle(walletApolloClient, responseHandler)
    }

    fun enableEDI(
        walletId: String,
        data: WalletEdoDataInput
    ): Single<EdoEnableMutation.Data> {
        // data cannot be null here, so presentIfNotNull always gives a present value; the wrapping
        // only matches the generated Optional variable.
        return EdoEnableMutation(walletId, Optional.presentIfNotNull(data))
            .toSingle(walletApolloClient, responseHandler)
    }

    fun enablePaperDocuments(
        walletId: String,
        data: WalletAccountingDocumentsDataInput
    ): Single<AccountingDocumentsEnableMutation.Data> {
        // Unlike enableEDI, the input goes in unwrapped because the generated constructor takes it
        // directly.
        return AccountingDocumentsEnableMutation(walletId, data)
            .toSingle(walletApolloClient, responseHandler)
    }

    fun getCurrentWallet(): Single<WalletCurrentQuery.Data> {
        return WalletCurrentQuery()
            .toSingle(walletApolloClient, responseHandler)
    }

    fun getDocumentManagementData(): Single<DocumentManagementDataQuery.Data> {
        return DocumentManagementDataQuery()
            .toSingle(walletApolloClient, responseHandler)
    }

    fun getDocuments(
        offset: Int,
        limit: Int,
        years: List<Int>
    ): Single<WalletDocumentsQuery.Data> {
        // offset and limit go into one WalletRange in that order; years is never null, so an empty
        // list is still sent as a present, empty variable.
        return WalletDocumentsQuery(WalletRange(offset, limit), Optional.presentIfNotNull(years))
            .toSingle(walletApolloClient, responseHandler)
    }

    fun getEDIData(): Single<WalletEdoDataQuery.Data> {
        return WalletEdoDataQuery()
            .toSingle(walletApolloClient, responseHandler)
    }

    /**
     * The invoice is looked up by transaction id, not by wallet id.
     */
    fun getInvoice(
        transactionId: String
    ): Single<WalletInvoiceDocumentQuery.Data> {
        return WalletInvoiceDocumentQuery(transactionId)
            .toSingle(walletApolloClient, responseHandler)
    }

    fun getPaperDocumentsData(): Single<PaperDocumentsDataQuery.Data> {
        return PaperDocumentsDataQuery()
            .toSingle(walletApolloClient, responseHandler)
    }

    fun getTransactions(
        range: WalletRange,
        filter: WalletTransactionsFilter? = null
    ): Single<WalletTransactionsQuery.Data> {
        // The sort is fixed to ascending and cannot be set by callers; a null filter drops the
        // filter variable.
        return WalletTransactionsQuery(
            range,
            Optional.presentIfNotNull(filter),
            WalletTransactionsSort(Optional.presentIfNotNull(WalletSortOrder.ASC))
        ).toSingle(walletApolloClient, responseHandler)
    }

    /**
     * The filter operations the server offers for the same range and filter as getTransactions;
     * the transactions query itself no longer carries them.
     */
    fun getTransactionsFilterOperations(
        range: WalletRange,
        filter: WalletTransactionsFilter? = null
    ): Single<WalletAvailableFilterOperationsQuery.Data> {
        // Range, filter and sort are built the same way as in getTransactions; if one changes and
        // the other does not, the offered operations may not match the listed transactions.
        return WalletAvailableFilterOperationsQuery(
            range,
            Optional.presentIfNotNull(filter),
            WalletTransactionsSort(Optional.presentIfNotNull(WalletSortOrder.ASC))
        ).toSingle(walletApolloClient, responseHandler)
    }

    fun getWalletProperties(): Single<WalletPropertiesQuery.Data> {
        return WalletPropertiesQuery()
            .toSingle(walletApolloClient, responseHandler)
    }

    /**
     * Only the inn field of the suggestion input is filled; the other four are Absent. A blank inn
     * is still sent, because presentIfNotNull only drops null.
     */
    fun getWalletPropertiesSuggestion(
        inn: String
    ): Single<GetWalletPropertiesSuggestionQuery.Data> {
        return GetWalletPropertiesSuggestionQuery(
            WalletPropertiesSuggestionQuery(
                Optional.presentIfNotNull(inn),
                Optional.Absent,
                Optional.Absent,
                Optional.Absent,
                Optional.Absent
            )
        ).toSingle(walletApolloClient, responseHandler)
    }

    fun getWalletRegions(): Single<WalletRegionsQuery.Data> {
        return WalletRegionsQuery()
            .toSingle(walletApolloClient, responseHandler)
    }

    fun sendTransactionsToEmail(
        email: String,
        walletId: String,
        types: List<WalletTransactionType>,
        productType: List<WalletTransactionPaymentType>?,
        date: WalletTransactionsDateInput
    ): Single<SendTransactionsToEmailMutation.Data> {
        // The mutation takes walletId before email, which is the reverse of this method's
        // parameters. Reordering the positional arguments would swap them with no type error,
        // since both are Strings.
        return SendTransactionsToEmailMutation(
            walletId,
            email,
            types,
            Optional.presentIfNotNull(productType),
            date
        ).toSingle(walletApolloClient, responseHandler)
    }

    /**
     * The whole properties value is sent as one input together with the wallet id.
     */
    fun setWalletProperties(
        walletId: String,
        properties: WalletPropertiesValues
    ): Single<SetWalletPropertiesMutation.Data> {
        return SetWalletPropertiesMutation(walletId, properties)
            .toSingle(walletApolloClient, responseHandler)
    }

    /**
     * Takes the same input type as enablePaperDocuments but sends a different mutation.
     */
    fun updatePaperDocuments(
        walletId: String,
        data: WalletAccountingDocumentsDataInput
    ): Single<AccountingDocumentsUpdateDataMutation.Data> {
        return AccountingDocumentsUpdateDataMutation(walletId, data)
            .toSingle(walletApolloClient, responseHandler)
    }
}
