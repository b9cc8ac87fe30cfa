/*
 * Drives the store showcase screen for a visitor. UI events arriving through accept become store
 * and page loading, subscribe and unsubscribe, block and unblock, push-notification toggling,
 * sharing and navigation, and the results are published as StoreShowCaseViewState plus route and
 * service events. Store data arrives through showHeader, which caches the StoreData, its item meta
 * and the header item before asking StoreShowCaseDelegate to load pages. Each later view state is
 * rebuilt from that cache by createViewState. StoreHeaderDelegate owns the shared header item and
 * receives every UI event this class does not match, and both delegates' event streams are merged
 * into this model's own.
 */
package com.selmetec.youla.store.info.show_case.presentation.view_model

import android.app.Activity
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.data.repository.BlackListRepositoryProvider
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.di.qualifier.StoreQualifier
import com.selmetec.youla.domain.model.SubscribeResult
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.domain.provider.UserServiceProvider
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.toErrorDialogData
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.store.domain.models.StoreData
import com.selmetec.youla.store.domain.models.StorePagesData
import com.selmetec.youla.store.domain.models.StoreRouteEvent
import com.selmetec.youla.store.domain.models.StoreServiceEvent
import com.selmetec.youla.store.info.show_case.domain.interactor.StoreInteractor
import com.selmetec.youla.store.info.show_case.presentation.delegate.StoreHeaderDelegate
import com.selmetec.youla.store.info.show_case.presentation.delegate.StoreShowCaseDelegate
import com.selmetec.youla.store.info.show_case.presentation.model.StoreHeaderInfoBlockItemMeta
import com.selmetec.youla.store.info.show_case.presentation.model.StoreHeaderItem
import com.selmetec.youla.store.info.show_case.presentation.model.StoreItemMeta
import com.selmetec.youla.store.info.show_case.presentation.model.StoreSelectedPageItem
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import com.selmetec.youla.subscriptions.api.SubscribeAnalytics
import com.selmetec.youla.subscriptions.api.SubscribeInteractor
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Keys for disposables, kept at top level. Several carry the same string as a companion key:
 * SUBSCRIBE_DISPOSE and DISPOSE_KEY_SUBSCRIBE are both "subscribe_dispose_key", so either name
 * selects the same entry.
 */
const val SUBSCRIBE_DISPOSE = "subscribe_dispose_key"
const val PAGES_DISPOSE = "pages_dispose_key"
const val HEADER_DISPOSE = "header_dispose_key"
const val FEATURE_NOTIFICATION_DISPOSE = "feature_notification_dispose_key"
const val PRODUCTS_LIST_DISPOSE = "products_list_dispose_key"
const val PRODUCTS_LIST_FAVORITE_DISPOSE = "products_favorite_list_dispose_key"
const val PRODUCTS_LIST_VIEWED_DISPOSE = "product_viewed_events_key"
const val UNSUBSCRIBE_DISPOSE = "unsubscribe_dispose_key"
const val TIMER_DISPOSE = "timer_dispose_key"
const val TIMER_TICK_DISPOSE = "timer_tick_dispose_key"
const val FAVORITE_DISPOSE = "favorite_dispose_key"
const val NOTIFICATION_DISPOSE = "notifications_dispose_key"
const val BLOCKED_DISPOSE = "blocked_dispose_key"
const val UNBLOCKED_DISPOSE = "unblocked_dispose_key"
const val CHANGE_FILTER_DISPOSE = "change_filter_dispose_key"
const val UPDATE_DRAFT_DISPOSE = "update_draft_dispose_key"
const val LOADING_INDICATOR = "load_indicator"
/**
 * The 5000 ms period equals TIMER_LEFT_SEC of 5 seconds.
 */
const val TIMER_PERIOD_MILLS = 5000L
const val TIMER_TICK_PERIOD_MILLS = 16L
const val TIMER_LEFT_SEC = 5

class StoreShowCaseViewModel @Inject constructor(
        @StoreQualifier private val storeId: String,
        private val interactor: StoreInteractor,
        private val authStatusProvider: AuthStatusProvider,
        private val subscribeInteractor: SubscribeInteractor,
        private val userServiceProvider: UserServiceProvider,
        private val blackListRepositoryProvider: BlackListRepositoryProvider,
        private val schedulersFactory: SchedulersFactory,
        private val headerDelegate: StoreHeaderDelegate,
        private val resourceProvider: ResourceProvider,
        private val subscribeAnalytics: SubscribeAnalytics,
        private val storeShowCaseDelegate: StoreShowCaseDelegate
) : BaseVm<StoreShowCaseViewState>() {

    /**
     * Both stay null until showHeader runs. itemMeta supplies userId, title, image, share data and
     * the blocked, subscribed and muted flags. It is replaced by copies when block or notification
     * calls succeed.
     */
    private var storeData: StoreData? = null
    private var itemMeta: StoreItemMeta? = null

    //options menu items
    private val shareItem = ActionSheetItem(
            R.drawable.ic_share_gray,
            resourceProvider.getString(com.selmetec.youla.store.R.string.store_action_menu_share)
    )

    /**
     * handleActionMenuItem matches a clicked item against these instances, so the menu must post
     * exactly these objects.
     */
    private val notificationsDisableItem = ActionSheetItem(
            R.drawable.ic_notifications_off_gray_24,
            resourceProvider.getString(com.selmetec.youla.store.R.string.store_action_menu_notification_disable)
    )

    private val notificationsEnableItem = ActionSheetItem(
            R.drawable.ic_notifications_on_gray_24,
            resourceProvider.getString(com.selmetec.youla.store.R.string.store_action_menu_notification_enable)
    )
    private val abuseItem = ActionSheetItem(
            R.drawable.ic_report_24,
            resourceProvider.getString(com.selmetec.youla.core.R.string.abuse)
    )
    private val blockItem = ActionSheetItem(
            R.drawable.ic_blacklist_gray,
            resourceProvider.getString(com.selmetec.youla.store.R.string.store_action_menu_blocked)
    )
    private val unblockItem = ActionSheetItem(
            R.drawable.ic_blacklist_gray,
            resourceProvider.getString(com.selmetec.youla.store.R.string.store_action_menu_unblocked)
    )

    /**
     * The delegate drops its store search filter first. The search route then gets the header's
     * placeholder text, or null when the current state has no header.
     */
    private fun removeSearchFilter() {
        storeShowCaseDelegate.filterDelegate.removeStoreSearchFilter()
        val searchQuery = currentState.header?.searchPlaceholderText
        postEvent(StoreRouteEvent.SearchQueryRoute(searchPlaceHolder = searchQuery))
    }

    /**
     * Does nothing until meta is loaded. Otherwise it posts Unsubscribe with the meta's user id,
     * title and image URL, and accept later turns StoreUIEvent.Unsubscribe into the actual call.
     */
    private fun unsubscribeConfirm() {
        itemMeta?.also { meta ->
            postEvent(StoreServiceEvent.Unsubscribe(meta.userId, meta.title, meta.userImage?.url))
        }

    }

    private fun startLoading() {
        loadStore()
    }

    /**
     * Analytics are recorded before the auth check, so they are sent even when a guest is routed
     * to login instead.
     */
    private fun subscribe() {
        subscribeAnalytics.subscribe(
                label = "Store",
                sourceScreen = SourceScreen.STORE.toString(),
                userId = userId
        )
        if (authStatusProvider.isAuthorised()) {
            postLoading(true)
            disposables.set(DISPOSE_KEY_SUBSCRIBE, subscribeInteractor.subscribe(userId,
                    { onSubscribeSuccess(this, it) },
                    { onSubscribeError(this, it) }))
        } else {
            postEvent(StoreRouteEvent.ShowLoginWithSubscribe(userId))
        }
    }

    /**
     * Marks the header as subscribed and posts it at once, then refresh reloads the store from the
     * interactor so itemMeta catches up. Until that reload, isSubscribed still reads the old meta.
     */
    private fun onSubscribeSuccess(model: StoreShowCaseViewModel,
                                   result: SubscribeResult) {
        model.postLoading(false)
        headerDelegate.header = headerDelegate.header.copy(isSubscribed = true)
        model.postViewState(model.createViewState(withHeader = true))
        model.refresh(withHeader = true)
    }

    private fun onSubscribeError(
            model: StoreShowCaseViewModel,
            e: Throwable
    ) {
        storeShowCaseDelegate.showThrowableMessage(e)
    }

    /**
     * One dialog serves both directions, and the wording follows the current flag. For a blocked
     * store it offers the unblock texts, otherwise the block texts. The title string is formatted
     * with the store title, or with "" before meta is loaded.
     */
    private fun showBlockDialog() {
        val dialogTitleId: Int
        val dialogMessageId: Int
        val buttonTextId: Int

        if (isBlocked) {
            dialogTitleId = com.selmetec.youla.store.R.string.store_unblocked_title
            dialogMessageId = com.selmetec.youla.store.R.string.store_unblocked_message
            buttonTextId = com.selmetec.youla.store.R.string.store_unblocked

        } else {
            dialogTitleId = com.selmetec.youla.store.R.string.store_blocked_title
            dialogMessageId = com.selmetec.youla.store.R.string.store_blocked_message
            buttonTextId = com.selmetec.youla.store.R.string.store_blocked
        }

        val dialogTitle = resourceProvider.getString(dialogTitleId, itemMeta?.title ?: "")
        val dialogMessage = resourceProvider.getString(dialogMessageId)

        postEvent(StoreServiceEvent.ShowBlockedDialog(
                dialogTitle,
                dialogMessage,
                buttonTextId,
                isBlocked
        ))
    }

    /**
     * False when meta is not loaded yet.
     */
    private val isBlocked: Boolean
        get() = itemMeta?.isBlocked.orFalse()

    /**
     * Keeps itemMeta and the header item in step, then posts a state that includes the header so
     * the view redraws it.
     */
    private fun setBlocked(isBlocked: Boolean) {
        itemMeta = itemMeta?.copy(isBlocked = isBlocked)
        headerDelegate.header = headerDelegate.header.copy(isBlocked = isBlocked)
        postViewState(createViewState(true))
    }

    /**
     * Loading is switched on when the request subscribes. doAfterTerminate switches it off after
     * completion or error, but it does not run if the request is disposed first. On completion the
     * stored flags become blocked. Errors go to the delegate as a message.
     */
    private fun block() {
        disposables.set(DISPOSE_KEY_BLOCKED, blackListRepositoryProvider.add(userId)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe(::onBlockStart)
                .doAfterTerminate(::onBlockTerminate)
                .subscribe(
                        ::onBlockComplete,
                        storeShowCaseDelegate::showThrowableMessage
                ))
    }

    /**
     * Mirror of block: it removes the user from the black list and, on completion, sets the flags
     * to unblocked.
     */
    private fun unblock() {
        disposables.set(DISPOSE_KEY_UNBLOCKED, blackListRepositoryProvider.remove(userId)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe(::onUnblockStart)
                .doAfterTerminate(::onUnblockTerminate)
                .subscribe(
                        ::onUnblockComplete,
                        storeShowCaseDelegate::showThrowableMessage
                ))
    }

    private fun onBlockStart(disposable: Disposable) = postLoading(true)
    private fun onUnblockStart(disposable: Disposable) = postLoading(true)

    private fun onBlockTerminate() = postLoading(false)
    private fun onUnblockTerminate() = postLoading(false)

    private fun onBlockComplete() = setBlocked(true)
    private fun onUnblockComplete() = setBlocked(false)

    /**
     * Guests are sent to login with the abuse intent instead of the complaint screen.
     */
    private fun reportAbuse() {
        if (authStatusProvider.isAuthorised()) {
            postEvent(StoreRouteEvent.ComplaintRoute(userId))
        } else {
            postEvent(StoreRouteEvent.ShowLoginWithAbuse(userId))
        }
    }

    /**
     * Unlike subscribe, there is no auth check here. Analytics are logged, then loading is shown
     * before the request.
     */
    private fun unsubscribe() {
        subscribeAnalytics.unsubscribe(
                label = "Store",
                sourceScreen = SourceScreen.STORE.toString(),
                userId = userId
        )
        postLoading(true)
        disposables.set(DISPOSE_KEY_UNSUBSCRIBE, subscribeInteractor.unsubscribe(userId,
                { onUnsubscribeSuccess(this, it) },
                { onUnsubscribeError(this, it) }))
    }

    /**
     * Same pattern as onSubscribeSuccess with isSubscribed = false: the header is updated and
     * posted immediately, then the store is reloaded.
     */
    private fun onUnsubscribeSuccess(model: StoreShowCaseViewModel, userEntity: UserEntity) {
        model.postLoading(false)
        headerDelegate.header = headerDelegate.header.copy(isSubscribed = false)
        model.postViewState(model.createViewState(withHeader = true))
        model.refresh(withHeader = true)
    }

    private fun onUnsubscribeError(model: StoreShowCaseViewModel, e: Throwable) {
        storeShowCaseDelegate.showThrowableMessage(e)
    }

    /**
     * Block and unblock both open the same dialog, and showBlockDialog picks the wording from
     * isBlocked. Items matching none of the six branches are ignored.
     */
    private fun handleActionMenuItem(actionSheetItem: ActionSheetItem) {
        when (actionSheetItem) {
            shareItem -> {
                share()
            }
            notificationsDisableItem -> {
                disableNotifications()
            }
            notificationsEnableItem -> {
                enableNotifications()
            }
            abuseItem -> {
                reportAbuse()
            }
            blockItem -> {
                showBlockDialog()
            }
            unblockItem -> {
                showBlockDialog()
            }
        }
    }

    /**
     * Request code 238 with RESULT_OK refreshes without the header, so the posted state
     * temporarily has header = null. Request code 239 with RESULT_CANCELED shows an error dialog
     * only when the result data converts to error dialog data.
     */
    private fun handleActivityResult(event: BaseUiEvent.ActivityResult) {
        val requestCode = event.requestCode
        when (requestCode) {
            238 -> {
                if (event.resultCode == Activity.RESULT_OK) {
                    refresh(withHeader = false)
                }
            }
            239 -> {
                if (event.resultCode == Activity.RESULT_CANCELED) {
                    event.data.toErrorDialogData()?.also { data ->
                        postEvent(StoreServiceEvent.ErrorDialog(data.title, data.message))
                    }
                }
            }
        }
    }

    /**
     * Passes the cached meta and store data, which are null before the first showHeader, along
     * with the current tab visibility. The delegate posts any resulting state through the pages
     * overload of postPreparedState.
     */
    private fun handleInfoBlock(infoBlockItemMeta: StoreHeaderInfoBlockItemMeta) {
        storeShowCaseDelegate.handleInfoBlock(
                meta = infoBlockItemMeta,
                userId = userId,
                storeItemMeta = itemMeta,
                showTabs = currentState.showTabs,
                storeData = storeData,
                postPreparedState = ::postPreparedState
        )
    }


    /**
     * The delegate records the selection against the current state before the pages are reloaded.
     */
    private fun handleTabPageClick(item: StoreSelectedPageItem, position: Int) {
        storeShowCaseDelegate.handleTabPageClick(item, position, currentState)
        loadPages()
    }

    /**
     * Read only from itemMeta, which is refreshed by showHeader, not by the subscribe callbacks.
     */
    private val isSubscribed: Boolean
        get() = itemMeta?.isSubscribed.orFalse()

    /**
     * This screen always asks for pages as a non-owner with no moderation data.
     */
    private fun loadPages() {
        storeShowCaseDelegate.loadPages(
                isOwner = false,
                moderation = null,
                postPreparedState = ::postPreparedState
        )
    }

    /**
     * A null StoreData from the delegate is ignored; otherwise it goes through showHeader like a
     * refresh result.
     */
    private fun loadStore() {
        storeShowCaseDelegate.loadStore(
                postPreparedState = ::postPreparedState,
                showHeader = { it?.let(::showHeader) }
        )
    }

    /**
     * On success only itemMeta.muteStore changes and no view state is posted. The change shows up
     * the next time showActionMenu builds the menu and offers the enable item.
     */
    private fun disableNotifications() {
        disposables.set(DISPOSE_KEY_NOTIFICATIONS, userServiceProvider.changeUserSubscriptionPushSettings(userId, false)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe(::onDisableNotificationsStart)
                .doAfterTerminate(::onDisableNotificationsTerminate)
                .subscribe(::onDisableNotificationsSuccess, storeShowCaseDelegate::showThrowableMessage))
    }

    private fun onDisableNotificationsTerminate() {
        postLoading(false)
    }

    private fun onDisableNotificationsSuccess(userEntity: UserEntity) {
        itemMeta = itemMeta?.copy(muteStore = true)
    }

    private fun onDisableNotificationsStart(disposable: Disposable) {
        postLoading(true)
    }

    /**
     * Same request as disableNotifications with true. On success it clears muteStore, so the menu
     * offers the disable item next time.
     */
    private fun enableNotifications() {
        disposables.set(DISPOSE_KEY_NOTIFICATIONS, userServiceProvider.changeUserSubscriptionPushSettings(userId, true)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { postLoading(true) }
                .doAfterTerminate { postLoading(false) }
                .subscribe(
                        { itemMeta = itemMeta?.copy(muteStore = false) },
                        storeShowCaseDelegate::showThrowableMessage)
        )
    }

    /**
     * Builds a state with the header, then overlays the page data. Because createViewState clears
     * filter, a state posted here never carries a filter.
     */
    private fun postPreparedState(storePagesData: StorePagesData) {
        val hasFilter = storePagesData.hasFilter
        val tabs = storePagesData.tabs
        val showTabs = storePagesData.showTabs
        val currentState = createViewState(true)
        postViewState(currentState.copy(
                hasFilter = hasFilter,
                tabs = tabs,
                showTabs = showTabs
        ))
    }

    /**
     * Used by the filter subscription in init and by stopLoadStore. Unlike the other overload, it
     * puts the given filter, which may be null, back into the state.
     */
    private fun postPreparedState(withHeader: Boolean, filter: Filter?) {
        val currentState = createViewState(withHeader)
        postViewState(currentState.copy(filter = filter))
    }

    /**
     * Starts from the last posted state and overwrites title, userId, header and filter. The
     * header is included only when the delegate's header is initialized and the caller asks for
     * it. For example, withHeader = false posts header = null even if a header exists. filter is
     * always reset to null, so only callers that copy one back in deliver a filter to
     * doIfFilterChange.
     */
    private fun createViewState(withHeader: Boolean): StoreShowCaseViewState {
        val title = itemMeta?.title.orEmpty()
        val headerItem: StoreHeaderItem? = if (headerDelegate.isInitialized && withHeader)
            headerDelegate.header
        else
            null

        return currentState.copy(
                title = title,
                userId = userId,
                header = headerItem,
                filter = null
        )
    }

    private fun refresh(withHeader: Boolean) {
        loadHeader(withHeader)
    }

    /**
     * Switches the delegate to the store filter and posts it before the request starts, so the
     * view gets the filter even if loading fails. A successful load goes through showHeader, and a
     * failure goes to the delegate's showThrowable.
     */
    private fun loadHeader(withHeader: Boolean) {
        storeShowCaseDelegate.filterDelegate.switchToStoreFilter()
        postViewState(createViewState(withHeader).copy(filter = currentFilter))
        disposables.set(DISPOSE_KEY_HEADER, interactor.loadStore(storeId)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(this::showHeader, storeShowCaseDelegate::showThrowable))
    }

    /**
     * Inside run, this is the meta, so the qualified this@StoreShowCaseViewModel selects the view
     * model's userId getter. That getter reads itemMeta.userId again, so the value is the same.
     */
    private fun share() {
        itemMeta?.run {
            postEvent(StoreServiceEvent.Share(this@StoreShowCaseViewModel.userId, shareLink, shareText))
        }
    }

    /**
     * Share and abuse are always offered. The notification toggle appears only for a subscribed
     * store, and the block toggle only for an authorised user. Example: subscribed, muted,
     * authorised, not blocked gives share, enable notifications, abuse, block.
     */
    private fun showActionMenu() {
        val actionSheetItems = mutableListOf<ActionSheetItem>()

        actionSheetItems.add(shareItem)

        if (isSubscribed) {
            actionSheetItems.add(notificationsAction)
        }
        actionSheetItems.add(abuseItem)
        if (authStatusProvider.isAuthorised()) {
            actionSheetItems.add(blockAction)
        }

        postEvent(StoreServiceEvent.BottomSheetActions(actionSheetItems))
    }

    private val blockAction: ActionSheetItem
        get() {
            return if (isBlocked) {
                unblockItem
            } else {
                blockItem
            }
        }

    private val notificationsAction: ActionSheetItem
        get() {
            return if (isStoreMuted) {
                notificationsEnableItem
            } else {
                notificationsDisableItem
            }
        }

    private val isStoreMuted: Boolean
        get() = itemMeta?.muteStore.orFalse()

    /**
     * The meta and header must be stored before loadPages, because states built while posting the
     * pages read the title and header from them. This does not post a view state itself.
     */
    fun showHeader(storeData: StoreData) {
        this.storeData = storeData

        this.itemMeta = storeData.meta
        headerDelegate.header = storeData.header

        loadPages()
    }

    private fun showImageStore() {
        itemMeta?.userImage?.also {
            postEvent(StoreRouteEvent.ImageStore(it))
        }
    }

    private fun postLoading(isLoading: Boolean) {
        postEvent(Loading(isLoading))
    }

    /**
     * Empty until meta is loaded, so calls made earlier pass an empty id.
     */
    private val userId: String
        get() = itemMeta?.userId ?: ""

    private val currentFilter: Filter
        get() = storeShowCaseDelegate.filterDelegate.currentFilter

    /**
     * Falls back to a default state until the first state has been posted.
     */
    val currentState: StoreShowCaseViewState
        get() = viewStateProcessor.value ?: StoreShowCaseViewState()

    override fun getRouteEvents(): Flowable<RouteEvent> {
        return super.getRouteEvents()
                .mergeWith(storeShowCaseDelegate.getRouteEvents())
    }

    override fun getServiceEvents(): Flowable<ServiceEvent> {
        return super.getServiceEvents()
                .mergeWith(headerDelegate.getServiceEvents())
                .mergeWith(storeShowCaseDelegate.getServiceEvents())
    }

    /**
     * super.onCleared runs first, then both delegates are cleared and the store filter is removed
     * from the filter delegate.
     */
    override fun onCleared() {
        super.onCleared()
        headerDelegate.clearAll()
        storeShowCaseDelegate.clearAll()
        storeShowCaseDelegate.removeStoreFilter()
    }

    /**
     * Placed after every property initializer, so the menu items exist before the filter callback
     * can fire. The method reference passes this out of the constructor, which is the leak the
     * annotation suppresses.
     */
    init {
        @Suppress("LeakingThis")
        storeShowCaseDelegate.subscribeFilter(
                postPreparedState = ::postPreparedState
        )
    }

    /**
     * Events that match no branch, including any StoreUIEvent not listed here, are handed to the
     * header delegate.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is StoreUIEvent.StartLoading ->
                startLoading()
            is StoreUIEvent.StopLoading -> {
                storeShowCaseDelegate.stopLoadStore(
                    postPreparedState = ::postPreparedState
                )
            }
            //options menu
            is StoreUIEvent.InfoBlockClick -> {
                handleInfoBlock(event.meta)
            }
            is StoreUIEvent.ClickActionMenuItem -> {
                handleActionMenuItem(event.item)
            }
            is StoreUIEvent.ShowImageStore -> {
                showImageStore()
            }
            is StoreUIEvent.ShowActionMenu -> {
                showActionMenu()
            }
            is StoreUIEvent.Share -> share()
            //subscription
            is BaseUiEvent.Back -> postEvent(BaseRouteEvent.Back())
            is StoreUIEvent.Subscribe -> {
                subscribe()
            }
            is StoreUIEvent.UnsubscribeConfirm -> {
                unsubscribeConfirm()
            }
            is StoreUIEvent.Unsubscribe -> {
                unsubscribe()
            }
            //block
            is StoreUIEvent.UnblockedConfirm -> {
                showBlockDialog()
            }
            is StoreUIEvent.Unblocked -> {
                unblock()
            }
            is StoreUIEvent.Blocked -> {
                block()
            }

            is StoreUIEvent.Refresh -> {
                refresh(withHeader = true)
            }
            is StoreUIEvent.EditStore -> {
                postEvent(StoreRouteEvent.EditPagesStore(storeId))
            }
            is StoreUIEvent.ShowSearch -> {
                removeSearchFilter()
            }
            is StoreUIEvent.StoreTabPageClick -> {
                handleTabPageClick(event.item, event.position)
            }
            is BaseUiEvent.ActivityResult -> {
                handleActivityResult(event)
            }
            else -> {
                headerDelegate.accept(event)
            }
        }
    }

    /**
     * Keys under which each request's disposable is stored in disposables. Each one shares its
     * string with a top-level constant.
     */
    companion object {
        const val DISPOSE_KEY_HEADER = "header_dispose_key"
        const val DISPOSE_KEY_NOTIFICATIONS = "notifications_dispose_key"
        const val DISPOSE_KEY_BLOCKED = "blocked_dispose_key"
        const val DISPOSE_KEY_UNBLOCKED = "unblocked_dispose_key"
        const val DISPOSE_KEY_SUBSCRIBE = "subscribe_dispose_key"
        const val DISPOSE_KEY_UNSUBSCRIBE = "unsubscribe_dispose_key"
    }
}
