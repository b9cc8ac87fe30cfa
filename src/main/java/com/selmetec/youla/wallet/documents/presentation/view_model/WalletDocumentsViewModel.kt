/*
 * Runs the wallet documents screen. accept routes each UI event to loading, year switching,
 * paging, document download behind a storage permission, or an action sheet that turns electronic
 * document exchange on or off. On Init the view model first subscribes to the paging interactor's
 * state and error streams, then fetches management data and the year list together and starts the
 * first page. Management data and the selected year are kept in mutable fields and passed to every
 * page request, so they must be set before paging starts. Remote calls run on the work scheduler,
 * deliver on main, and are each stored under a named disposable key.
 */
package com.selmetec.youla.wallet.documents.presentation.view_model

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.utils.permission.PermissionsManager
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.domain.model.WalletRouteEvent
import com.selmetec.youla.wallet.common.domain.model.WalletServiceEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletViewState
import com.selmetec.youla.wallet.common.utils.WalletDownloadManager
import com.selmetec.youla.wallet.documents.domain.interactor.WalletDocumentsInteractor
import com.selmetec.youla.wallet.documents.domain.interactor.WalletDocumentsLoadingInteractor
import com.selmetec.youla.wallet.documents.domain.model.DocumentManagementConnectionStatus
import com.selmetec.youla.wallet.documents.domain.model.WalletDocumentManagementData
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import javax.inject.Inject

class WalletDocumentsViewModel @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val documentsInteractor: WalletDocumentsInteractor,
    private val downloadManager: WalletDownloadManager,
    private val resourceProvider: ResourceProvider,
    private val permissionsManager: PermissionsManager,
    private val loadingInteractor: WalletDocumentsLoadingInteractor
) : BaseVm<WalletViewState.Documents>() {

    /**
     * Holds the URL between asking for the storage permission and getting the result. It is
     * cleared after a download starts or after any result for this request code.
     */
    private var pendingDownloadUrl: String? = null
    private var documentManagementData: WalletDocumentManagementData? = null
    private var years: List<Int> = listOf()
    /**
     * Set to the first entry of years after loading, and null when the list is empty. A year click
     * replaces it.
     */
    private var selectedYear: Int? = null

    /**
     * handleActionSheetItem matches the clicked item against these fields by equality. Its when
     * has no else branch, so an item built elsewhere does nothing.
     */
    private val enableEdiItem =
        ActionSheetItem(R.drawable.ic_cloud_doc_24, resourceProvider.getString(R.string.wallet_enable_edi_action))
    private val contactSupportItem =
        ActionSheetItem(R.drawable.ic_help, resourceProvider.getString(R.string.wallet_contact_support_action))
    private val disableEdiItem = ActionSheetItem(
        com.selmetec.youla.base.design_resources.R.drawable.ic_close_circle_24,
        resourceProvider.getString(R.string.wallet_disable_edi_action)
    )
    /**
     * Without an EDI connection the sheet offers only enabling. With a connection it offers
     * support and disabling.
     */
    private val defaultActionItems = listOf(enableEdiItem)
    private val ediActionItems = listOf(contactSupportItem, disableEdiItem)

    /**
     * Falls back to a fresh default state when the processor holds no value or holds another state
     * type. This gives copy() in loadDocuments something to start from.
     */
    val currentState: WalletViewState.Documents
        get() = viewStateProcessor.value as? WalletViewState.Documents ?: WalletViewState.Documents()

    /**
     * Events not listed here reach the empty else branch and are ignored.
     */
    override fun accept(event: UIEvent) =
        when (event) {
            is BaseUiEvent.Init -> loadDocuments()
            is BaseUiEvent.Back -> postEvent(BaseRouteEvent.Back())
            is BaseUiEvent.LoadMore -> loadNextPage()
            is WalletUIEvent.Documents.FieldClick -> requestDownload(event.url)
            is WalletUIEvent.Documents.YearClick -> onYearClick(event.year)
            is WalletUIEvent.Documents.DocumentManagementConnectionStatusIslandClick -> openActionSheet()
            is WalletUIEvent.Documents.ActionSheetItemClick -> handleActionSheetItem(event.action)
            is WalletUIEvent.Documents.DisableEDIClick -> onDisableEdiClick()
            is BaseUiEvent.PermissionsResult -> onPermissionsResult(event)
            else -> {
            }
        }

    private fun handleActionSheetItem(action: ActionSheetItem) {
        when (action) {
            enableEdiItem -> enableEdi()
            // Support and disable only open a sheet or popup here. The disable call itself runs
            // when DisableEDIClick arrives.
            contactSupportItem -> postEvent(WalletServiceEvent.Documents.ShowSupportBottomSheet())
            disableEdiItem -> postEvent(WalletServiceEvent.Documents.ShowDisableEDIPopup())
        }
    }

    private fun onDisableEdiClick() {
        // The first page is reloaded only after disableEdi has stored the updated management data.
        // The list then reflects the new status.
        disableEdi { loadFirstPage() }
    }

    private fun openActionSheet() {
        val actionEvent =
            if (documentManagementData?.status == DocumentManagementConnectionStatus.EDI_CONNECTED) {
                WalletServiceEvent.Documents.ShowActionSheet(
                    ediActionItems, resourceProvider.getString(
                        R.string.wallet_edi_enabled_action_sheet_title,
                        documentManagementData?.edoId ?: "",
                        documentManagementData?.operatorTitle ?: ""
                    )
                )
            } else {
                WalletServiceEvent.Documents.ShowActionSheet(defaultActionItems)
            }
        postEvent(actionEvent)
    }

    private fun enableEdi() {
        // Paper documents must be switched off before applying for EDI
        if (documentManagementData?.status == DocumentManagementConnectionStatus.MAIL_CONNECTED) {
            // The apply form opens only after the paper switch-off succeeds. On failure onError
            // posts an error and no route is sent.
            disablePaperDocuments {
                postEvent(WalletRouteEvent.ShowEDIApplyForm())
            }
        } else {
            postEvent(WalletRouteEvent.ShowEDIApplyForm())
        }
    }

    private fun requestDownload(url: String) {
        // The URL is stored before the check so that onPermissionsResult can resume this download
        // once access is granted.
        pendingDownloadUrl = url
        if (permissionsManager.isPermissionsGranted(REQUEST_DOCUMENT_DOWNLOAD_PERMISSIONS)) {
            downloadDocument(url)
        } else {
            postEvent(permissionsManager.getRequestPermission(REQUEST_DOCUMENT_DOWNLOAD_PERMISSIONS))
        }
    }

    private fun loadDocuments() {
        // Subscribing first means a listener is already attached when loadFirstPage runs in the
        // success handler below.
        subscribeToDocumentsState()
        // zipWith waits for both management data and years. A failure in either one goes to
        // onError and no page is requested.
        disposables.set(
            "get_documents_management_data",
            documentsInteractor.getDocumentManagementData()
                .zipWith(documentsInteractor.getYears())
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { postViewState(currentState.copy(isLoading = true)) }
                .subscribe(
                    {
                        // For example, years [2021, 2020] makes 2021 the selected year before the
                        // first page is loaded for it.
                        val (data, years) = it
                        this.years = years
                        selectedYear = years.firstOrNull()
                        documentManagementData = data
                        loadFirstPage()
                    },
                    ::onError
                )
        )
    }

    private fun onPermissionsResult(event: BaseUiEvent.PermissionsResult) {
        when (event.requestCode) {
            REQUEST_DOCUMENT_DOWNLOAD_PERMISSIONS -> {
                if (event.isAllPermissionsGranted) {
                    // When access is granted and a URL is pending, the download starts and the
                    // method returns. A grant with no URL, or a denial, falls through to the reset
                    // below.
                    pendingDownloadUrl?.let {
                        downloadDocument(it)
                        return
                    }
                } else if (event.hasAlwaysDeniedPermissions) {
                    postEvent(
                        WalletServiceEvent.ShowPermissionForeverDeniedDialog(
                            com.selmetec.youla.core.R.string.storage_permission_is_denied,
                            R.string.wallet_closing_docs_storage_permission_deny_forever,
                            com.selmetec.youla.base.design_resources.R.drawable.ic_files_circle_48
                        )
                    )
                }
                pendingDownloadUrl = null
            }
        }
    }

    private fun onYearClick(year: Int) {
        // Changing the year restarts paging from the first page for the new year.
        postEvent(Loading(true))
        selectedYear = year
        loadFirstPage()
    }

    private fun loadNextPage() {
        // Passes the same data and year as loadFirst, so paging continues within the selected
        // year.
        loadingInteractor.loadNext(documentManagementData, selectedYear)
    }

    private fun onError(throwable: Throwable) =
        postEvent(com.selmetec.youla.presentation.events.Error(throwable))

    private fun loadFirstPage() {
        loadingInteractor.loadFirst(documentManagementData, selectedYear)
    }

    private fun subscribeToDocumentsState() {
        // Loading(false) is posted when the subscriptions are created.
        postEvent(Loading(false))
        disposables.set(
            "get_documents",
            loadingInteractor.processor
                .subscribeBy(
                    ::onError,
                    onNext = this@WalletDocumentsViewModel::postViewState
                )
        )
        // Paging errors come through this separate stream and are shown as Error events, not
        // through the view state.
        disposables.set(
            "error_indicator",
            loadingInteractor.errorIndicator
                .subscribe(::onError)
        )
    }

    private fun downloadDocument(url: String) {
        // The toast reports only that the download started. Once started, the URL is no longer
        // pending.
        downloadManager.downloadClosingDocument(url)
        postEvent(Toast(resourceProvider.getString(R.string.wallet_documents_download_starts)))
        pendingDownloadUrl = null
    }

    private fun disableEdi(onSuccess: () -> Unit) {
        // The elvis return exits before subscribing when management data or its walletId is null.
        // In that case no call is made, no loader is shown and onSuccess never runs.
        disposables.set(
            "disable_edi",
            documentsInteractor.disableEDI(documentManagementData?.walletId ?: return)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { postEvent(Loading(true)) }
                .doAfterTerminate { postEvent(Loading(false)) }
                .subscribe(
                    {
                        // The returned data replaces the stored copy, so the next action sheet and
                        // page loads use the new connection status.
                        documentManagementData = it
                        onSuccess()
                    },
                    ::onError
                )
        )
    }

    private fun disablePaperDocuments(onSuccess: () -> Unit) {
        // Follows the same pattern as disableEdi: no walletId means no call, and onSuccess runs
        // only after the response is stored.
        disposables.set(
            "disable_paper_documents",
            documentsInteractor.disablePaperDocuments(documentManagementData?.walletId ?: return)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { postEvent(Loading(true)) }
                .doAfterTerminate { postEvent(Loading(false)) }
                .subscribe(
                    {
                        documentManagementData = it
                        onSuccess()
                    },
                    ::onError
                )
        )
    }

    companion object {
        /**
         * Used both to check and request the permission and to match the result in
         * onPermissionsResult. Results with any other code are ignored.
         */
        private const val REQUEST_DOCUMENT_DOWNLOAD_PERMISSIONS = 1610
    }
}
