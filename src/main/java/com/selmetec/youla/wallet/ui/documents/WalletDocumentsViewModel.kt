/*
 * Backs the wallet documents screen by turning UI events into `Documents` view states and one-off
 * events such as routes, popups, toasts and loading flags. On init it fetches document management
 * data and only then loads the first page of documents. Each load result is mapped into an
 * `EventState`, which `onSuccess` stores into the `years`, `documents` and `nextPage` fields
 * before posting a view state. Paging runs the `Single` kept in `nextPage` and prepends the
 * documents already stored, while picking a year clears them and starts over. The management
 * status picks the status item shown at the top of the list and the action sheet offered, and
 * downloads wait in `pendingDownloadUrl` until permission request 1610 is granted.
 */
package com.selmetec.youla.wallet.ui.documents

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.models.events.Loading
import com.selmetec.youla.models.events.ShowPermissionForeverDeniedDialog
import com.selmetec.youla.models.events.Toast
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.permission.PermissionsManager
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.WalletViewState
import com.selmetec.youla.wallet.data.models.DocumentManagementConnectionStatus
import com.selmetec.youla.wallet.data.models.WalletDocumentManagementData
import com.selmetec.youla.wallet.domain.WalletDocumentsInteractor
import com.selmetec.youla.wallet.domain.WalletRouteEvent
import com.selmetec.youla.wallet.domain.WalletServiceEvent
import com.selmetec.youla.wallet.models.WalletUIEvent
import com.selmetec.youla.wallet.common.utils.WalletDownloadManager
import com.selmetec.youla.wallet.ui.documents.document.WalletDocumentItem
import com.selmetec.youla.wallet.ui.documents.document.WalletDocumentItemMeta
import com.selmetec.youla.wallet.ui.documents.model.DocumentManagementConnectionStatusIslandItem
import com.selmetec.youla.wallet.ui.documents.tab.WalletYearItem
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The mutable fields below carry state between separate UI events. Later handlers read what
 * earlier results stored, for example `loadMore` reading `nextPage` and `reloadYearDocuments`
 * reading `years`.
 */
class WalletDocumentsViewModel @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val interactor: WalletDocumentsInteractor,
    private val downloadManager: WalletDownloadManager,
    private val resourceProvider: ResourceProvider,
    private val permissionsManager: PermissionsManager
) : BaseVm<WalletViewState.Documents>() {

    /**
     * Index into `years` that marks which year tab is selected and which year a reload filters by.
     * It is reset to 0 on every init.
     */
    private var selectedYearPosition = 0
    /**
     * Request for the page after the last one loaded, taken from the latest result. While it is
     * null, `loadMore` does nothing.
     */
    private var nextPage: Single<WalletDocumentsInteractor.Result>? = null
    /**
     * URL kept across the permission request so `onPermissionsResult` can start the download. It
     * is cleared once a download starts or the permission is refused.
     */
    private var pendingDownloadUrl: String? = null
    /**
     * Stays null until `getDocumentManagementData` succeeds. While null, no status item is added
     * to the list, the action sheet falls back to the default items, and both disable calls do
     * nothing.
     */
    private var managementData: WalletDocumentManagementData? = null
    /**
     * Only used for the first page of a year load; later pages come from the `Single` in
     * `nextPage`.
     */
    private val pageSize = 10
    private var years = emptyList<Int>()
    /**
     * Documents loaded so far, so each further page is appended after them rather than replacing
     * them.
     */
    private var documents = emptyList<WalletDocumentsInteractor.Document>()

    /**
     * `onActionSheetItemClick` compares click results against these fields, so the sheet must hand
     * back the same items it was given.
     */
    private val ediAction = ActionSheetItem(
        R.drawable.ic_cloud_doc_24,
        resourceProvider.getString(R.string.wallet_enable_edi_action)
    )

    private val paperByMailAction = ActionSheetItem(
        R.drawable.ic_message_24,
        resourceProvider.getString(R.string.wallet_enable_paper_documents_by_mail_action)
    )

    private val supportAction = ActionSheetItem(
        R.drawable.ic_help,
        resourceProvider.getString(R.string.wallet_contact_support_action)
    )

    private val disableEdiAction = ActionSheetItem(
        R.drawable.ic_close_circle_24,
        resourceProvider.getString(R.string.wallet_disable_edi_action)
    )

    private val editPaperByMailAction = ActionSheetItem(
        R.drawable.ic_edit,
        resourceProvider.getString(R.string.wallet_edit_paper_documents_by_mail_action)
    )

    private val disablePaperByMailAction = ActionSheetItem(
        R.drawable.ic_close_circle_24,
        resourceProvider.getString(R.string.wallet_disable_paper_documents_by_mail_action)
    )

    private val changePaperToEdiAction = ActionSheetItem(
        R.drawable.ic_cloud_doc_24,
        resourceProvider.getString(R.string.wallet_change_paper_documents_by_mail_to_edi_action)
    )

    /**
     * Uses the same icon and text as `paperByMailAction`, but appears only in the EDI sheet and
     * leads to a confirmation popup instead of straight to the form.
     */
    private val changeEdiToPaperAction = ActionSheetItem(
        R.drawable.ic_message_24,
        resourceProvider.getString(R.string.wallet_enable_paper_documents_by_mail_action)
    )

    /**
     * Shown when the status is neither EDI nor mail connected, including when management data has
     * not loaded.
     */
    private val defaultActionSheetItems = listOf(
        ediAction,
        paperByMailAction,
    )

    private val ediActionSheetItems = listOf(
        supportAction,
        changeEdiToPaperAction,
        disableEdiAction,
    )

    private val paperActionSheetItems = listOf(
        editPaperByMailAction,
        changePaperToEdiAction,
        disablePaperByMailAction,
    )

    /**
     * Uses the same disposable key, "load_documents", as `loadYearDocuments`. The result is mapped
     * through `loadMoreState`, so the new page lands after the stored documents.
     */
    private fun loadMore() {
        nextPage?.let { nextPage ->
            disposables.set(
                "load_documents",
                nextPage
                    .map { loadMoreState(it) }
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .subscribeBy(onError = ::onError, onSuccess = ::onSuccess)
            )
        }
    }

    /**
     * For example, 10 stored documents plus a result of 10 gives 20 items. Only the very first
     * item gets the first flag, and only the twentieth gets the last flag.
     */
    private fun loadMoreState(result: WalletDocumentsInteractor.Result): EventState {
        return mapAdapterItems(result, documents)
    }


    /**
     * Emits twice through `onSuccess`. The first emission is rebuilt from the current view state,
     * so the old items stay visible while the year tabs show the new selection. The second is the
     * fetched first page. Stored documents are cleared first so the fetched page starts a fresh
     * list. Both emissions are delayed by 50 ms. If the view state stream gives an error instead
     * of a value, an empty `Documents` state is used so the fetch still goes ahead.
     */
    private fun loadYearDocuments(selectedYears: List<Int>) {
        documents = emptyList()

        disposables.set(
            "load_documents",
            viewStates
                .firstOrError()
                .onErrorReturn { WalletViewState.Documents() }
                .map(::mapDocumentsState)
                .mergeWith(
                    interactor.getDocuments(0, pageSize, selectedYears)
                        .map(::mapAdapterItems)
                )
                .delay(
                    50L,
                    TimeUnit.MILLISECONDS
                )
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribeBy(onError = ::onError, onNext = ::onSuccess)
        )
    }


    /**
     * No documents are passed, so `onSuccess` empties the stored list. `nextPage` keeps its
     * current field value until the fetched result replaces it.
     */
    private fun mapDocumentsState(viewState: WalletViewState.Documents): EventState {
        return EventState(
            viewState.items,
            years.mapIndexed { index, year -> WalletYearItem(year.toString(), index == selectedYearPosition) },
            years,
            nextPage = nextPage
        )
    }

    /**
     * `yearDocuments` defaults to empty for a fresh year load. `loadMoreState` passes the stored
     * documents, so the result's documents are appended after them.
     */
    private fun mapAdapterItems(
        result: WalletDocumentsInteractor.Result,
        yearDocuments: List<WalletDocumentsInteractor.Document> = listOf()
    ): EventState {
        val items = mutableListOf<AdapterItem>()
        // The status item always comes before any document item, which is how `onSuccess`
        // recognises a list that holds only it.
        if (managementData != null) {
            items.add(createConnectionStatusItem())
        }
        val allDocuments = mutableListOf<WalletDocumentsInteractor.Document>().apply {
            addAll(yearDocuments)
            addAll(result.documents)
        }
        // The first and last flags are computed over the combined list. With three documents the
        // flags are (true, false), (false, false) and (false, true); a single document gets both
        // true.
        items.addAll(
            allDocuments
                .mapIndexed { index, document ->
                    WalletDocumentItem(
                        document.name,
                        index == 0,
                        index == allDocuments.lastIndex,
                        WalletDocumentItemMeta(document.url)
                    )
                }
        )
        // Year tabs come from the result's years, marked with the current `selectedYearPosition`.
        return EventState(
            items,
            result.years.mapIndexed { index, year -> WalletYearItem(year.toString(), index == selectedYearPosition) },
            result.years,
            allDocuments,
            result.nextPage
        )
    }

    private fun onError(throwable: Throwable) {
        postEvent(Error(throwable))
    }

    /**
     * Stores the raw years, documents and next page for later events, then posts the adapter
     * lists. The empty-state dummy shows when there are no items at all, or when the only item is
     * the status item.
     */
    private fun onSuccess(state: EventState) {
        years = state.years
        documents = state.documents
        nextPage = state.nextPage
        val showDummy = (
                state.adapterDocuments.isEmpty() ||
                        (
                                state.adapterDocuments.size == 1 &&
                                        state.adapterDocuments.first() is DocumentManagementConnectionStatusIslandItem
                                )
                )
        postViewState(
            WalletViewState.Documents(
                state.adapterYears,
                state.adapterDocuments,
                showDummy
            )
        )
        // Clears the loading flag posted by `onInit`. It is posted again after every emission,
        // including both emissions of a year load.
        postEvent(Loading(false))
    }

    /**
     * Any status other than EDI or mail connected, including null, gets the warning-tinted info
     * icon and the "not connected" subtitle.
     */
    private fun createConnectionStatusItem(): DocumentManagementConnectionStatusIslandItem {
        return when (managementData?.status) {
            DocumentManagementConnectionStatus.EDI_CONNECTED -> {
                DocumentManagementConnectionStatusIslandItem(
                    resourceProvider.getDrawable(R.drawable.ic_cloud_doc_24),
                    resourceProvider.getString(R.string.wallet_document_management_connection_status_island_title),
                    resourceProvider.getString(R.string.wallet_edi_connected_status_island_subtitle),
                )
            }
            DocumentManagementConnectionStatus.MAIL_CONNECTED -> {
                DocumentManagementConnectionStatusIslandItem(
                    resourceProvider.getDrawable(R.drawable.ic_cloud_doc_24),
                    resourceProvider.getString(R.string.wallet_document_management_connection_status_island_title),
                    resourceProvider.getString(R.string.wallet_paper_documents_by_mail_connected_status_island_subtitle),
                )
            }
            else -> {
                DocumentManagementConnectionStatusIslandItem(
                    resourceProvider.getTintDrawable(R.drawable.ic_info_24_big, R.color.ui_warning),
                    resourceProvider.getString(R.string.wallet_document_management_connection_status_island_title),
                    resourceProvider.getString(R.string.wallet_document_management_not_connected_status_island_subtitle),
                )
            }
        }
    }

    /**
     * Does nothing when management data or its `walletId` is missing. The loading flag wraps the
     * request, and `onSuccess` runs only after the call succeeds; failures go to `onError`.
     */
    private fun disableEdi(onSuccess: () -> Unit) {
        managementData?.walletId?.let { walletId ->
            disposables.set(
                "disable_edi",
                interactor.disableEDI(walletId)
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .doOnSubscribe { postEvent(Loading(true)) }
                    .doAfterTerminate { postEvent(Loading(false)) }
                    .subscribe(
                        { onEdiDisabled(onSuccess, it) },
                        ::onError
                    )
            )
        }
    }

    /**
     * Storing the returned data before the callback means a following reload builds the status
     * item from the new status.
     */
    private fun onEdiDisabled(onSuccess: () -> Unit, data: WalletDocumentManagementData) {
        managementData = data
        onSuccess()
    }

    /**
     * Works like `disableEdi`, with its own disposable key, and calls the paper documents
     * endpoint.
     */
    private fun disablePaperDocuments(onSuccess: () -> Unit) {
        managementData?.walletId?.let { walletId ->
            disposables.set(
                "disable_paper_documents",
                interactor.disablePaperDocuments(walletId)
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .doOnSubscribe { postEvent(Loading(true)) }
                    .doAfterTerminate { postEvent(Loading(false)) }
                    .subscribe(
                        { onPaperDocumentsDisabled(onSuccess, it) },
                        ::onError
                    )
            )
        }
    }

    private fun onPaperDocumentsDisabled(onSuccess: () -> Unit, data: WalletDocumentManagementData) {
        managementData = data
        onSuccess()
    }

    /**
     * Only called once permission 1610 is known to be granted. It clears the pending URL so a
     * later permission result cannot start the same download again.
     */
    private fun downloadDocument(url: String) {
        downloadManager.downloadClosingDocument(url)
        postEvent(Toast(resourceProvider.getString(R.string.wallet_documents_download_starts)))
        pendingDownloadUrl = null
    }

    /**
     * Actions that change or disable a service only open confirmation popups. The confirmed
     * choices come back as separate UI events, which `accept` sends to `changeEdiToPaperClick`,
     * `reloadAfterDisableEdi` and the like. Enable and edit actions route straight to their forms.
     */
    private fun onActionSheetItemClick(action: ActionSheetItem) {
        when (action) {
            ediAction -> {
                postEvent(
                    WalletRouteEvent.ShowEDIApplyForm()
                )
            }
            changeEdiToPaperAction -> {
                postEvent(
                    WalletServiceEvent.Documents.ShowChangeEDIToPaperDocumentsByMailPopup()
                )
            }
            disableEdiAction -> {
                postEvent(
                    WalletServiceEvent.Documents.ShowDisableEDIPopup()
                )
            }
            paperByMailAction -> {
                postEvent(
                    WalletRouteEvent.ShowPaperDocumentsByMailForm(false)
                )
            }
            editPaperByMailAction -> {
                postEvent(
                    WalletRouteEvent.ShowPaperDocumentsByMailForm(true)
                )
            }
            changePaperToEdiAction -> {
                postEvent(
                    WalletServiceEvent.Documents.ShowChangePaperDocumentsByMailToEDIPopup()
                )
            }
            disablePaperByMailAction -> {
                postEvent(
                    WalletServiceEvent.Documents.ShowDisablePaperDocumentsByMailPopup()
                )
            }
            supportAction -> {
                postEvent(
                    WalletServiceEvent.Documents.ShowSupportBottomSheet()
                )
            }
        }
    }

    /**
     * EDI is disabled first, and the mail form opens only after that succeeds. The form is passed
     * false, as for `paperByMailAction`; only `editPaperByMailAction` passes true.
     */
    private fun changeEdiToPaperClick() {
        disableEdi {
            postEvent(
                WalletRouteEvent.ShowPaperDocumentsByMailForm(false)
            )
        }
    }

    /**
     * Paper documents are disabled first, and the EDI form opens only after that succeeds.
     */
    private fun changePaperToEdiClick() {
        disablePaperDocuments {
            postEvent(
                WalletRouteEvent.ShowEDIApplyForm()
            )
        }
    }

    /**
     * After disabling, the current year is reloaded so the status item reflects the returned
     * status.
     */
    private fun reloadAfterDisableEdi() {
        disableEdi {
            reloadYearDocuments()
        }
    }

    private fun reloadAfterDisablePaper() {
        disablePaperDocuments {
            reloadYearDocuments()
        }
    }

    /**
     * With two stored years and position 1, this loads the second year. If `years` is empty or the
     * position is out of range, the list is empty and the load runs without a year filter, as on
     * init.
     */
    private fun reloadYearDocuments() {
        loadYearDocuments(listOf<Int?>(years.getOrNull(selectedYearPosition)).filterNotNull())
    }

    /**
     * The EDI title is filled from `edoId` and `operatorTitle`, with an empty string for each one
     * that is null.
     */
    private fun showActionSheet() {
        postEvent(
            when (managementData?.status) {
                DocumentManagementConnectionStatus.EDI_CONNECTED -> {
                    val title = resourceProvider.getString(
                        R.string.wallet_edi_enabled_action_sheet_title,
                        managementData?.edoId ?: "",
                        managementData?.operatorTitle ?: "",
                    )
                    WalletServiceEvent.Documents.ShowActionSheet(ediActionSheetItems, title)
                }
                DocumentManagementConnectionStatus.MAIL_CONNECTED -> {
                    val title = resourceProvider.getString(
                        R.string.wallet_paper_documents_by_mail_enabled_action_sheet_title,
                    )
                    WalletServiceEvent.Documents.ShowActionSheet(paperActionSheetItems, title)
                }
                else -> {
                    WalletServiceEvent.Documents.ShowActionSheet(defaultActionSheetItems)
                }
            }
        )
    }

    /**
     * The URL is saved before the permission check so a later grant can resume the download. The
     * request code 1610 must match the one checked in `onPermissionsResult`.
     */
    private fun onDownloadClick(url: String) {
        pendingDownloadUrl = url

        if (permissionsManager.isPermissionsGranted(
                1610
            )
        ) {
            downloadDocument(url)
        } else {
            val requestPermission = permissionsManager.getRequestPermission(
                1610
            )
            postEvent(requestPermission)
        }
    }

    /**
     * Documents are not requested here. They load in `onManagementDataLoaded`, so the first list
     * already knows whether to include the status item.
     */
    private fun onInit() {
        selectedYearPosition = 0

        postEvent(Loading(true))

        disposables.set(
            "get_documents_management_data",
            interactor.getDocumentManagementData()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(::onManagementDataLoaded, ::onError)
        )
    }

    private fun onManagementDataLoaded(data: WalletDocumentManagementData) {
        managementData = data
        // An empty list means no year filter.
        loadYearDocuments(listOf())
    }

    /**
     * Results for any other request code are ignored. If permission is denied for good, a dialog
     * is shown; on any refusal the pending URL is dropped.
     */
    private fun onPermissionsResult(event: BaseUiEvent.PermissionsResult) {
        if (event.requestCode == 1610) {
            if (event.isAllPermissionsGranted) {
                pendingDownloadUrl?.let { downloadDocument(it) }
            } else if (event.hasAlwaysDeniedPermissions) {
                postEvent(
                    ShowPermissionForeverDeniedDialog(
                        R.string.storage_permission_is_denied,
                        R.string.wallet_closing_docs_storage_permission_deny_forever,
                        R.drawable.ic_files_circle_48
                    )
                )
                pendingDownloadUrl = null
            } else {
                // not granted
                pendingDownloadUrl = null
            }
        }
    }

    /**
     * The position indexes the `years` stored by the last `onSuccess`, and a load for that single
     * year starts at once.
     */
    private fun onYearSelected(position: Int) {
        selectedYearPosition = position
        loadYearDocuments(listOf(years[position]))
    }

    /**
     * UI events not listed here are ignored.
     */
    override fun accept(event: com.selmetec.youla.presentation.events.UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> onInit()
            is BaseUiEvent.Back -> postEvent(BaseRouteEvent.Back())
            is BaseUiEvent.LoadMore -> loadMore()
            is WalletUIEvent.Documents.FieldClick -> onDownloadClick(event.url)
            is WalletUIEvent.Documents.YearClick -> onYearSelected(event.position)
            is BaseUiEvent.PermissionsResult -> onPermissionsResult(event)
            is WalletUIEvent.Documents.DocumentManagementConnectionStatusIslandClick -> showActionSheet()
            is WalletUIEvent.Documents.ActionSheetItemClick -> onActionSheetItemClick(event.action)
            is WalletUIEvent.Documents.ChangeEDIToPaperDocumentsClick -> changeEdiToPaperClick()
            is WalletUIEvent.Documents.DisableEDIClick -> reloadAfterDisableEdi()
            is WalletUIEvent.Documents.DisablePaperDocumentsClick -> reloadAfterDisablePaper()
            is WalletUIEvent.Documents.ChangePaperDocumentsToEDIClick -> changePaperToEdiClick()
            else -> Unit
        }
    }

    /**
     * Holds two sets of data: the adapter lists for the view state, and the raw years, documents
     * and next page that `onSuccess` copies into the fields. `documents` and `nextPage` default to
     * empty and null, which is what `mapDocumentsState` relies on.
     */
    private class EventState(
        val adapterDocuments: List<AdapterItem>,
        val adapterYears: List<AdapterItem>,
        val years: List<Int>,
        val documents: List<WalletDocumentsInteractor.Document> = emptyList(),
        val nextPage: Single<WalletDocumentsInteractor.Result>? = null
    )
}
