/*
 * Turns each UI event from accept into view states and one-off events posted through BaseVm. Page
 * results do not come back from the load calls. reload and loadNextPage only start a load; the
 * interactor's processor and error streams, subscribed once at construction, deliver the results
 * to onPageLoaded and onPageError, which use isFirstPage to pick replace or append. No page is
 * requested until onInit has fetched the operation list. A bill download waits for the storage
 * permission, keeping its url in pendingBillUrl until the permission result arrives.
 */
package com.selmetec.youla.wallet.balance.presentation.view_model

import android.os.Build
import android.os.Bundle
import android.text.InputType
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.utils.permission.PermissionsManager
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.balance.domain.interactor.WalletTransactionsInteractor
import com.selmetec.youla.wallet.balance.domain.interactor.WalletTransactionsLoadingInteractor
import com.selmetec.youla.wallet.balance.domain.model.WalletBalanceFilterData
import com.selmetec.youla.wallet.balance.domain.model.WalletOperationType
import com.selmetec.youla.wallet.balance.domain.model.WalletPaymentType
import com.selmetec.youla.wallet.balance.domain.model.WalletTransactionsFilterOperation
import com.selmetec.youla.wallet.balance.operations.domain.mapper.WalletOperationsFilterAdapterItemMapper
import com.selmetec.youla.wallet.calendar.model.CalendarResult
import com.selmetec.youla.wallet.common.data.models.Wallet
import com.selmetec.youla.wallet.common.domain.model.WalletRouteEvent
import com.selmetec.youla.wallet.common.domain.model.WalletServiceEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletViewState
import com.selmetec.youla.wallet.common.utils.WalletDownloadManager
import com.selmetec.youla.wallet.input_bottomsheet.model.WalletInputBundle
import com.selmetec.youla.wallet.input_bottomsheet.model.WalletInputType
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The wallet balance screen and its operations filter sheet (both share this view model through
 * the activity). Transactions come a page at a time from the loading interactor: the first page
 * replaces the list, the next ones are appended below it. The applied filter (period, operation,
 * payment types) reloads the list from the first page; the filter sheet edits a copy that only
 * Apply takes over.
 */
class WalletBalanceViewModel @Inject constructor(
    private val transactionsInteractor: WalletTransactionsInteractor,
    private val schedulersFactory: SchedulersFactory,
    private val resourceProvider: ResourceProvider,
    private val itemMapper: WalletOperationsFilterAdapterItemMapper,
    private val permissionsManager: PermissionsManager,
    private val downloadManager: WalletDownloadManager,
    private val loadingInteractor: WalletTransactionsLoadingInteractor
) : BaseVm<WalletViewState>() {

    /**
     * Holds only the two interactor stream subscriptions made in init; the one-shot requests are
     * kept through keyed addDisposable calls instead.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Replaced by the wallet from the Init arguments when present. Until then an empty Wallet is
     * used for loads, dialogs and routes.
     */
    private var wallet: Wallet = Wallet()
    /**
     * Stays empty until getAllAvailableOperations succeeds. reload and loadNextPage do nothing
     * while it is empty.
     */
    private var operations: List<WalletTransactionsFilterOperation> = emptyList()
    /**
     * The applied filter, passed to every page load and to the report. The calendar events edit
     * its dates in place; its operation and payment types change only in applyOperationsFilter.
     */
    private var filterData = WalletBalanceFilterData()
    /**
     * Working copy for the filter sheet, rebuilt from filterData each time the sheet opens, so
     * choices that were not applied are gone on the next opening.
     */
    private var pendingFilter = WalletBalanceFilterData()
    /**
     * Last balance state posted. It is kept so that a repeated Init, an error or an applied filter
     * can post it again, and so that later pages have a list to append to.
     */
    private var balanceState = WalletViewState.Balance(isLoading = true)
    /**
     * Set when a page load starts and cleared by either result. Only loadNextPage checks it;
     * reload starts a new first page regardless.
     */
    private var isPageLoading = false
    /**
     * Tells onPageLoaded whether the arriving page replaces or extends the list. The load started
     * last sets it.
     */
    private var isFirstPage = true
    private var pendingBillUrl: String? = null
    /**
     * Any Init after the first only reposts the current balance state instead of loading again,
     * though the wallet from its arguments is still taken.
     */
    private var isInitialized = false

    /**
     * Subscribed before any load can start, so no page result is missed. Unlike the one-shot
     * requests, no observeOn is applied to these streams here.
     */
    init {
        subscriptions.add(
            loadingInteractor.processor.subscribe(::onPageLoaded)
        )
        subscriptions.add(
            loadingInteractor.errorIndicator.subscribe(::onPageError)
        )
    }

    /**
     * Each listed event type has one branch; an event of any other type falls through and does
     * nothing.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> onInit(event.bundle)
            is BaseUiEvent.LoadMore -> loadNextPage()
            is BaseUiEvent.Back -> postEvent(BaseRouteEvent.Back())
            is BaseUiEvent.PermissionsResult -> onPermissionsResult(event)
            is WalletUIEvent.Balance.MenuItemClick -> postEvent(WalletServiceEvent.Balance.ShowActionSheet())
            is WalletUIEvent.Balance.FillUpClick -> postEvent(WalletServiceEvent.ShowFillUpDialog(wallet))
            is WalletUIEvent.Balance.ViewFillUpActionItemClick -> postEvent(
                WalletServiceEvent.ShowFillUpDialog(
                    wallet = wallet,
                    showBillFormedAfterFillUp = event.showBillFormedAfterFillUp
                )
            )
            is WalletUIEvent.Balance.ViewRequisitesActionItemClick ->
                postEvent(WalletRouteEvent.Requisites(wallet, isEditEnabled = false))
            is WalletUIEvent.Balance.ViewDocumentsActionItemClick ->
                postEvent(WalletRouteEvent.ShowDocuments(wallet))
            is WalletUIEvent.Balance.SuccessFillUp -> reload()
            is WalletUIEvent.Balance.TransactionClick -> showTransactionDetail(event.transactionId)
            is WalletUIEvent.Balance.DateFilterClick -> showCalendar()
            is WalletUIEvent.Balance.ClearDateFilterClick -> {
                // Clearing the period edits the applied filter directly, not pendingFilter, and
                // reloads from the first page.
                filterData.dateFrom = null
                filterData.dateTo = null
                reload()
            }
            is WalletUIEvent.Balance.SelectRange -> onRangeSelected(event.bundle)
            is WalletUIEvent.Balance.FilterOperationsClick -> showOperationsFilter()
            is WalletUIEvent.Balance.SendReportClick -> showSendReportInput()
            is WalletUIEvent.Balance.AcceptSendReport -> sendReport(event.email)
            is WalletUIEvent.OperationsFilter.SelectOperation -> selectOperation(event.id)
            is WalletUIEvent.OperationsFilter.SelectPaymentType -> togglePaymentType(event.id)
            is WalletUIEvent.OperationsFilter.ApplyClick -> applyOperationsFilter()
            is WalletUIEvent.DownloadBillClick -> onDownloadBillClick(event.url)
        }
    }

    /**
     * The wallet comes in the arguments under its class's simple name. The operation list is
     * loaded once; the first page follows it.
     */
    private fun onInit(bundle: Bundle) {
        // The caller must store the wallet under this same string, the class's simple name.
        val key = Wallet::class.simpleName
        // API 33 added the typed getParcelable overload; older versions use the deprecated untyped
        // one.
        val argWallet = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(key, Wallet::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Wallet>(key)
        }
        // A missing wallet argument keeps the current wallet rather than resetting it.
        argWallet?.let { wallet = it }
        if (isInitialized) {
            postViewState(balanceState)
            return
        }
        isInitialized = true
        // The loading state is posted before the operation list request, so progress shows while
        // it runs.
        showLoading()
        // On success the list is stored and reload requests the first page. A failure takes the
        // page-error path, which ends loading and posts the error.
        addDisposable(
            KEY_LOAD_OPERATIONS,
            transactionsInteractor.getAllAvailableOperations()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribeBy(
                    onSuccess = { loaded ->
                        operations = loaded
                        reload()
                    },
                    onError = ::onPageError
                )
        )
    }

    private fun showLoading() {
        // Keeps the rows already shown and only raises the loading flag.
        balanceState = balanceState.copy(isLoading = true)
        postViewState(balanceState)
    }

    private fun reload() {
        // Returns quietly until the operation list is loaded; onInit calls reload again once it
        // arrives.
        if (operations.isEmpty()) return
        isFirstPage = true
        isPageLoading = true
        showLoading()
        // The page is delivered later through the processor subscribed in init.
        loadingInteractor.loadFirst(wallet, operations, filterData)
    }

    private fun loadNextPage() {
        // Ignored while any load runs, so repeated LoadMore events near the end of the list start
        // a single request.
        if (isPageLoading || operations.isEmpty()) return
        isPageLoading = true
        // Cleared before the request, so the arriving page is appended rather than replacing the
        // list.
        isFirstPage = false
        loadingInteractor.loadNext(wallet, operations, filterData)
    }

    /**
     * A page state holds the balance header rows and that page's transactions only; a later page
     * adds its transactions (and no empty placeholder) under the ones shown.
     */
    private fun onPageLoaded(page: WalletViewState.Balance) {
        isPageLoading = false
        // For example, a later page of 4 header rows plus 20 transactions adds its last 20 items
        // to the list shown. Because of copy, that page's other values, including the header rows
        // at the top of the list, replace the previous ones.
        balanceState = if (isFirstPage) {
            page.copy(isLoading = false)
        } else {
            val added = page.transactions
                .drop(HEADER_ITEMS_COUNT)
                .filterNot { it is EmptyDummyItem }
            page.copy(transactions = balanceState.transactions + added, isLoading = false)
        }
        postViewState(balanceState)
    }

    /**
     * Keeps the rows already shown and only clears loading. Resetting isPageLoading lets a later
     * LoadMore retry.
     */
    private fun onPageError(throwable: Throwable) {
        isPageLoading = false
        balanceState = balanceState.copy(isLoading = false)
        postViewState(balanceState)
        postEvent(Error(throwable))
    }

    private fun showTransactionDetail(transactionId: String) {
        // The interactor returns the detail directly, not as a stream; a null result shows no
        // dialog.
        val detail = transactionsInteractor.getTransactionDetail(transactionId) ?: return
        postEvent(
            WalletServiceEvent.Balance.ShowTransactionDetailDialog(
                title = detail.title,
                transactionDate = detail.transactionDate,
                billUrl = detail.billUrl,
                iconUrl = detail.iconUrl
            )
        )
    }

    /**
     * The calendar offers the days from the wallet's creation (or a year back when unknown) to
     * today, with the applied period selected.
     */
    private fun showCalendar() {
        // A createdAt of 0 or below counts as unknown, and the earliest day becomes now minus 365
        // days, that is 31 536 000 000 ms before now.
        val now = System.currentTimeMillis()
        val from = wallet.createdAt.takeIf { it > 0 }
            ?: (now - TimeUnit.DAYS.toMillis(DAYS_IN_YEAR))
        postEvent(
            WalletServiceEvent.Balance.ShowCalendar(
                dateFrom = from,
                dateTo = now,
                selectedDateFrom = filterData.dateFrom,
                selectedDateTo = filterData.dateTo
            )
        )
    }

    private fun onRangeSelected(bundle: Bundle?) {
        // A missing bundle or result returns before the filter changes, so nothing reloads.
        val key = CalendarResult::class.simpleName
        val result = if (Build.VERSION.SDK_INT >= 33) {
            bundle?.getParcelable(key, CalendarResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle?.getParcelable<CalendarResult>(key)
        } ?: return
        filterData.dateFrom = result.selectedFrom
        filterData.dateTo = result.selectedTo
        reload()
    }

    private fun showOperationsFilter() {
        // paymentTypes gets a new list, so toggling types in the sheet leaves the applied filter's
        // list untouched until Apply.
        pendingFilter = WalletBalanceFilterData(
            dateFrom = filterData.dateFrom,
            dateTo = filterData.dateTo,
            operationType = filterData.operationType,
            paymentTypes = filterData.paymentTypes.toMutableList()
        )
        postOperationsState()
        postEvent(WalletServiceEvent.Balance.ShowOperationsFilterDialog())
    }

    private fun postOperationsState() {
        // The Operations state takes the place of the balance state in the view state stream;
        // applyOperationsFilter posts the balance state back.
        postViewState(WalletViewState.Operations(itemMapper.map(pendingFilter, operations)))
    }

    /**
     * Choosing another operation drops the payment types chosen for the previous one.
     */
    private fun selectOperation(id: String) {
        // Ids must equal an enum constant name exactly; an unknown id changes nothing and posts no
        // state.
        val type = WalletOperationType.values().firstOrNull { it.name == id } ?: return
        // Selecting the operation already chosen keeps its payment types.
        if (pendingFilter.operationType != type) {
            pendingFilter.operationType = type
            pendingFilter.paymentTypes.clear()
        }
        postOperationsState()
    }

    private fun togglePaymentType(id: String) {
        val type = WalletPaymentType.values().firstOrNull { it.name == id } ?: return
        // remove returns false when the type was not chosen, so this one branch either removes a
        // chosen type or adds a new one; two toggles leave the list as it was.
        if (!pendingFilter.paymentTypes.remove(type)) {
            pendingFilter.paymentTypes.add(type)
        }
        postOperationsState()
    }

    private fun applyOperationsFilter() {
        // Only operation and payment types come from the sheet. The period stays as applied, since
        // the calendar edits filterData itself.
        filterData.operationType = pendingFilter.operationType
        // Copied again, so later edits in the sheet cannot change the applied filter.
        filterData.paymentTypes = pendingFilter.paymentTypes.toMutableList()
        // The view state stream last held the sheet's Operations state. Posting the balance state
        // brings the balance screen back before reload marks it as loading.
        postViewState(balanceState)
        reload()
    }

    private fun showSendReportInput() {
        // The address field is prefilled with the wallet's email and checked against EMAIL_PATTERN
        // and EMAIL_MAX_LENGTH.
        postEvent(
            WalletServiceEvent.ShowInputBottomSheet(
                WalletInputBundle(
                    title = resourceProvider.getString(R.string.wallet_balance_report_bottom_sheet_title),
                    description = resourceProvider.getString(R.string.wallet_balance_report_bottom_sheet_description),
                    errorMessage = "",
                    hint = resourceProvider.getString(R.string.wallet_balance_report_bottom_sheet_input_hint),
                    inputValue = wallet.email,
                    buttonText = resourceProvider.getString(R.string.wallet_balance_transactions_send_report),
                    validationPattern = EMAIL_PATTERN,
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                    maxLength = EMAIL_MAX_LENGTH,
                    valueType = WalletInputType.SEND_REPORT
                )
            )
        )
    }

    private fun sendReport(email: String) {
        // The report uses the applied filter, period included. Success shows a dialog naming the
        // address used; failure posts an Error event.
        addDisposable(
            KEY_SEND_REPORT,
            transactionsInteractor.sendTransactionsToEmail(wallet.id, email, filterData)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribeBy(
                    onSuccess = { postEvent(WalletServiceEvent.Balance.ShowReportSentDialog(email)) },
                    onError = { postEvent(Error(it)) }
                )
        )
    }

    private fun onDownloadBillClick(url: String) {
        // Stored before the permission check, so onPermissionsResult can start this same download
        // once access is granted.
        pendingBillUrl = url
        if (permissionsManager.isPermissionsGranted(REQUEST_CODE_STORAGE)) {
            startBillDownload(url)
        } else {
            postEvent(permissionsManager.getRequestPermission(REQUEST_CODE_STORAGE))
        }
    }

    private fun startBillDownload(url: String) {
        downloadManager.downloadBill(url)
        postEvent(Toast(resourceProvider.getString(R.string.wallet_documents_download_starts)))
        pendingBillUrl = null
    }

    private fun onPermissionsResult(event: BaseUiEvent.PermissionsResult) {
        // Results for other request codes return here and keep any pending url.
        if (event.requestCode != REQUEST_CODE_STORAGE) return
        // A grant starts the pending download. A permanent denial shows the explanation dialog; a
        // plain denial shows nothing.
        if (event.isAllPermissionsGranted) {
            pendingBillUrl?.let(::startBillDownload)
        } else if (event.hasAlwaysDeniedPermissions) {
            postEvent(
                WalletServiceEvent.ShowPermissionForeverDeniedDialog(
                    com.selmetec.youla.core.R.string.storage_permission_is_denied,
                    R.string.wallet_bill_storage_permission_deny_forever,
                    com.selmetec.youla.base.design_resources.R.drawable.ic_files_circle_48
                )
            )
        }
        // Dropped whatever the outcome, so a later grant never starts an old download; the user
        // has to click again.
        pendingBillUrl = null
    }

    /**
     * Stops the page result subscriptions, then calls the loading interactor's clearAll, before
     * the base cleanup runs.
     */
    override fun onCleared() {
        subscriptions.clear()
        loadingInteractor.clearAll()
        super.onCleared()
    }

    private companion object {
        const val KEY_LOAD_OPERATIONS = "wallet_balance_load_operations"
        const val KEY_SEND_REPORT = "wallet_balance_send_report"

        /**
         * Rows the mapper puts above the transactions of every page: balance header, history
         * title, filter row and send-report row.
         */
        const val HEADER_ITEMS_COUNT = 4
        /**
         * Used only for the calendar's earliest day when the wallet's creation time is unknown.
         */
        const val DAYS_IN_YEAR = 365L
        /**
         * Shared by the permission check, the permission request and the filter in
         * onPermissionsResult.
         */
        const val REQUEST_CODE_STORAGE = 1610
        /**
         * Passed as the maximum length of the report address input.
         */
        const val EMAIL_MAX_LENGTH = 254
        const val EMAIL_PATTERN = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$"
    }
}
