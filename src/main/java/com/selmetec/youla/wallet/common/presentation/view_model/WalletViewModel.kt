/*
 * Runs a wallet screen flow. It loads the wallet once, routes to onboarding, requisites or balance
 * screens by wallet status and config flags, and raises status dialogs. UI events enter only
 * through accept, which dispatches to private handlers, and every result leaves as an event posted
 * with postEvent. activityData holds the wallet, config and isScreenShowed; it is written to and
 * read back from the saved-state bundle, so InitWithSavedState must arrive first to set up config
 * and wallet. A bill URL waits in pendingBillUrl across the storage permission round trip.
 */
package com.selmetec.youla.wallet.common.presentation.view_model

import android.os.Build
import android.os.Bundle
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.utils.permission.PermissionsManager
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.data.models.Wallet
import com.selmetec.youla.wallet.common.domain.interactor.WalletInteractor
import com.selmetec.youla.wallet.common.domain.model.WalletActivityConfig
import com.selmetec.youla.wallet.common.domain.model.WalletRouteEvent
import com.selmetec.youla.wallet.common.domain.model.WalletServiceEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletActivityData
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletViewState
import com.selmetec.youla.wallet.common.utils.WalletDownloadManager
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class WalletViewModel @Inject constructor(
    private val schedulers: SchedulersFactory,
    private val walletInteractor: WalletInteractor,
    private val permissionsManager: PermissionsManager,
    private val downloadManager: WalletDownloadManager,
    private val resourceProvider: ResourceProvider
) : BaseVm<WalletViewState>() {

    /**
     * A non-null value means a download is waiting for permission; it also stops
     * handleDialogDismiss from closing the screen.
     */
    private var pendingBillUrl: String? = null
    /**
     * Replaced as a whole on restore, and saveState writes this same object, so only what
     * WalletActivityData parcels survives recreation.
     */
    private var activityData: WalletActivityData = WalletActivityData()

    /**
     * Routing runs before the status dialog, so a dialog can be posted right after a navigation
     * event.
     */
    private fun handleWallet(wallet: Wallet) {
        activityData.wallet = wallet
        activityData.wallet?.let { routeWallet(it) }

        showStatusDialog()
    }

    /**
     * Failures of both the wallet load and the onboarding hide end here: the error is shown and
     * the screen is left, with no retry.
     */
    private fun onError(throwable: Throwable) {
        postEvent(Error(throwable))
        goBack()
    }

    /**
     * Only the first matching branch posts; other statuses post nothing. Also reached on
     * BackSuspended, so the dialog can be shown again when returning.
     */
    private fun showStatusDialog() {
        when {
            activityData.wallet?.status == Wallet.Status.REQUISITES_PENDING ->
                postEvent(WalletServiceEvent.Requisites.ShowPendingDialog())

            // For example, an ACTIVE wallet with forcedShowFillUpPopup true gets the fill-up
            // dialog; with it false, nothing is posted.
            activityData.wallet?.status == Wallet.Status.ACTIVE && activityData.config.forcedShowFillUpPopup ->
                activityData.wallet?.let {
                    postEvent(WalletServiceEvent.ShowFillUpDialog(
                        wallet = it,
                        config = activityData.config
                    ))
                }

            activityData.wallet?.status == Wallet.Status.REQUISITES_ERROR ->
                postEvent(WalletServiceEvent.Requisites.ShowFailedFieldsDialog())

            activityData.wallet?.status == Wallet.Status.REQUISITES_REJECTED ->
                postEvent(WalletServiceEvent.Requisites.ShowFailedAllDialog())
        }
    }

    /**
     * The flag is set up front and cleared only in the final else, so an ONBOARDING wallet with a
     * blank URL and requisites disabled posts nothing yet keeps the flag true.
     */
    private fun routeWallet(wallet: Wallet) {
        activityData.isScreenShowed = true

        when {
            wallet.status == Wallet.Status.ONBOARDING -> {
                when {
                    // Request code 1 is the value handleOnboardingResult matches to mark
                    // onboarding hidden.
                    wallet.onBoardingUrl.isNotBlank() ->
                        postEvent(
                            WalletRouteEvent.ShowOnBoarding(
                                url = wallet.onBoardingUrl,
                                requestCode = 1,
                                config = activityData.config
                            )
                        )

                    activityData.config.isRequisitesScreenEnabled -> openRequisites()
                    else -> Unit
                }
            }

            // Checked only after the ONBOARDING branch, so onboarding wallets never reach
            // requisites through here.
            activityData.config.isRequisitesScreenEnabled && wallet.isAwaitRequisites() ->
                openRequisites()

            activityData.config.isBalanceScreenEnabled && wallet.status == Wallet.Status.ACTIVE ->
                postEvent(
                    WalletRouteEvent.Balance(
                        wallet = wallet,
                        config = activityData.config
                    )
                )

            else -> activityData.isScreenShowed = false
        }
    }

    /**
     * Every caller in this class uses the default, so requisites always open editable from here.
     */
    private fun openRequisites(isEditEnabled: Boolean = true) {
        activityData.isScreenShowed = true
        // With no wallet loaded, only the flag changes and no route is posted.
        activityData.wallet?.let {
            postEvent(
                WalletRouteEvent.Requisites(
                    wallet = it,
                    isEditEnabled = isEditEnabled,
                    config = activityData.config
                )
            )
        }
    }

    /**
     * Clearing the URL before going back keeps a later dismiss or permission result from acting on
     * it again.
     */
    private fun downloadBill(billUrlFull: String) {
        downloadManager.downloadBill(billUrlFull)
        postEvent(Toast(resourceProvider.getString(R.string.wallet_documents_download_starts)))
        pendingBillUrl = null
        goBack()
    }

    private fun goBack() {
        postEvent(BaseRouteEvent.Back())
    }

    /**
     * Leaves only when nothing was routed, no download waits, and the wallet needs explanation or
     * the popup was forced; for example, forcedShowFillUpPopup true, isScreenShowed false and no
     * pending bill gives goBack.
     */
    private fun handleDialogDismiss() {
        val isBillPending = pendingBillUrl != null

        if (!activityData.isScreenShowed
            && !isBillPending
            && (activityData.wallet?.isNeedStatusExplanation() == true || activityData.config.forcedShowFillUpPopup)
        ) {
            goBack()
        }
    }

    private fun requestBillDownload(billUrl: String) {
        // Stored before the check so handlePermissionsResult can find the URL after the system
        // dialog returns.
        pendingBillUrl = billUrl

        if (permissionsManager.isPermissionsGranted(PERRMISSION_REQUEST_STORAGE)) {
            downloadBill(billUrl)
        } else {
            // The request carries the same code that handlePermissionsResult matches against.
            postEvent(permissionsManager.getRequestPermission(PERRMISSION_REQUEST_STORAGE))
        }
    }

    /**
     * Saved state wins: when present, activityData is restored and the wallet is not reloaded;
     * otherwise config comes from arguments and the wallet is fetched. The !! throws if the
     * expected key is absent.
     */
    private fun restoreState(
        arguments: Bundle?,
        savedInstanceState: Bundle?
    ) {
        if (savedInstanceState != null) {
            activityData =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    savedInstanceState.getParcelable(
                        WalletActivityData::class.simpleName,
                        WalletActivityData::class.java
                    )!!
                } else {
                    @Suppress("DEPRECATION")
                    savedInstanceState.getParcelable<WalletActivityData>(WalletActivityData::class.simpleName)!!
                }

        } else {
            // При первом вызове первого экрана кошелька инициализируем конфиг
            arguments?.let { args ->
                val config = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable(
                        WalletActivityConfig::class.simpleName,
                        WalletActivityConfig::class.java
                    )!!
                } else {
                    @Suppress("DEPRECATION")
                    args.getParcelable<WalletActivityConfig>(WalletActivityConfig::class.simpleName)!!
                }

                // With null arguments the config keeps its default values.
                activityData.config = config
            }

            loadWallet()
        }
    }

    private fun handlePermissionsResult(event: BaseUiEvent.PermissionsResult) {
        // Results for other request codes, or with no download waiting, are ignored.
        if (pendingBillUrl != null && event.requestCode == PERRMISSION_REQUEST_STORAGE) {
            if (event.isAllPermissionsGranted) {
                pendingBillUrl?.let {
                    downloadBill(it)
                }
            } else {
                // A permanent denial shows an explanation dialog that asks to go back; any denial
                // drops the pending URL so dismissal can close the screen.
                if (event.hasAlwaysDeniedPermissions) {
                    postEvent(
                        WalletServiceEvent.ShowPermissionForeverDeniedDialog(
                            titleId = com.selmetec.youla.core.R.string.storage_permission_is_denied,
                            messageId = R.string.wallet_bill_storage_permission_deny_forever,
                            iconRes = com.selmetec.youla.base.design_resources.R.drawable.ic_files_circle_48,
                            needBack = true
                        )
                    )
                    pendingBillUrl = null
                }
                pendingBillUrl = null
            }
        }
    }

    private fun handleOnboardingResult(event: WalletUIEvent.ResultSuccess) {
        if (event.requestCode == 1) {
            // Hiding runs on the work scheduler and is observed on main, with loading shown on
            // subscribe.
            disposables["close_onboarding"] = walletInteractor
                .setOnBoardingHidden()
                .subscribeOn(schedulers.work)
                .observeOn(schedulers.main)
                .doOnSubscribe { showLoadingOnOnboardingSubscribe(it) }
                .subscribeBy(
                    onError = ::onError,
                    onComplete = { onOnboardingHiddenComplete() }
                )
        }
    }

    private fun showLoadingOnOnboardingSubscribe(disposable: Disposable) {
        postEvent(Loading(true))
    }

    /**
     * Requisites open only when the config enables them; loading is hidden in either case.
     */
    private fun onOnboardingHiddenComplete() {
        if (activityData.config.isRequisitesScreenEnabled) {
            openRequisites()
        }
        postEvent(Loading(false))
    }

    /**
     * Uses the class simple name as key, the same key restoreState reads.
     */
    private fun saveState(bundle: Bundle) {
        bundle.putParcelable(WalletActivityData::class.simpleName, activityData)
    }

    private fun loadWallet() {
        // firstOrError takes the first emission only and turns an empty stream into an error,
        // which goes to onError; doAfterTerminate hides loading after success or error.
        disposables["get_wallet"] = walletInteractor
            .getWallet()
            .toObservable()
            .firstOrError()
            .subscribeOn(schedulers.work)
            .observeOn(schedulers.main)
            .doOnSubscribe { showLoadingOnWalletSubscribe(it) }
            .doAfterTerminate { hideLoadingAfterWallet() }
            .subscribeBy(
                onError = ::onError,
                onSuccess = ::handleWallet
            )
    }

    private fun hideLoadingAfterWallet() {
        postEvent(Loading(false))
    }

    private fun showLoadingOnWalletSubscribe(disposable: Disposable) {
        postEvent(Loading(true))
    }

    companion object {
        /**
         * One code ties the storage permission request to its result.
         */
        private const val PERRMISSION_REQUEST_STORAGE = 1610
    }

    /**
     * Single entry point for UI events; InsertNewRequisitesClick and ViewOldRequisitesClick both
     * open editable requisites, and unlisted events are dropped.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is WalletUIEvent.InitWithSavedState -> restoreState(event.arguments, event.savedInstanceState)
            is BaseUiEvent.Back -> goBack()
            is BaseUiEvent.SaveState -> saveState(event.bundle)
            is BaseUiEvent.DialogDismiss -> handleDialogDismiss()
            is WalletUIEvent.BackSuspended -> showStatusDialog()
            is WalletUIEvent.ResultSuccess -> handleOnboardingResult(event)
            is WalletUIEvent.Requisites.InsertNewRequisitesClick,
            is WalletUIEvent.Requisites.ViewOldRequisitesClick -> openRequisites()
            is BaseUiEvent.PermissionsResult -> handlePermissionsResult(event)
            is WalletUIEvent.FillUp.DownloadBillClick -> requestBillDownload(event.billUrl)
            // skip other events
            else -> Unit
        }
    }
}
