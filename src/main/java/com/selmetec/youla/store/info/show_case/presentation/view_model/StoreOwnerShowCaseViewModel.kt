/*
 * Drives the store owner's showcase screen by turning UI events received in accept into store
 * loads, draft and moderation requests, tariff flows and navigation or service events. Store data
 * comes back from storeShowCaseDelegate.loadStore into showHeader, which caches it in the nullable
 * fields, gives the header to headerDelegate, then asks for the tariff notification and a page
 * reload. The delegates report results through the postPreparedState overloads, which copy the
 * current view state into a new one and post it. StartLoading has to arrive first for most actions
 * to act on store data, because storeMeta stays null until a load reaches showHeader.
 */
package com.selmetec.youla.store.info.show_case.presentation.view_model

import android.app.Activity
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.di.qualifier.StoreQualifier
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.payment_services.TariffActionType
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.toErrorDialogData
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.store.R as StoreR
import com.selmetec.youla.store.common.delegate.StorePreloadDataDelegate
import com.selmetec.youla.store.common.domain.StoreUpdateNotifier
import com.selmetec.youla.store.common.domain.interactor.StorePageFieldRuleInteractor
import com.selmetec.youla.store.domain.models.StoreData
import com.selmetec.youla.store.domain.models.StorePagesData
import com.selmetec.youla.store.domain.models.StoreRouteEvent
import com.selmetec.youla.store.domain.models.StoreServiceEvent
import com.selmetec.youla.store.domain.models.StoreTariffNotificationData
import com.selmetec.youla.store.info.show_case.domain.interactor.StoreInteractor
import com.selmetec.youla.store.info.show_case.presentation.delegate.StoreHeaderDelegate
import com.selmetec.youla.store.info.show_case.presentation.delegate.StoreShowCaseDelegate
import com.selmetec.youla.store.info.show_case.presentation.model.StoreHeaderInfoBlockItemMeta
import com.selmetec.youla.store.info.show_case.presentation.model.StoreItemMeta
import com.selmetec.youla.store.info.show_case.presentation.model.StoreModerationBlockItem
import com.selmetec.youla.store.info.show_case.presentation.model.StoreSelectedPageItem
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * storeId is the store every draft request, page preload and store route in this class is
 * addressed to; the delegates receive posting callbacks from here instead of writing the view
 * state themselves.
 */
class StoreOwnerShowCaseViewModel @Inject constructor(
        @StoreQualifier
        private val storeId: String,
        private val interactor: StoreInteractor,
        private val schedulersFactory: SchedulersFactory,
        private val headerDelegate: StoreHeaderDelegate,
        private val storePageFieldRuleInteractor: StorePageFieldRuleInteractor,
        private val resourceProvider: ResourceProvider,
        private val notifier: StoreUpdateNotifier,
        private val storePreloadDataDelegate: StorePreloadDataDelegate,
        private val storeShowCaseDelegate: StoreShowCaseDelegate
) : BaseVm<StoreShowCaseViewState>() {

    /**
     * The dispose keys name the slots in disposables that each Rx subscription is stored under,
     * and the two request codes are matched against ActivityResult.requestCode in
     * handleActivityResult.
     */
    companion object {
        private const val FEATURE_NOTIFICATION_DISPOSE_KEY = "feature_notification_dispose_key"
        private const val STORE_UPDATE_NOTIFIER_DISPOSE_KEY = "store_update_notifier_dispose_key"
        private const val PRELOAD_FIELDS_DISPOSE_KEY = "preload_fields_dispose_key"
        private const val UPDATE_DRAFT_DISPOSE_KEY = "update_draft_dispose_key"
        private const val MODERATION_ACTION_FIX = "moderation_action_fix"
        private const val MODERATION_ACTION_PUBLISH = "moderation_action_publish"
        private const val REQUEST_CODE_STORE_FILTER = 238
        private const val REQUEST_CODE_FOR_ERROR_CALLBACK = 239
    }

    /**
     * These three fields stay null until showHeader runs, so every reader handles null: share does
     * nothing, openStoreEditor and handleFixErrors take their fallback branch, and title and
     * userId become empty.
     */
    private var storeData: StoreData? = null
    private var storeMeta: StoreItemMeta? = null
    private var moderation: StoreModerationBlockItem? = null

    /**
     * handleActionMenuItem identifies a tapped entry by comparing it with these fields, so any
     * action sheet this class posts must be built from these same instances for the tap to be
     * recognised.
     */
    private val shareItem: ActionSheetItem =
        ActionSheetItem(
                R.drawable.ic_share_gray,
                resourceProvider.getString(StoreR.string.store_action_menu_share)
        )

    private val editItem: ActionSheetItem =
        ActionSheetItem(
                R.drawable.ic_edit,
                resourceProvider.getString(StoreR.string.store_edit)
        )

    /**
     * Offered only in the sheet from handleFixErrors, paired with deleteDraftItem; tapping it
     * opens the moderation errors route.
     */
    private val fixErrorsItem: ActionSheetItem =
        ActionSheetItem(
                R.drawable.ic_edit,
                resourceProvider.getString(StoreR.string.store_fix_errors)
        )

    private val publishDraftItem: ActionSheetItem =
        ActionSheetItem(
                R.drawable.ic_send,
                resourceProvider.getString(StoreR.string.store_publish_draft)
        )

    private val deleteDraftItem: ActionSheetItem =
        ActionSheetItem(
                R.drawable.ic_undo,
                resourceProvider.getString(StoreR.string.store_delete_draft)
        )

    /**
     * Registered at construction, so filter changes from the delegate can post state even before
     * any store load has happened.
     */
    init {
        storeShowCaseDelegate.subscribeFilter(::postPreparedState)
    }

    /**
     * Skipped while storeMeta is null; showHeader calls it only after assigning storeMeta, so the
     * request uses the userId of the store just loaded.
     */
    private fun loadFeatureTariffNotification() {
        storeMeta?.let {
            disposables.set(
                FEATURE_NOTIFICATION_DISPOSE_KEY,
                interactor.loadStoreFeatureTariffNotification(it.userId)
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .subscribe(::showNotification)
            )
        }
    }

    private fun confirmRemoveDraft() {
        postEvent(StoreServiceEvent.ConfirmRemoveDraft())
    }

    /**
     * The first load is forced, and each later notifier emission triggers a non-forced load on the
     * main scheduler.
     */
    private fun subscribeStoreUpdates() {
        loadStore(true)
        disposables.set(
            STORE_UPDATE_NOTIFIER_DISPOSE_KEY,
            notifier.updates
                .observeOn(schedulersFactory.main)
                .subscribe { loadStore(false) }
        )
    }

    private fun getUserIdOrEmpty(): String {
        return storeMeta?.userId.orEmpty()
    }

    /**
     * With a draft present the owner chooses between fixing and deleting it; with no draft, or no
     * meta loaded yet, it goes straight to the moderation errors route.
     */
    private fun handleFixErrors() {
        if (storeMeta?.hasDraft == true) {
            postEvent(
                StoreServiceEvent.ShowModerationActionBottomSheet(
                    resourceProvider.getString(StoreR.string.store_has_errors_dialog_description),
                    listOf(fixErrorsItem, deleteDraftItem)
                )
            )
        } else {
            postModerationErrors()
        }
    }

    private fun handleActionMenuItem(item: ActionSheetItem) {
        // The when has no else branch, so an item that matches none of the five fields is ignored.
        when(item) {
            shareItem -> share()
            editItem -> openStoreEditor()
            fixErrorsItem -> postModerationErrors()
            publishDraftItem -> publishDraft()
            deleteDraftItem -> confirmRemoveDraft()
        }
    }

    private fun showDraftDialog() {
        postEvent(
            StoreServiceEvent.ShowModerationActionBottomSheet(
                resourceProvider.getString(StoreR.string.store_draft_dialog_description),
                listOf(publishDraftItem, deleteDraftItem)
            )
        )
    }

    /**
     * For the filter code the store filter is restored whatever the result is, but the store
     * reloads only on RESULT_OK. For the error code a dialog appears only when the result is
     * RESULT_CANCELED and the intent data yields error dialog data.
     */
    private fun handleActivityResult(event: BaseUiEvent.ActivityResult) {
        when(event.requestCode) {
            REQUEST_CODE_STORE_FILTER -> {
                storeShowCaseDelegate.filterDelegate.switchToStoreFilter()
                // Reload the store when the result is OK.
                if (event.resultCode == Activity.RESULT_OK) {
                    loadStore(false)
                }
            }
            REQUEST_CODE_FOR_ERROR_CALLBACK -> {
                val loadError = if (event.resultCode == Activity.RESULT_CANCELED) event.data.toErrorDialogData() else null
                loadError?.let {
                    postEvent(StoreServiceEvent.ErrorDialog(it.title, it.message))
                }
            }
        }
    }

    /**
     * Page fields are preloaded before opening the add page screen, with the loading indicator
     * shown for the whole request; only success navigates, and an error goes to the delegate's
     * message display.
     */
    private fun addPage() {
        disposables.set(
            PRELOAD_FIELDS_DISPOSE_KEY,
            storePageFieldRuleInteractor.preloadFields(storeId)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { setLoading(true) }
                .doAfterTerminate { setLoading(false) }
                .subscribe(
                    {
                        postEvent(StoreRouteEvent.ShowAddPage(storeId))
                    },
                    { throwable ->
                        storeShowCaseDelegate.showThrowableMessage(throwable)
                    }
                )
        )
    }

    /**
     * canAddPage true opens the pages editor; false or a null storeMeta opens the info editor
     * instead.
     */
    private fun openStoreEditor() {
        if (storeMeta?.canAddPage == true) {
            postEvent(StoreRouteEvent.EditPagesStore(storeId))
        } else {
            postEvent(StoreRouteEvent.EditInfoStore(storeId))
        }
    }

    /**
     * Hands the delegate the cached store data and the tab visibility of the current view state;
     * the delegate posts any new state back through postPreparedState.
     */
    private fun handleInfoBlockClick(meta: StoreHeaderInfoBlockItemMeta) {
        storeShowCaseDelegate.handleInfoBlock(
            meta,
            getUserIdOrEmpty(),
            storeMeta,
            getCurrentState().showTabs,
            storeData,
            ::postPreparedState
        )
    }

    /**
     * Action type strings other than the two constants are ignored.
     */
    private fun handleModerationAction(actionType: String) {
        when(actionType) {
            MODERATION_ACTION_FIX -> handleFixErrors()
            MODERATION_ACTION_PUBLISH -> showDraftDialog()
        }
    }

    /**
     * publishDraft and deleteDraft store their subscriptions under the same UPDATE_DRAFT key;
     * success shows a toast, and failure is passed to the delegate.
     */
    private fun publishDraft() {
        disposables.set(
            UPDATE_DRAFT_DISPOSE_KEY,
            interactor.publishStoreDraft(storeId)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { setLoading(true) }
                .doAfterTerminate { setLoading(false) }
                .subscribe(
                    {
                        postEvent(Toast(resourceProvider.getString(StoreR.string.store_edit_success)))
                    },
                    { throwable ->
                        storeShowCaseDelegate.showThrowableMessage(throwable)
                    }
                )
        )
    }

    private fun deleteDraft() {
        disposables.set(
            UPDATE_DRAFT_DISPOSE_KEY,
            interactor.deleteStoreDraft(storeId)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { setLoading(true) }
                .doAfterTerminate { setLoading(false) }
                .subscribe(
                    {
                        postEvent(Toast(resourceProvider.getString(StoreR.string.store_draft_reject)))
                    },
                    { throwable ->
                        storeShowCaseDelegate.showThrowableMessage(throwable)
                    }
                )
        )
    }

    /**
     * The delegate receives the click together with the current state, and the pages are then
     * reloaded with force set to true.
     */
    private fun handleTabPageClick(
        item: StoreSelectedPageItem,
        position: Int
    ) {
        storeShowCaseDelegate.handleTabPageClick(item, position, getCurrentState())
        reloadPages()
    }

    /**
     * TARIFF_LIST loads charged services, CREATE_TARIFF loads tariff data with a null id, and
     * UPDATE_TARIFF loads it only when tariffId is non-null, so a missing id does nothing. Any
     * other action type is ignored. Each branch wires loading on and off and error display the
     * same way.
     */
    private fun handleTariffAction(
        actionType: TariffActionType,
        tariffId: String?
    ) {
        when(actionType) {
            TariffActionType.TARIFF_LIST -> {
                storePreloadDataDelegate.loadChargedServicesData(
                    false,
                    this,
                    this,
                    { setLoading(true) },
                    { setLoading(false) },
                    storeShowCaseDelegate::showThrowableMessage
                )
            }
            TariffActionType.CREATE_TARIFF -> {
                storePreloadDataDelegate.loadTariffData(
                    null,
                    false,
                    this,
                    this,
                    { setLoading(true) },
                    { setLoading(false) },
                    storeShowCaseDelegate::showThrowableMessage
                )
            }
            TariffActionType.UPDATE_TARIFF -> {
                tariffId?.let {
                    storePreloadDataDelegate.loadTariffData(
                        it,
                        false,
                        this,
                        this,
                        { setLoading(true) },
                        { setLoading(false) },
                        storeShowCaseDelegate::showThrowableMessage
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Passes the moderation cached by the last showHeader, which may still be null.
     */
    private fun reloadPages() {
        storeShowCaseDelegate.loadPages(
            true,
            moderation,
            ::postPreparedState
        )
    }

    /**
     * The delegate posts page data through postPreparedState, and showHeader runs only when the
     * delivered store data is non-null.
     */
    private fun loadStore(force: Boolean) {
        storeShowCaseDelegate.loadStore(
            ::postPreparedState,
            { it?.let(::showHeader) },
            force
        )
    }

    private fun postModerationErrors() {
        postEvent(StoreRouteEvent.ShowStoreEditModerationErrors(storeId))
    }

    /**
     * Always keeps the header when one is ready and overlays the tab data; because
     * buildStateWithHeader clears filter, state posted here carries a null filter.
     */
    private fun postPreparedState(
        data: StorePagesData
    ) {
        getCurrentState()
            .buildStateWithHeader(true)
            .copy(
                tabs = data.tabs,
                showTabs = data.showTabs,
                hasFilter = data.hasFilter,
                moderation = moderation
            )
            .also(::postViewState)
    }

    /**
     * Example: postPreparedState(false, f) posts the current state with header null and filter set
     * to f, while title, userId and moderation are refreshed from the cached fields.
     */
    private fun postPreparedState(
        withHeader: Boolean,
        filter: Filter?
    ) {
        getCurrentState()
            .buildStateWithHeader(withHeader)
            .copy(
                filter = filter
            )
            .also(::postViewState)
    }

    /**
     * The header is included only when headerDelegate is initialized and withHeader is true;
     * filter is always reset to null, so callers that need a filter must set it after this copy.
     */
    private fun StoreShowCaseViewState.buildStateWithHeader(
        withHeader: Boolean
    ): StoreShowCaseViewState {
        return copy(
            moderation = this@StoreOwnerShowCaseViewModel.moderation,
            title = storeMeta?.title.orEmpty(),
            userId = getUserIdOrEmpty(),
            header = if (headerDelegate.isInitialized && withHeader) headerDelegate.header else null,
            filter = null
        )
    }

    /**
     * Forces a store load without subscribing to the notifier again.
     */
    private fun refresh() {
        loadStore(true)
    }

    /**
     * Does nothing until store meta has loaded; the share link and text come from that meta.
     */
    private fun share() {
        storeMeta?.let {
            postEvent(StoreServiceEvent.Share(getUserIdOrEmpty(), it.shareLink, it.shareText))
        }
    }

    /**
     * This menu only ever holds share and edit; the fix, publish and delete items appear only in
     * the moderation sheets.
     */
    private fun showActionMenu() {
        postEvent(
            StoreServiceEvent.BottomSheetActions(
                mutableListOf<ActionSheetItem>().apply {
                    add(shareItem)
                    add(editItem)
                }
            )
        )
    }

    /**
     * The order matters: the fields are assigned before loadFeatureTariffNotification reads
     * storeMeta and before reloadPages reads moderation, so both use the data just received and
     * not the previous load.
     */
    private fun showHeader(data: StoreData) {
        storeData = data
        storeMeta = data.meta
        moderation = data.moderation
        headerDelegate.header = data.header
        loadFeatureTariffNotification()
        reloadPages()
    }

    /**
     * An empty Optional (t null) means there is no notification to show, so nothing is posted.
     */
    private fun showNotification(data: Optional<StoreTariffNotificationData>) {
        data.t?.let {
            postEvent(StoreServiceEvent.ShowTariffNotificationDialog(it))
        }
    }

    /**
     * Loading state travels as a posted event instead of as part of the view state.
     */
    private fun setLoading(isLoading: Boolean) {
        postEvent(Loading(isLoading))
    }

    /**
     * The store search filter is removed before the search route is posted; the placeholder comes
     * from the current header and is null when no header has been posted.
     */
    private fun showSearch() {
        storeShowCaseDelegate.filterDelegate.removeStoreSearchFilter()
        postEvent(
            StoreRouteEvent.SearchQueryRoute(searchPlaceHolder = getCurrentState().header?.searchPlaceholderText)
        )
    }

    /**
     * A default state is returned when the processor has no value yet, so callers never get null.
     */
    fun getCurrentState(): StoreShowCaseViewState {
        return viewStateProcessor.value ?: StoreShowCaseViewState()
    }

    /**
     * The screen receives route events from this model and from storeShowCaseDelegate through one
     * stream.
     */
    override fun getRouteEvents(): Flowable<RouteEvent> {
        return super.getRouteEvents()
            .mergeWith(storeShowCaseDelegate.getRouteEvents())
    }

    /**
     * Service events from both delegates are merged in, so their dialogs and messages reach the
     * screen through this model.
     */
    override fun getServiceEvents(): Flowable<ServiceEvent> {
        return super.getServiceEvents()
            .mergeWith(headerDelegate.getServiceEvents())
            .mergeWith(storeShowCaseDelegate.getServiceEvents())
    }

    /**
     * Clears both delegates and removes the store filter after the base cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        headerDelegate.clearAll()
        storeShowCaseDelegate.clearAll()
        storeShowCaseDelegate.removeStoreFilter()
    }

    /**
     * Events matched here are handled by this model; any other event, including unmatched
     * BaseUiEvent types, is forwarded to headerDelegate.
     */
    override fun accept(event: UIEvent) {
        when(event) {
            is StoreUIEvent.StartLoading -> subscribeStoreUpdates()
            is StoreUIEvent.StopLoading -> storeShowCaseDelegate.stopLoadStore(
                ::postPreparedState
            )
            is StoreUIEvent.InfoBlockClick -> handleInfoBlockClick(event.meta)
            is StoreUIEvent.ClickActionMenuItem -> handleActionMenuItem(event.item)
            is StoreUIEvent.ShowActionMenu -> showActionMenu()
            is StoreUIEvent.Share -> share()
            is BaseUiEvent.Back -> postEvent(BaseRouteEvent.Back())
            is StoreUIEvent.EditStore -> openStoreEditor()
            is StoreUIEvent.ModerationStore -> handleModerationAction(event.actionType)
            is StoreUIEvent.Refresh -> refresh()
            is StoreUIEvent.ShowSearch -> showSearch()
            is StoreUIEvent.ActionTariffNotification -> handleTariffAction(
                    event.actionType,
                    event.tariffId
                )
            is StoreUIEvent.StoreTabPageClick -> handleTabPageClick(event.item, event.position)
            is StoreUIEvent.StoreAddPageClick -> addPage()
            is StoreUIEvent.ConfirmRemoveDraft -> deleteDraft()
            is BaseUiEvent.ActivityResult -> handleActivityResult(event)
            else -> headerDelegate.accept(event)
        }
    }
}
