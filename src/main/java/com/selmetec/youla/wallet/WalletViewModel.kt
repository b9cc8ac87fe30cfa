/*
 * Drives a wallet screen by turning incoming UI events into route, dialog, toast and loading
 * events. accept hands each event to a handler. Init reads the screen config from the bundle and
 * calls loadWallet, which fetches the wallet on the work scheduler and passes it to handleWallet
 * on the main scheduler. handleWallet stores the wallet, routes it, then shows a status dialog.
 * The handlers share three pieces of state: wallet, navigating and billUrl, and onDialogDismiss
 * reads all three to decide whether to close the screen.
 */
package com.selmetec.youla.wallet

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.models.events.Loading
import com.selmetec.youla.models.events.ShowPermissionForeverDeniedDialog
import com.selmetec.youla.models.events.Toast
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.permission.PermissionsManager
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.wallet.data.models.Wallet
import com.selmetec.youla.wallet.domain.WalletInteractor
import com.selmetec.youla.wallet.domain.WalletRouteEvent
import com.selmetec.youla.wallet.domain.WalletServiceEvent
import com.selmetec.youla.wallet.models.WalletActivityConfig
import com.selmetec.youla.wallet.models.WalletUIEvent
import com.selmetec.youla.wallet.common.utils.WalletDownloadManager
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

/**
 * onPermissionsResult ignores any permission result whose request code is not this one.
 */
private const val WALLET_PERMISSION_DOWNLOAD_BILL_REQUEST_CODE = 1610
private const val WALLET_CLOSE_ON_BOARDING_REQUEST_CODE = 1

// Loading state passed along with the wallet: started loading / wallet loaded
private const val LOADING_START = 0
private const val LOADING_FINISHED = 1

class WalletViewModel @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val walletInteractor: WalletInteractor,
    private val permissionsManager: PermissionsManager,
    private val downloadManager: WalletDownloadManager,
    private val resourceProvider: ResourceProvider
) : BaseVm<WalletViewState>() {

    /**
     * Reading this before the first handleWallet throws UninitializedPropertyAccessException, and
     * onDialogDismiss, showStatusDialog and the action sheet handlers all read it.
     */
    private lateinit var wallet: Wallet
    private var config: WalletActivityConfig = WalletActivityConfig()
    /**
     * routeWallet and openRequisites set this to true, and only routeWallet's else branch clears
     * it. While it is true, dismissing a dialog does not post Back.
     */
    private var navigating = false
    /**
     * Holds the bill URL while the storage permission request is pending. downloadBill clears it,
     * and so does a denied permission.
     */
    private var billUrl: String? = null

    private fun goBack() {
        postEvent(BaseRouteEvent.Back())
    }

    private fun onInit(event: BaseUiEvent.Init) {
        config = event.bundle
            .getParcelable(WalletActivityConfig::class.simpleName)!!
        // LOADING_START makes loadWallet show the spinner before it fetches.
        loadWallet(EventData.just(LOADING_START))
    }

    private fun onDialogDismiss() {
        // The branches are checked in order, and the first match wins. Close the screen only when
        // no route has been posted and no bill download is pending. In every other case the
        // dismiss does nothing.
        when {
            navigating -> Unit
            billUrl != null -> Unit
            wallet.isNeedStatusExplanation || config.forcedShowFillUpPopup -> goBack()
        }
    }

    private fun onPermissionsResult(event: BaseUiEvent.PermissionsResult) {
        when {
            event.requestCode != WALLET_PERMISSION_DOWNLOAD_BILL_REQUEST_CODE -> Unit
            // If no bill URL was stored, a granted permission does nothing.
            event.isAllPermissionsGranted -> billUrl?.let { downloadBill(it) }
            event.hasAlwaysDeniedPermissions -> {
                postEvent(
                    ShowPermissionForeverDeniedDialog(
                        R.string.storage_permission_is_denied,
                        R.string.wallet_bill_storage_permission_deny_forever,
                        R.drawable.ic_files_circle_48
                    )
                )
                billUrl = null
            }
            else -> billUrl = null
        }
    }

    private fun onResultSuccess(event: WalletUIEvent.ResultSuccess) {
        when (event.requestCode) {
            WALLET_CLOSE_ON_BOARDING_REQUEST_CODE -> {
                // This local function matches the Consumer<Disposable> that doOnSubscribe expects,
                // and it ignores its argument.
                fun showLoading(disposable: Disposable) {
                    postEvent(Loading(true))
                }
                disposables["close_onboarding"] =
                    walletInteractor.setOnBoardingHidden()
                        .subscribeOn(schedulersFactory.work)
                        .observeOn(schedulersFactory.main)
                        .doOnSubscribe(::showLoading)
                        .subscribeBy(
                        onError = ::onError,
                        onComplete = {
                            if (config.isRequisitesScreenEnabled) {
                                openRequisites()
                            }
                            postEvent(Loading(false))
                        }
                    )
            }
        }
    }

    private fun onDownloadBill(event: WalletUIEvent.Balance.DownloadBill) {
        billUrl = event.url
        // If storage access is already granted, the download starts at once. Otherwise a
        // permission request is posted, and onPermissionsResult later downloads the stored
        // billUrl.
        if (permissionsManager.isPermissionsGranted(WALLET_PERMISSION_DOWNLOAD_BILL_REQUEST_CODE)) {
            downloadBill(event.url)
        } else {
            postEvent(permissionsManager.getRequestPermission(WALLET_PERMISSION_DOWNLOAD_BILL_REQUEST_CODE))
        }
    }

    private fun downloadBill(billUrlFull: String) {
        downloadManager.downloadBill(billUrlFull)
        postEvent(Toast(resourceProvider.getString(R.string.wallet_documents_download_starts)))
        // Clearing the URL means a later dialog dismiss is no longer held back by a pending bill.
        billUrl = null
    }

    private fun loadWallet(eventData: EventData<Any>) {
        // Only the start state shows the spinner. wrapWallet tags every fetched wallet
        // LOADING_FINISHED, so handleWallet always hides it.
        if (eventData.loadingState == LOADING_START) {
            postEvent(Loading(true))
        }

        // firstOrError keeps only the first emitted wallet. If the source emits nothing, it
        // signals NoSuchElementException, which goes to onError.
        disposables["get_wallet"] =
            walletInteractor.getWallet()
                .map { it.wrapWallet() }
                .toObservable()
                .firstOrError()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribeBy(
                    onError = ::onError,
                    onSuccess = ::handleWallet
                )
    }

    /**
     * This only hides the spinner, and no message is shown for the throwable.
     */
    internal fun onError(throwable: Throwable) {
        postEvent(Loading(false))
    }

    internal fun handleWallet(eventData: EventData<Wallet>) {
        wallet = eventData.value

        if (eventData.loadingState == LOADING_FINISHED) {
            postEvent(Loading(false))
        }

        // Routing runs before the dialog, so navigating is already set when the dialog is later
        // dismissed.
        routeWallet(wallet)
        showStatusDialog()
    }

    private fun showStatusDialog() {
        // Statuses are compared by identity, and only the first matching branch posts. ACTIVE
        // without forcedShowFillUpPopup posts nothing, and neither does any status not listed.
        when {
            wallet.status === Wallet.Status.REQUISITES_PENDING ->
                postEvent(WalletServiceEvent.Requisites.DialogPending())

            wallet.status === Wallet.Status.ACTIVE && config.forcedShowFillUpPopup ->
                postEvent(WalletServiceEvent.Balance.DialogFilUp(wallet, config))

            wallet.status === Wallet.Status.REQUISITES_ERROR ->
                postEvent(WalletServiceEvent.Requisites.DialogFailedFields())

            wallet.status === Wallet.Status.REQUISITES_REJECTED ->
                postEvent(WalletServiceEvent.Requisites.DialogFailedAll())

        }
    }

    private fun routeWallet(wallet: Wallet) {
        // This is set before the when so that every branch that posts a route leaves it true.
        navigating = true
        when {
            // ONBOARDING takes precedence over the other checks. With a blank onboarding URL it
            // falls back to requisites, but only if that screen is enabled.
            wallet.status === Wallet.Status.ONBOARDING ->
                when {
                    wallet.onBoardingUrl.isNotBlank() -> {
                        postEvent(
                            WalletRouteEvent.ShowOnBoarding(
                            wallet.onBoardingUrl,
                            WALLET_CLOSE_ON_BOARDING_REQUEST_CODE, config)
                        )
                    }
                    config.isRequisitesScreenEnabled -> {
                        openRequisites()
                    }
                }
            config.isRequisitesScreenEnabled && wallet.isAwaitRequisites ->
                openRequisites()
            config.isBalanceScreenEnabled && wallet.status === Wallet.Status.ACTIVE ->
                postEvent(WalletRouteEvent.Balance(wallet, config))
            else -> navigating = false
        }
    }

    /**
     * Callers use the default true, except the action sheet's ViewRequisites, which passes false.
     */
    private fun openRequisites(isEditEnabled: Boolean = true) {
        navigating = true
        postEvent(WalletRouteEvent.Requisites(wallet, isEditEnabled, config))
    }

    /**
     * Every wallet that comes back from the interactor is tagged LOADING_FINISHED.
     */
    private fun Wallet.wrapWallet(): EventData<Wallet> =
        EventData(this, LOADING_FINISHED)

    override fun accept(event: com.selmetec.youla.presentation.events.UIEvent) {
        // The when is used as a statement, so any event type not listed here is silently ignored.
        when(event) {
            // base
            is BaseUiEvent.Init -> onInit(event)
            is BaseUiEvent.Back -> goBack()
            is BaseUiEvent.DialogDismiss -> onDialogDismiss()
            is BaseUiEvent.PermissionsResult -> onPermissionsResult(event)

            // wallet
            is WalletUIEvent.BackSuspended -> showStatusDialog()
            is WalletUIEvent.ResultSuccess -> onResultSuccess(event)

            // balance
            is WalletUIEvent.Balance.DownloadBill -> onDownloadBill(event)

            // action sheet
            is WalletUIEvent.ActionSheet.ViewDocuments ->
                postEvent(WalletRouteEvent.ShowDocuments(wallet))
            is WalletUIEvent.ActionSheet.ViewFillUp ->
                postEvent(WalletServiceEvent.Balance.DialogFilUp(wallet, config, event.showBillFormedAfterFillUp))
            is WalletUIEvent.ActionSheet.ViewRequisites -> openRequisites(false)

            // requisites
            is WalletUIEvent.Requisites.InsertNew, is WalletUIEvent.Requisites.ShowOld -> {
                openRequisites()
            }
        }
    }

    /**
     * Pairs a payload with one of the LOADING_START or LOADING_FINISHED states. loadWallet uses
     * the state to decide whether to show the spinner, and handleWallet uses it to decide whether
     * to hide it.
     */
    internal class EventData<T : Any>(val value: T, val loadingState: Int) {
        companion object {
            /**
             * This builds a payload-only-for-shape instance, because loadWallet reads only
             * loadingState.
             */
            fun just(loadingState: Int): EventData<Any> = EventData(-1, loadingState)
        }
    }
}
