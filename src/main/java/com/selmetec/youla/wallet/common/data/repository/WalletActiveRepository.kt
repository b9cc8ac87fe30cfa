/*
 * Wraps the wallet GraphQL calls and turns their responses into domain models for balance,
 * invoices, document management and statements. Transactions and documents are loaded in pages of
 * DEFAULT_COUNT. Each paging call clears its cache when offset is 0, appends the new page
 * otherwise, and returns the whole cached list. getTransactionDetail reads only from the
 * transactions cache, so it finds an id only after getTransactions has loaded the page holding it.
 * Each response is read from the first wallet in its list; absent pieces fall back to empty
 * strings, empty lists, zero or NOT_CONNECTED. Transaction timestamps are parsed from GMT strings
 * with or without milliseconds.
 */
package com.selmetec.youla.wallet.common.data.repository

import com.selmetec.youla.CreateInvoiceMutation
import com.selmetec.youla.DocumentManagementDataQuery
import com.selmetec.youla.PaperDocumentsDataQuery
import com.selmetec.youla.SendTransactionsToEmailMutation
import com.selmetec.youla.WalletDocumentsQuery
import com.selmetec.youla.WalletEdoDataQuery
import com.selmetec.youla.WalletTransactionsQuery
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.fragment.DocumentManagementData
import com.selmetec.youla.type.WalletAccountingDocumentsDataInput
import com.selmetec.youla.type.WalletEdoDataInput
import com.selmetec.youla.type.WalletRange
import com.selmetec.youla.type.WalletTransactionsFilter
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.balance.data.cache.WalletTransactionsCache
import com.selmetec.youla.wallet.balance.data.mapper.WalletBalanceRequestMapper
import com.selmetec.youla.wallet.balance.data.model.WalletTransactionsData
import com.selmetec.youla.wallet.balance.domain.mapper.WalletTransactionAmountMapper
import com.selmetec.youla.wallet.balance.domain.mapper.WalletTransactionDateMapper
import com.selmetec.youla.wallet.balance.domain.model.WalletBalanceFilterData
import com.selmetec.youla.wallet.balance.domain.model.WalletOperationType
import com.selmetec.youla.wallet.balance.domain.model.WalletTransaction
import com.selmetec.youla.wallet.balance.domain.model.WalletTransactionsFilterOperation
import com.selmetec.youla.wallet.balance.domain.model.WalletTransactionsFilterPaymentType
import com.selmetec.youla.wallet.balance.domain.model.toType
import com.selmetec.youla.wallet.balance.presentation.model.WalletTransactionDetailData
import com.selmetec.youla.wallet.common.data.api.WalletApi
import com.selmetec.youla.wallet.documents.data.cache.WalletDocumentsCache
import com.selmetec.youla.wallet.documents.domain.model.DocumentManagementConnectionStatus
import com.selmetec.youla.wallet.documents.domain.model.WalletDocument
import com.selmetec.youla.wallet.documents.domain.model.WalletDocumentData
import com.selmetec.youla.wallet.documents.domain.model.WalletDocumentManagementData
import com.selmetec.youla.wallet.documents.edi_apply.domain.model.WalletEDIData
import com.selmetec.youla.wallet.documents.edi_apply.domain.model.WalletOperator
import com.selmetec.youla.wallet.documents.paper_documents_by_mail.domain.model.WalletPaperDocumentsByMailData
import com.apollographql.apollo.api.Optional
import io.reactivex.Completable
import io.reactivex.Single
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import timber.log.Timber

class WalletActiveRepository @Inject constructor(
    // api
    private val api: WalletApi,

    // providers
    private val resourceProvider: ResourceProvider,

    // mappers
    private val balanceRequestMapper: WalletBalanceRequestMapper,

    // cache
    private val documentsCache: WalletDocumentsCache,
    private val transactionsCache: WalletTransactionsCache,

    private val amountMapper: WalletTransactionAmountMapper,
    private val dateMapper: WalletTransactionDateMapper
) {

    /**
     * Reads timestamps that carry fractional seconds; the trailing Z is a literal, so the GMT time
     * zone set here is what makes the text read as UTC.
     */
    private val millisDateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat(DATE_WITH_MILLIS_FORMAT, Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone(DATE_TIME_ZONE_GMT) }
    }

    /**
     * Same layout without fractional seconds; parseCreatedAt tries it first as the fallback value.
     */
    private val dateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone(DATE_TIME_ZONE_GMT) }
    }

    /**
     * Looks the id up in the transactions cache only, so it returns null for an id outside the
     * pages loaded since the last offset-0 call. The title puts the subject and the formatted
     * amount on two lines, and the date string fills the resource template with the mapped date,
     * the hour and the minute.
     */
    fun getTransactionDetail(transactionId: String): WalletTransactionDetailData? {
        return transactionsCache
            .getTransactions()
            .firstOrNull { it.id == transactionId }
            ?.let { transaction ->
                WalletTransactionDetailData(
                    title = transaction.subject + "\n" + amountMapper.map(transaction),
                    transactionDate = resourceProvider.getString(
                        R.string.wallet_balance_fill_up_popup_date_time,
                        dateMapper.map(transaction.createdAt),
                        transaction.createdAtTime.hour,
                        transaction.createdAtTime.minute
                    ),
                    billUrl = transaction.billUrl,
                    iconUrl = transaction.iconUrl
                )
            }
    }

    /**
     * The created transaction is mapped but never added to the transactions cache, so it appears
     * in the list only after the next getTransactions call.
     */
    fun createInvoice(walletId: String, amount: Int): Single<WalletTransaction> = api
        .createInvoice(walletId, amount)
        .map { mapCreateInvoice(it) }

    /**
     * The mutation returns the updated wallet, so the new connection state is read from it; a null
     * anywhere on that path maps to NOT_CONNECTED with null fields.
     */
    fun disableEDI(walletId: String): Single<WalletDocumentManagementData> = api
        .disableEDI(walletId)
        .map { it.wallet?.edoDisable?.wallet?.documentManagementData.run(::mapDocumentManagement) }

    /**
     * Mirrors disableEDI but reads the state under accountingDocumentsDisable.
     */
    fun disablePaperDocuments(walletId: String): Single<WalletDocumentManagementData> = api
        .disablePaperDocuments(walletId)
        .map {
            it.wallet?.accountingDocumentsDisable?.wallet?.documentManagementData.run(::mapDocumentManagement)
        }

    /**
     * The response body is dropped and only success or error reaches the caller; the new state has
     * to be fetched again, for example with getDocumentManagementData.
     */
    fun enableEDI(walletId: String, data: WalletEdoDataInput): Completable = api
        .enableEDI(walletId, data)
        .ignoreElement()

    fun enablePaperDocuments(walletId: String, data: WalletAccountingDocumentsDataInput): Completable = api
        .enablePaperDocuments(walletId, data)
        .ignoreElement()

    fun updatePaperDocuments(walletId: String, data: WalletAccountingDocumentsDataInput): Completable = api
        .updatePaperDocuments(walletId, data)
        .ignoreElement()

    /**
     * The result always starts with a synthetic ALL entry that is enabled, has a localized label
     * and has no payment types, followed by the server operations of the first wallet in server
     * order.
     */
    fun getAllAvailableTransactions(): Single<List<WalletTransactionsFilterOperation>> = api
        .getAvailableTransactionsFilterOperations()
        .map { transactions ->
            mutableListOf<WalletTransactionsFilterOperation>().apply {
                add(
                    WalletTransactionsFilterOperation(
                        WalletOperationType.ALL,
                        true,
                        resourceProvider.getString(R.string.wallet_balance_transaction_filter_all_operations),
                        emptyList()
                    )
                )

                transactions
                    .wallets?.firstOrNull()?.transactions
                    ?.onWalletTransactions?.operations?.forEach { operation ->
                        val type = operation.type.toType()
                        val paymentTypes = operation.paymentTypes ?: emptyList()

                        if (type != null) {
                            add(
                                WalletTransactionsFilterOperation(
                                    type,
                                    operation.isEnabled,
                                    operation.name,
                                    paymentTypes.mapNotNull {
                                        // Payment types that toType cannot map are dropped, so an
                                        // operation can end up with fewer payment types than the
                                        // server sent.
                                        it.paymentType
                                            .toType()?.let { paymentType ->
                                                WalletTransactionsFilterPaymentType(
                                                    paymentType,
                                                    it.name,
                                                    it.isEnabled
                                                )
                                            }
                                    }
                                )
                            )
                        }
                    }
            }
        }

    fun getDocumentManagementData(): Single<WalletDocumentManagementData> = api
        .getDocumentManagementData()
        .map(::mapDocumentManagementData)

    /**
     * The clear runs inside fromCallable, so it happens at subscription and just before the
     * request in the same chain. For example, offset 0 clears the cache and stores the first 10
     * documents; offset 10 then appends, and the cache holds 20.
     */
    fun getDocuments(
        offset: Int,
        years: List<Int>
    ): Single<WalletDocumentData> = Single.fromCallable {
        if (offset == 0) {
            documentsCache.clearDocuments()
        }
    }.flatMap { api.getDocuments(offset, DEFAULT_COUNT, years) }
        .map(::mapWalletDocuments)

    fun getEDIData(): Single<WalletEDIData> = api
        .getEDIData()
        .map(::mapEdoData)

    fun getPaperDocumentsData(): Single<WalletPaperDocumentsByMailData> = api
        .getPaperDocumentsData()
        .map(::mapPaperDocumentsData)

    fun getTransactions(
        offset: Int,
        appliedFilterData: WalletBalanceFilterData
    ): Single<WalletTransactionsData> = Single.fromCallable {
        if (offset == 0) {
            transactionsCache.clearTransactions()
        }
    }.flatMap {
        // The filter is built at subscription time, after any cache clear, from the filter data
        // passed in.
        val filter = balanceRequestMapper.getFilter(appliedFilterData)
        // Every filter part is wrapped as present, so all three fields are always sent in the
        // request.
        api.getTransactions(
            range = WalletRange(limit = DEFAULT_COUNT, offset = offset),
            filter = WalletTransactionsFilter(
                date = Optional.present(filter.dateRange),
                types = Optional.present(filter.operationTypes),
                productType = Optional.present(filter.paymentTypes)
            )
        )
    }.map(::mapWalletTransactions)

    /**
     * Uses the getDocuments overload with no arguments and keeps only the years, leaving the
     * documents cache untouched.
     */
    fun getYears(): Single<List<Int>> = api.getDocuments().map(::mapYears)

    /**
     * Builds the same filter as getTransactions, so the emailed statement follows the filters
     * applied to the list; no paging range is sent.
     */
    fun sendTransactionsToEmail(
        appliedFilterData: WalletBalanceFilterData,
        email: String,
        walletId: String
    ): Single<SendTransactionsToEmailMutation.Data> = balanceRequestMapper
        .getFilter(appliedFilterData)
        .let { filter ->
            api.sendTransactionsToEmail(
                email,
                walletId,
                filter.operationTypes,
                filter.paymentTypes,
                filter.dateRange
            )
        }

    /**
     * If both channels are active, mail takes precedence over EDI. The operator title is found by
     * matching the operator list against the chosen operatorId and is null when nothing matches.
     */
    private fun mapDocumentManagement(
        data: DocumentManagementData?
    ): WalletDocumentManagementData {
        val accountingDocuments = data?.accountingDocuments
        val edo = data?.edo
        val status = when {
            accountingDocuments?.isActive == true -> DocumentManagementConnectionStatus.MAIL_CONNECTED
            edo?.isActive == true -> DocumentManagementConnectionStatus.EDI_CONNECTED
            else -> DocumentManagementConnectionStatus.NOT_CONNECTED
        }
        val edi = edo?.operators?.find { it.id == edo.data?.operatorId }?.title
        return WalletDocumentManagementData(data?.id, status, edi, edo?.data?.edoId)
    }

    /**
     * A response without wallets still yields a result, because the null data is passed on and
     * mapped to NOT_CONNECTED.
     */
    private fun mapDocumentManagementData(
        response: DocumentManagementDataQuery.Data
    ): WalletDocumentManagementData = response
        .wallets
        ?.firstOrNull()
        ?.documentManagementData
        .run(::mapDocumentManagement)

    /**
     * Returns null when there is no first wallet or it has no documents, and then the cache is
     * left unchanged. A null entry in the page is not skipped; it becomes a document with empty
     * name, URL and date.
     */
    private fun mapWalletDocuments(
        response: WalletDocumentsQuery.Data
    ): WalletDocumentData? {
        val wallet = response.wallets?.firstOrNull()
        val documents = wallet?.documents ?: return null

        documentsCache.addDocuments(
            documents
                .onWalletDocuments
                .data
                ?.map { data ->
                    WalletDocument(
                        data?.onWalletDocument?.name ?: EMPTY_STRING,
                        data?.onWalletDocument?.urlFull ?: EMPTY_STRING,
                        data?.onWalletDocument?.date?.toString() ?: EMPTY_STRING
                    )
                } ?: emptyList()
        )

        // Returns the years, the whole cache rather than just this page, and the total count,
        // which defaults to 0.
        return WalletDocumentData(
            documents.onWalletDocuments.years ?: emptyList(),
            documentsCache.getDocuments(),
            documents.onWalletDocuments.count ?: 0
        )
    }

    /**
     * Returns null when the mutation gives no invoice or the invoice has no transaction.
     */
    private fun mapCreateInvoice(
        response: CreateInvoiceMutation.Data
    ): WalletTransaction? {
        val invoice = response.wallet?.createInvoice ?: return null
        val tr = invoice.transaction ?: return null
        val transaction = parseCreatedAt(tr.createdAt.toString())

        return WalletTransaction(
            id = tr.id,
            createdAt = transaction.first,
            createdAtTime = transaction.second,
            amount = tr.amount,
            subject = tr.subject ?: EMPTY_STRING,
            iconUrl = tr.icon?.android?.url?.toString() ?: EMPTY_STRING,
            billUrl = tr.billUrlFull ?: EMPTY_STRING,
            type = tr.type,
            status = tr.status,
            number = tr.number ?: EMPTY_STRING
        )
    }

    /**
     * Null entries are skipped. When the response has no wallet nothing is added, but earlier
     * cached pages are still returned with a count of 0.
     */
    private fun mapWalletTransactions(
        response: WalletTransactionsQuery.Data
    ): WalletTransactionsData {
        val wallet = response.wallets?.firstOrNull()
        val transactions = wallet?.transactions

        transactionsCache.addTransactions(
            transactions
                ?.onWalletTransactions
                ?.data
                ?.mapNotNull { data ->
                    if (data == null) return@mapNotNull null

                    // The date and time are split into two parts here, the same way
                    // mapCreateInvoice does it.
                    val time = parseCreatedAt(data.createdAt.toString())

                    WalletTransaction(
                        id = data.id,
                        createdAt = time.first,
                        createdAtTime = time.second,
                        amount = data.amount,
                        iconUrl = data.icon?.android?.url?.toString() ?: EMPTY_STRING,
                        subject = data.subject ?: EMPTY_STRING,
                        billUrl = data.billUrlFull ?: EMPTY_STRING,
                        type = data.type,
                        status = data.status,
                        number = data.number ?: EMPTY_STRING
                    )
                } ?: emptyList()
        )

        return WalletTransactionsData(
            transactionsCache.getTransactions(),
            transactions?.onWalletTransactions?.count ?: 0
        )
    }

    /**
     * A string with milliseconds fails the plain format at the dot, where it expects Z, and is
     * then read by the millis format. A string without milliseconds is read by the plain format,
     * and the millis format fails and keeps that value. If both fail, the current time is used.
     */
    private fun parseCreatedAt(createdAt: String): Pair<WalletTransaction.Date, WalletTransaction.Time> {
        // The plain format is parsed first as the fallback; a successful millis parse takes precedence
        val default = parseOrDefault(Date(System.currentTimeMillis())) { parseWithDateFormat(createdAt) }
        val date = parseOrDefault(default) { parseWithMillisFormat(createdAt) }
        // The Calendar uses the device's default time zone, so the fields read below are local
        // wall-clock values of the GMT instant.
        val calendar = Calendar.getInstance()
            .apply { time = date }

        // Calendar.MONTH is zero-based, so January is passed as 0. The arguments are passed in the
        // order year, day, month.
        return WalletTransaction.Date(
            calendar[Calendar.YEAR],
            calendar[Calendar.DAY_OF_MONTH],
            calendar[Calendar.MONTH]
        ) to WalletTransaction.Time(
            calendar[Calendar.HOUR_OF_DAY],
            calendar[Calendar.MINUTE]
        )
    }

    /**
     * Only ParseException is caught and logged through Timber before the default is returned; any
     * other exception from the parser propagates. Being inline, the lambda is not allocated.
     */
    private inline fun parseOrDefault(default: Date, parser: () -> Date): Date = try {
        parser()
    } catch (e: ParseException) {
        Timber.e(e)
        default
    }

    private fun parseWithMillisFormat(createdAt: String): Date =
        millisDateFormat.parse(createdAt) ?: Date(System.currentTimeMillis())

    private fun parseWithDateFormat(createdAt: String): Date =
        dateFormat.parse(createdAt) ?: Date(System.currentTimeMillis())

    /**
     * The second flag is true whenever an EDI data block exists, even when EDI is not active.
     * Missing ids become empty strings and missing operators an empty list.
     */
    private fun mapEdoData(response: WalletEdoDataQuery.Data): WalletEDIData {
        val wallet = response.wallets?.firstOrNull()

        return WalletEDIData(
            wallet?.edo?.isActive.orFalse(),
            wallet?.edo?.data != null,
            wallet?.id,
            wallet?.edo?.data?.edoId ?: EMPTY_STRING,
            wallet?.edo?.data?.operatorId ?: EMPTY_STRING,
            operators = wallet?.edo?.operators?.map { WalletOperator(it.id, it.title) }
                ?: emptyList()
        )
    }

    /**
     * Each missing address or name field becomes an empty string. isLoadedDataNotNull reports
     * whether the server returned any data block at all, which lets callers tell saved empty
     * values apart from none.
     */
    private fun mapPaperDocumentsData(data: PaperDocumentsDataQuery.Data): WalletPaperDocumentsByMailData {
        val wallet = data.wallets?.firstOrNull()
        val documentsData = wallet?.accountingDocuments?.data
        return WalletPaperDocumentsByMailData(
            walletId = wallet?.id,
            surname = documentsData?.surname ?: "",
            name = documentsData?.name ?: "",
            patronymic = documentsData?.patronymic ?: "",
            city = documentsData?.city ?: "",
            zip = documentsData?.zip ?: "",
            street = documentsData?.street ?: "",
            house = documentsData?.house ?: "",
            office = documentsData?.office ?: "",
            phone = documentsData?.phone ?: "",
            isActive = wallet?.accountingDocuments?.isActive.orFalse(),
            isLoadedDataNotNull = documentsData != null
        )
    }

    /**
     * Yields an empty list when there is no wallet, no documents or no years.
     */
    private fun mapYears(response: WalletDocumentsQuery.Data): List<Int> {
        val wallet = response.wallets?.firstOrNull()
        return wallet?.documents?.onWalletDocuments?.years ?: emptyList()
    }

    companion object {
        private const val DATE_WITH_MILLIS_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        private const val DATE_TIME_ZONE_GMT = "GMT"
        /**
         * Page size shared by transaction and document paging, and the step between successive
         * offsets.
         */
        private const val DEFAULT_COUNT = 10
        private const val EMPTY_STRING = ""
    }
}
