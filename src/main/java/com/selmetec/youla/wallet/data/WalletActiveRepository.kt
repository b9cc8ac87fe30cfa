/*
 * Wraps WalletApi calls in RxJava Singles and Completables and turns the generated GraphQL
 * response models into wallet domain models. Listing transactions sends two requests with the same
 * range and filter and zips them, so each page also carries a filter rebuilt from the operations
 * the server offers. Filters from the UI become API input: dates are divided from milliseconds to
 * seconds, and payment types are picked out of sub-operations by a shared key. Three
 * document-management calls feed one mapper that derives a single connection status. Most mappers
 * read only the first wallet in a response and replace missing strings with empty ones.
 */
package com.selmetec.youla.wallet.data

import com.selmetec.youla.AccountingDocumentsDisableMutation
import com.selmetec.youla.CreateInvoiceMutation
import com.selmetec.youla.DocumentManagementDataQuery
import com.selmetec.youla.EdoDisableMutation
import com.selmetec.youla.PaperDocumentsDataQuery
import com.selmetec.youla.SendTransactionsToEmailMutation
import com.selmetec.youla.WalletDocumentsQuery
import com.selmetec.youla.WalletEdoDataQuery
import com.selmetec.youla.WalletTransactionsQuery
import com.selmetec.youla.WalletAvailableFilterOperationsQuery
import com.selmetec.youla.fragment.DocumentManagementData
import com.selmetec.youla.type.WalletAccountingDocumentsDataInput
import com.selmetec.youla.type.WalletEdoDataInput
import com.selmetec.youla.type.WalletRange
import com.selmetec.youla.type.WalletTransactionPaymentType
import com.selmetec.youla.type.WalletTransactionType
import com.selmetec.youla.type.WalletTransactionsDateInput
import com.selmetec.youla.type.WalletTransactionsFilter
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.wallet.data.models.DocumentManagementConnectionStatus
import com.selmetec.youla.wallet.data.models.WalletDocument
import com.selmetec.youla.wallet.data.models.WalletDocumentList
import com.selmetec.youla.wallet.data.models.WalletDocumentManagementData
import com.selmetec.youla.wallet.data.models.WalletOperator
import com.selmetec.youla.wallet.data.models.WalletPaperDocumentsData
import com.selmetec.youla.wallet.data.models.WalletTransaction
import com.selmetec.youla.wallet.data.models.WalletTransactionList
import com.selmetec.youla.wallet.ui.documents.edi_apply.domain.model.WalletEDIData
import com.apollographql.apollo.api.Optional
import io.reactivex.Completable
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Holds no mutable state besides the lazily built date format. Each public method is one API call
 * followed by a mapping step, and nothing is cached between calls.
 */
class WalletActiveRepository @Inject constructor(
    private val walletApi: WalletApi
) {

    /**
     * The pattern has no zone field, so text is read in the device default time zone.
     * parse(String) stops after the matched prefix, so any trailing fraction or offset is ignored.
     */
    private val dateFormat by lazy { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()) }

    fun getTransactions(
        offset: Int,
        limit: Int,
        filter: WalletTransactionFilter? = null
    ): Single<WalletTransactionList> {
        // Both requests get the same WalletRange and filter. zipWith emits only after both
        // succeed, so a failure in either fails the whole Single. The filter is converted twice,
        // once for each request.
        return walletApi.getTransactions(
            range = WalletRange(offset, limit),
            filter = toTransactionsFilter(filter)
        )
            .zipWith(
                walletApi.getTransactionsFilterOperations(
                    range = WalletRange(offset, limit),
                    filter = toTransactionsFilter(filter)
                )
            ) { data, operations -> mapTransactionList(filter, data, operations) }
    }

    fun sendTransactionsToEmail(
        filter: WalletTransactionFilter?,
        email: String,
        walletId: String,
    ): Single<SendTransactionsToEmailMutation.Data> {
        // Dates are kept in milliseconds, the API expects seconds
        val dateFrom = Optional.presentIfNotNull(filter?.dateRange
            ?.dateFrom?.let { it / 1000 })

        // Integer division truncates, so a dateTo of 1999 ms is sent as 1 s. A missing filter,
        // range or bound becomes an absent optional rather than zero.
        val dateTo = Optional.presentIfNotNull(filter?.dateRange
            ?.dateTo?.let { it / 1000 })

        val newDate = WalletTransactionsDateInput(
            dateFrom,
            dateTo
        )

        // With no filter this is an empty list, not null, so the mutation always gets a types
        // list.
        val filterTypes = filter?.operations
            ?.map { WalletTransactionType.safeValueOf(it.id) }
            .orEmpty()

        // Unlike the types list, this stays null when there is no filter. Only sub-operations
        // whose parentId matches the payment-types key are kept, which are the ones
        // mapTransactionFilter built from payment types.
        val filterPaymentMethods = filter
            ?.operations
            ?.flatMap { it.subOperations }
            ?.filter { it.parentId == FILTER_PAYMENT_TYPES_KEY }
            ?.map { WalletTransactionPaymentType.safeValueOf(it.id) }

        return walletApi.sendTransactionsToEmail(
            email = email,
            walletId = walletId,
            types = filterTypes,
            productType = filterPaymentMethods,
            date = newDate
        )
    }

    fun getDocuments(
        offset: Int,
        limit: Int,
        years: List<Int>
    ): Single<WalletDocumentList> {
        // offset and limit are passed on to the mapper so the resulting list records which page it
        // holds.
        return walletApi.getDocuments(
            offset,
            limit,
            years,
        ).map { mapDocuments(offset, limit, it) }
    }

    fun createInvoice(
        walletId: String,
        amount: Int
    ): Single<WalletTransaction> {
        // The mapper returns null when the response has no wallet, invoice or transaction.
        return walletApi.createInvoice(walletId, amount)
            .map { mapCreateInvoiceResult(it) }
    }

    fun getEDIData(
    ): Single<WalletEDIData> {
        return walletApi.getEDIData().map { mapEdiData(it) }
    }

    fun enableEDI(
        walletId: String,
        data: WalletEdoDataInput
    ): Completable {
        // ignoreElement drops the response body, so callers see only completion or the error.
        return walletApi.enableEDI(walletId, data).ignoreElement()
    }

    fun disableEDI(
        walletId: String
    ): Single<WalletDocumentManagementData> {
        // The mutation answers with the wallet's updated document-management data, which is mapped
        // the same way as getDocumentManagementData.
        return walletApi.disableEDI(walletId).map { mapEdoDisableResult(it) }
    }

    fun getPaperDocumentsData(
    ): Single<WalletPaperDocumentsData> {
        return walletApi.getPaperDocumentsData().map { mapPaperDocumentsData(it) }
    }

    fun enablePaperDocuments(
        walletId: String,
        data: WalletAccountingDocumentsDataInput
    ): Completable {
        // The response data is discarded; only success or failure reaches the caller.
        return walletApi.enablePaperDocuments(walletId, data).ignoreElement()
    }

    fun updatePaperDocuments(
        walletId: String,
        data: WalletAccountingDocumentsDataInput
    ): Completable {
        // Same shape as enablePaperDocuments, but sent as the update mutation.
        return walletApi.updatePaperDocuments(walletId, data).ignoreElement()
    }

    fun getDocumentManagementData(
    ): Single<WalletDocumentManagementData> {
        return walletApi.getDocumentManagementData().map { mapDocumentManagementQuery(it) }
    }

    fun disablePaperDocuments(
        walletId: String
    ): Single<WalletDocumentManagementData> {
        return walletApi.disablePaperDocuments(walletId).map { mapAccountingDocumentsDisableResult(it) }
    }

    private fun toTransactionsFilter(newFilter: WalletTransactionFilter?): WalletTransactionsFilter? {
        // A null filter gives a null result. A filter without a date range gets an Absent date,
        // and both bounds are divided by 1000 to give seconds.
        return newFilter?.let {
            // Dates are kept in milliseconds, the API expects seconds
            val dateFilterField = it.dateRange
                ?.let { range ->
                    Optional.presentIfNotNull(
                        WalletTransactionsDateInput(
                            Optional.presentIfNotNull(range.dateFrom / 1000),
                            Optional.presentIfNotNull(range.dateTo / 1000)
                        )
                    )
                } ?: Optional.Absent
            // The list is never null, so types is always present, even when it is empty.
            val operationsFilterField = Optional.presentIfNotNull(
                it.operations.map {
                    WalletTransactionType.safeValueOf(it.id)
                }
            )
            // Example: an operation with a sub-operation whose parentId is the payment-types key
            // and whose id names a payment type contributes that payment type. Sub-operations with
            // any other parent are dropped.
            val paymentTypeFilterField = Optional.presentIfNotNull(
                it.operations.flatMap { it.subOperations }.filter { it.parentId == FILTER_PAYMENT_TYPES_KEY }
                    .map {
                        WalletTransactionPaymentType.safeValueOf(it.id)
                    }
            )

            WalletTransactionsFilter(
                date = dateFilterField,
                types = operationsFilterField,
                productType = paymentTypeFilterField
            )
        }
    }

    /**
     * Builds one WalletTransaction from the mutation, using the same field mapping and defaults as
     * mapTransactionList.
     */
    private fun mapCreateInvoiceResult(data: CreateInvoiceMutation.Data): WalletTransaction? {
        // A missing wallet, invoice or transaction anywhere in the chain ends the mapping with
        // null.
        val transaction = data.wallet?.createInvoice?.transaction ?: return null
        val (date, time) = parseDateTime(transaction.createdAt.toString())
        return WalletTransaction(
            transaction.id,
            date,
            time,
            transaction.amount,
            transaction.subject ?: "",
            transaction.icon?.android?.url?.toString() ?: "",
            transaction.billUrlFull ?: "",
            transaction.type,
            transaction.status,
            transaction.number ?: ""
        )
    }

    private fun mapEdoDisableResult(data: EdoDisableMutation.Data): WalletDocumentManagementData {
        return mapDocumentManagementData(
            data.wallet?.edoDisable?.wallet?.documentManagementData
        )
    }

    private fun mapAccountingDocumentsDisableResult(
        data: AccountingDocumentsDisableMutation.Data
    ): WalletDocumentManagementData {
        return mapDocumentManagementData(
            data.wallet?.accountingDocumentsDisable?.wallet?.documentManagementData
        )
    }

    /**
     * Uses firstOrNull, so an empty wallets list gives null data, which the shared mapper reports
     * as NOT_CONNECTED.
     */
    private fun mapDocumentManagementQuery(data: DocumentManagementDataQuery.Data): WalletDocumentManagementData {
        return mapDocumentManagementData(
            data.wallets?.firstOrNull()?.documentManagementData
        )
    }

    private fun mapDocuments(offset: Int, limit: Int, data: WalletDocumentsQuery.Data): WalletDocumentList? {
        // A null wallets list or null documents field gives a null list.
        val documents = data.wallets?.first()?.documents ?: return null
        // count and years fall back to zero and an empty list when the server omits them.
        val count = documents.onWalletDocuments.count ?: 0
        val years = documents.onWalletDocuments.years ?: emptyList()
        val documentList = documents.onWalletDocuments.data?.map { document ->
            WalletDocument(
                document.onWalletDocument.name,
                document.onWalletDocument.urlFull,
                document.onWalletDocument.date.toString()
            )
        } ?: emptyList()
        // count is the server's total, while documentList holds only this page.
        return WalletDocumentList(years, documentList, count, offset, limit)
    }

    /**
     * Everything comes from the first wallet. Missing parts give an empty operator list, inactive
     * status, a null walletId and empty id strings.
     */
    private fun mapEdiData(data: WalletEdoDataQuery.Data): WalletEDIData {
        val wallet = data.wallets?.firstOrNull()
        val operators = wallet?.edo?.operators
            ?.map { WalletOperator(it.id, it.title) }
            .orEmpty()
        val isActive = wallet?.edo?.isActive.orFalse()
        // True whenever the edo data object exists, even if its ids are empty.
        val hasData = wallet?.edo?.data != null
        val walletId = wallet?.id
        val operatorId = wallet?.edo?.data?.operatorId ?: ""
        val edoId = wallet?.edo?.data?.edoId ?: ""
        return WalletEDIData(
            isActive,
            hasData,
            walletId,
            edoId,
            operatorId,
            operators = operators
        )
    }

    /**
     * Rebuilds the filter from the operations the server reports, keeping the caller's date range.
     * The enabled flags come from the server, not from the caller's earlier selection.
     */
    private fun mapTransactionFilter(
        dateRange: WalletTransactionFilterDateRange?,
        operations: List<WalletAvailableFilterOperationsQuery.Operation>
    ): WalletTransactionFilter {
        val filterOperations = operations.map { operation ->
            val subOperationsPaymentTypes = operation.paymentTypes ?: emptyList()
            // Payment types become sub-operations of their transaction type
            val subOperations = subOperationsPaymentTypes.map { paymentType ->
                WalletTransactionFilterOperation(
                    paymentType.paymentType.name,
                    FILTER_PAYMENT_TYPES_KEY,
                    paymentType.isEnabled,
                    paymentType.name
                )
            }
            // The id is the enum constant name, which toTransactionsFilter later turns back
            // through safeValueOf.
            WalletTransactionFilterOperation(
                id = operation.type.name,
                isEnabled = operation.isEnabled,
                name = operation.name,
                subOperations = subOperations
            )
        }
        return WalletTransactionFilter(dateRange, filterOperations)
    }

    /**
     * The first wallet is looked up three times. The last argument records whether any accounting
     * data came back, separately from isActive.
     */
    private fun mapPaperDocumentsData(data: PaperDocumentsDataQuery.Data): WalletPaperDocumentsData {
        val isActive = data.wallets?.firstOrNull()?.accountingDocuments?.isActive.orFalse()
        val walletId = data.wallets?.firstOrNull()?.id
        val documentsData = data.wallets?.firstOrNull()?.accountingDocuments?.data
        return WalletPaperDocumentsData(
            walletId,
            isActive,
            documentsData?.surname ?: "",
            documentsData?.name ?: "",
            documentsData?.patronymic ?: "",
            documentsData?.city ?: "",
            documentsData?.zip ?: "",
            documentsData?.street ?: "",
            documentsData?.house ?: "",
            documentsData?.office ?: "",
            documentsData?.phone ?: "",
            documentsData != null
        )
    }

    /**
     * If parsing returns null, the current time is used instead.
     */
    private fun parseDateTime(createdAt: String): Pair<WalletTransaction.Date, WalletTransaction.Time> {
        val date = dateFormat.parse(createdAt) ?: Date(System.currentTimeMillis())
        val calendar = Calendar.getInstance()
        calendar.time = date
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so the first month of the year gives 0. It is passed after
        // day, matching the Date constructor's argument order here.
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        return WalletTransaction.Date(year, day, month) to
            WalletTransaction.Time(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
    }

    /**
     * Builds the page and the rebuilt filter from the two zipped responses. Absent data yields an
     * empty list, zero count and a filter with no operations.
     */
    private fun mapTransactionList(
        filter: WalletTransactionFilter?,
        data: WalletTransactionsQuery.Data,
        operationsData: WalletAvailableFilterOperationsQuery.Data
    ): WalletTransactionList {
        val transactions = data.wallets?.firstOrNull()?.transactions?.onWalletTransactions
        val operations = operationsData.wallets?.firstOrNull()?.transactions?.onWalletTransactions?.operations
        val newFilter = mapTransactionFilter(filter?.dateRange, operations ?: emptyList())
        val count = transactions?.count ?: 0
        // Null entries in the data list are skipped, so the list can be shorter than the page
        // size.
        val transactionList = transactions?.data?.mapNotNull { item ->
            item?.let {
                val (date, time) = parseDateTime(it.createdAt.toString())
                WalletTransaction(
                    it.id,
                    date,
                    time,
                    it.amount,
                    it.subject ?: "",
                    it.icon?.android?.url?.toString() ?: "",
                    it.billUrlFull ?: "",
                    it.type,
                    it.status,
                    it.number ?: ""
                )
            }
        } ?: emptyList()
        // count is the server total, used for paging rather than the size of transactionList.
        return WalletTransactionList(newFilter, transactionList, count)
    }

    private fun mapDocumentManagementData(data: DocumentManagementData?): WalletDocumentManagementData {
        val documents = data?.accountingDocuments
        val edo = data?.edo
        // Accounting documents are checked first. If both the accounting documents and EDI are
        // active, the status is MAIL_CONNECTED.
        val status = when {
            documents?.isActive == true -> DocumentManagementConnectionStatus.MAIL_CONNECTED
            edo?.isActive == true -> DocumentManagementConnectionStatus.EDI_CONNECTED
            else -> DocumentManagementConnectionStatus.NOT_CONNECTED
        }
        // Title of the operator selected in the EDI data
        val operatorTitle = edo?.operators
            ?.firstOrNull { it.id == edo.data?.operatorId }
            ?.title
        // Null when EDI data is absent. The operator title is likewise null when no operator id
        // matches.
        val edoId = edo?.data?.edoId
        return WalletDocumentManagementData(data?.id, status, operatorTitle, edoId)
    }

    companion object {
        /**
         * Marks payment-type sub-operations. mapTransactionFilter writes it as parentId, and both
         * request builders filter on it.
         */
        private const val FILTER_PAYMENT_TYPES_KEY = "paymentsType"
    }
}
