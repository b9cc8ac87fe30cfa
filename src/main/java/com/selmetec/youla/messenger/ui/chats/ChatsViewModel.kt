/*
 * Drives a paged chat list screen. Chat lists from the interactor's update stream are expanded
 * with a permission block, ad banners and a loading or error footer, diffed against the previous
 * list and sent to the view as ViewState updates. Input arrives through the ViewModelEvent
 * consumer, and output leaves through the router and view event relays. onAttach must run first,
 * because it starts every subscription under a CompositeDisposablesMap key. onDetach clears them
 * all but keeps viewState, so the next onAttach can show cached data and then reload quietly.
 */
package com.selmetec.youla.messenger.ui.chats

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.adverts.api.domain.NativeAdEvent
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.adapter.MessengerDiffUtilCallback
import com.selmetec.youla.messenger.db.dao.MessengerDao
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.messenger.providers.MessengerAdsProvider
import com.selmetec.youla.messenger.providers.MessengerAuthStatusProvider
import com.selmetec.youla.messenger.ui.chats.events.RouterEvent
import com.selmetec.youla.messenger.ui.chats.events.ViewEvent
import com.selmetec.youla.messenger.ui.chats.events.ViewModelEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.permission.PermissionsManager
import com.selmetec.youla.texts.api.data.TextRepository
import com.selmetec.youla.texts.api.data.model.MessageFraudTexts
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import com.selmetec.youla.core.R as CoreR

@Suppress("LongParameterList")
class ChatsViewModel @Inject constructor(
    private val chatsInteractor: ChatsInteractor,
    private val messengerAdsProvider: MessengerAdsProvider,
    private val messengerAuthStatusProvider: MessengerAuthStatusProvider,
    private val messengerDao: MessengerDao,
    private val resourceProvider: ResourceProvider,
    private val schedulersFactory: SchedulersFactory,
    private val textRepository: TextRepository,
    private val permissionsManager: PermissionsManager,
    settingsProvider: SettingsProvider
) {

    /**
     * Used as the load limit, as the full-page size that decides hasMorePages, and as the divisor
     * that turns the shown chat count into a page number.
     */
    private val pageSize: Int = settingsProvider.chatsPageSize
    private val disposables = CompositeDisposablesMap()

    private val loadingItem = ChatsItems.Loading()
    /**
     * Becomes true after the first saved page or a failed initial load. Until then,
     * applyDiffResult ignores empty lists, so the screen stays in Loading instead of flashing
     * Empty.
     */
    private val initialLoadDone = AtomicBoolean(false)

    /**
     * Разрешена ли догрузка: последняя загрузка вернула непустую страницу или завершилась ошибкой.
     */
    private var canLoadNextPage: Boolean = false

    /**
     * Последняя страница вернула полный pageSize; пока true, в конец списка в [buildChatItems]
     * добавляется loading-элемент.
     */
    private var hasMorePages: Boolean = true

    /** @see com.selmetec.youla.messenger.ui.chats.events.ViewModelEvent.ItemAdOptionHidden */
    private val hiddenAdPositions: MutableSet<Int> = mutableSetOf()
    /**
     * The current screen state. Its Data items are the old list for the next diff and the source
     * of the chat count for paging, so it must always match what was last emitted.
     */
    private var viewState: ViewState = ViewState.Loading()

    /**
     * Блок запроса разрешения над списком чатов; вставляется в [buildChatItems] первым.
     * `null` — блок показывать не нужно.
     */
    private var permissionBlock: ChatsItems.PermissionBlock? = null

    /**
     * Each relay is exposed twice: as a Consumer to push into, and as an Observable to read from.
     */
    private val routerEvents: PublishRelay<RouterEvent> = PublishRelay.create()
    private val routerEventsConsumer: Consumer<RouterEvent> =
        routerEvents
    private val routerEventsObservable = routerEvents

    private val viewEvents = PublishRelay.create<ServiceEvent>()
    private val viewEventsConsumer: Consumer<ServiceEvent> = viewEvents
    private val viewEventsObservable: Observable<ServiceEvent> = viewEvents

    private val viewModelEvents: PublishRelay<ViewModelEvent> = PublishRelay.create()
    private val viewModelEventsConsumer: Consumer<ViewModelEvent> = viewModelEvents
    private val viewModelEventsObservable = viewModelEvents

    /**
     * Set only when a next-page load fails. It shows an Error footer and blocks loadNextPage until
     * a retry, refresh or initial load clears it.
     */
    private var errorMessage: String? = null

    /**
     * The view pushes its events here and reads navigation and view events from the two
     * observables.
     */
    fun getViewModelEventsConsumer(): Consumer<ViewModelEvent> = viewModelEventsConsumer
    fun getRouterEventsObservable(): Observable<RouterEvent> = routerEventsObservable
    fun getViewEventsObservable(): Observable<ServiceEvent> = viewEventsObservable

    /**
     * Reads the shared fields permissionBlock, hiddenAdPositions, errorMessage and hasMorePages,
     * so changing any of them only shows after the update stream emits again.
     */
    private fun buildChatItems(chats: List<AdapterItem>): ArrayList<AdapterItem> {
        val items = ArrayList(chats)
        // An empty chat list is returned bare, with no block, ads or footer, so applyDiffResult
        // can recognise it as Empty.
        if (items.size <= 0) return items

        val block = permissionBlock
        block?.let {
            items.add(0, it)
        }

        messengerAdsProvider.items
            .forEach { pos ->
                // Позиция рекламы сдвигается на блок разрешения, если он есть
                val index = pos.position + (block?.let { 1 } ?: 0)
                // The size check still allows an ad to be appended right at the end of the list.
                // Ads beyond the list are skipped.
                if (pos.position !in hiddenAdPositions && items.size >= index) {
                    items.add(index, ChatsItems.AdMtBanner(
                        position = pos.position,
                        adManager = pos.adManager
                    ))
                }
            }

        val message = errorMessage

        // An error footer takes precedence over the loading footer. With neither set, the list has
        // no footer.
        when {
            message != null -> items.add(ChatsItems.Error(message))
            hasMorePages -> items.add(loadingItem)
        }

        return items
    }

    /**
     * Subscribes only for the side effects of getTexts; the emitted value is ignored.
     */
    private fun observeTexts() {
        disposables.put(TEXT_KEY, textRepository
            .getTexts(MessageFraudTexts::class.java)
            .subscribeOn(schedulersFactory.work)
            .subscribe())
    }

    private fun observeViewModelEvents() {
        disposables.put(VIEW_KEY, viewModelEventsObservable
            .subscribe {
                when (it) {
                    is ViewModelEvent.PermissionItemClick -> {
                        // The permission block's id doubles as the permission request code.
                        when (it.id) {
                            PERMISSION_MICRO -> {
                                viewEventsConsumer.accept(
                                    permissionsManager.getRequestPermission(it.id)
                                )
                            }
                            PERMISSION_FSI -> {
                                viewEventsConsumer.accept(
                                    ViewEvent.ShowFsiPermissionDeniedDialog(),
                                )
                            }
                        }
                    }
                    is ViewModelEvent.PermissionsResult ->
                        handlePermissionsResult(it)
                    is ViewModelEvent.ItemAdOptionHidden -> {
                        // пользователь скрыл рекламу — запоминаем позицию и перепубликуем список
                        hiddenAdPositions += it.adPosition
                        // Перепубликовать есть что только при наличии данных
                        if (viewState is ViewState.Data) {
                            // Relies on notifyChats to trigger a rebuild through buildChatItems,
                            // which now skips the hidden position.
                            chatsInteractor.notifyChats()
                        }
                    }
                    is ViewModelEvent.Click -> {
                        // If the interactor has no entity for the id, the click does nothing.
                        chatsInteractor.getChatEntity(chatId = it.chatId)
                            ?.run {
                                routerEventsConsumer.accept(RouterEvent.OpenChat(chatEntity = this))
                            }
                    }
                    is ViewModelEvent.Delete -> deleteChat(chatId = it.chatId)
                    is ViewModelEvent.ItemRetryClick -> {
                        // Resetting hasMorePages and the error lets the loading footer replace the
                        // error footer on the next rebuild. It also lets loadNextPage pass its
                        // guard; canLoadNextPage was already set to true by the failure handler.
                        hasMorePages = true
                        errorMessage = null
                        chatsInteractor.notifyChats()
                        loadNextPage()
                    }
                    is ViewModelEvent.LoadMore -> loadNextPage()
                    is ViewModelEvent.Refresh -> {
                        // при рефреше сбрасываем скрытую рекламу, и она может вернуться
                        hiddenAdPositions.clear()
                        // Unlike Retry, a refresh keeps the current items visible and reports
                        // failures as a message rather than as a full-screen error.
                        refreshChats()
                        chatsInteractor.updateCounters()
                    }
                    is ViewModelEvent.Retry -> loadInitialPage()
                    is ViewModelEvent.Tap -> {
                        viewEventsConsumer.accept(
                            ViewEvent.ShowBottomSheet(
                                chatId = it.chatId,
                                items = listOf(
                                    ActionSheetItem(
                                        drawableId = R.drawable.messenger_ic_delete,
                                        text = resourceProvider
                                            .getString(R.string.messenger_chat_action_delete)
                                    )
                                )
                            )
                        )
                    }
                    is ViewModelEvent.Start -> {
                        // Rechecked on every Start, since permissions can change while the screen
                        // is away.
                        updatePermissionBlock()
                    }
                }
            })
    }

    /**
     * По событию Start пересчитывает недостающие разрешения (микрофон, FSI) и обновляет
     * [permissionBlock].
     */
    private fun updatePermissionBlock() {
        val block =
            when {
                // Only one block is shown at a time. The microphone comes first, and the FSI block
                // appears only once the microphone is granted.
                !permissionsManager.isPermissionsGranted(PERMISSION_MICRO) ->
                    ChatsItems.PermissionBlock(
                        id = PERMISSION_MICRO,
                        text = resourceProvider.getString(CoreR.string.micro_permission_is_denied_title),
                        description = resourceProvider.getString(CoreR.string.micro_permission_is_denied_description)
                    )
                !permissionsManager.ifFsiPermissionGranted() ->
                    ChatsItems.PermissionBlock(
                        id = PERMISSION_FSI,
                        text = resourceProvider.getString(CoreR.string.fsi_permission_title),
                        description = resourceProvider.getString(CoreR.string.fsi_permission_description)
                    )
                else -> null
            }
        // Compared with equals, so an unchanged result does not trigger a rebuild.
        if (block != permissionBlock) {
            // уведомляем только при изменении
            permissionBlock = block
            chatsInteractor.notifyChats()
        }
    }

    /**
     * Puts the paging, error and ad fields back to their first-load values. initialLoadDone and
     * permissionBlock are left as they are.
     */
    private fun resetState() {
        hiddenAdPositions.clear()
        canLoadNextPage = false
        hasMorePages = true
        errorMessage = null
        viewState = ViewState.Loading()
    }

    /**
     * Грузит страницу и сохраняет чаты; страница 0 заменяет сохранённые.
     * Возвращает, была ли страница непустой.
     */
    private fun loadPage(page: Int): Single<Boolean> {
        // Page 0 replaces the stored chats; later pages are added to them.
        val replaceExisting = page == 0
        return chatsInteractor
            .load(page = page, limit = pageSize)
            .doOnSuccess { saveLoadedChats(replaceExisting, it) }
            .map { it.isNotEmpty() }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
    }

    /**
     * isRefresh is passed straight to saveChats as the replace-or-append flag.
     */
    private fun saveLoadedChats(
        isRefresh: Boolean,
        chats: List<ChatEntity>
    ) {
        initialLoadDone.set(true)
        // Example with pageSize 20: 20 chats returned means more may follow; 13 means this was the
        // last page and the loading footer disappears.
        hasMorePages = chats.size == pageSize
        messengerDao.saveChats(isRefresh, chats)
    }

    private fun deleteChat(chatId: String) {
        chatsInteractor
            .delete(chatId = chatId)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe({ }, { viewEventsConsumer.accept(ViewEvent.ErrorMessage(it)) })
    }

    private fun getCurrentItems(): List<AdapterItem>? {
        val data = viewState
        return (data as? ViewState.Data)?.items
    }

    private fun loadInitialPage() {
        canLoadNextPage = false
        errorMessage = null
        viewState = ViewState.Loading()
        emitViewState(viewState)
        disposables.put(
            key = LOAD_KEY,
            disposable = loadPage(page = 0)
                .subscribe(
                    {
                        // An empty page turns off further LoadMore requests until another load
                        // succeeds with data.
                        canLoadNextPage = it
                    },
                    {
                        // After an initial failure, the flags are set so that a later Retry or
                        // LoadMore is not blocked.
                        initialLoadDone.set(true)
                        canLoadNextPage = true
                        hasMorePages = true
                        viewState = ViewState.Error()
                        emitViewState(viewState)
                    }
                )
        )
    }

    private fun loadNextPage() {
        // Loads only when the last load allowed it, more pages are expected and no error footer is
        // showing. Clearing the flag right away drops repeated LoadMore events while a request is
        // in flight.
        if (!canLoadNextPage || !hasMorePages || errorMessage != null) return
        canLoadNextPage = false
        val currentItems = getCurrentItems()

        // Only Chat items are counted, not ads, the block or the footer. Example with pageSize 20:
        // 40 chats gives page 2, and 45 also gives page 2 because of integer division. With no
        // Data state, page 0 is used.
        val page = currentItems?.let {
            it.count { it is ChatsItems.Chat }
                .div(pageSize)
        } ?: 0

        // Every page load uses LOAD_KEY, the same key used by the initial load, refresh and silent
        // reload.
        disposables.put(
            key = LOAD_KEY,
            disposable = loadPage(page)
                .subscribe(
                    {
                        canLoadNextPage = it
                    },
                    {
                        // The error is shown as a footer, through a rebuild, instead of replacing
                        // the list.
                        canLoadNextPage = true
                        hasMorePages = true
                        errorMessage = resourceProvider.getString(R.string.messenger_error)
                        chatsInteractor.notifyChats()
                    }
                )
        )
    }

    /**
     * For the microphone request, an empty permissions array triggers no dialog. Any permission
     * that is denied and has no rationale to show counts as permanently denied and opens the
     * settings dialog. Other request codes only refresh the block.
     */
    private fun handlePermissionsResult(result: ViewModelEvent.PermissionsResult) {
        when (result.requestCode) {
            PERMISSION_MICRO -> {
                result.permissions.let {
                    if (it.isNotEmpty())
                        if (it.any { permission -> !permission.isShouldShowRationale && !permission.isGranted }) {
                            viewEventsConsumer.accept(
                                ViewEvent.ShowPermissionDeniedForeverDialog(
                                    CoreR.string.micro_permission_deny_forever,
                                    R.drawable.ic_micro_circle_48
                                )
                            )
                        }
                }
            }
            else -> {
            }
        }
        // Runs for every result, so a newly granted permission removes its block.
        updatePermissionBlock()
    }

    private fun refreshChats() {
        canLoadNextPage = false
        errorMessage = null
        disposables.put(
            key = LOAD_KEY,
            disposable = loadPage(page = 0)
                .subscribe(
                    {
                        canLoadNextPage = it
                    },
                    {
                        canLoadNextPage = true
                        hasMorePages = true
                        viewEventsConsumer.accept(ViewEvent.ErrorMessage(it))
                    }
                )
        )
    }

    /**
     * Тихо перезагружает первую страницу при возврате на экран с уже показанными данными.
     */
    private fun reloadSilently() {
        // Same as refreshChats, but failures are not reported to the view.
        canLoadNextPage = false
        errorMessage = null
        disposables.put(
            key = LOAD_KEY,
            disposable = loadPage(page = 0)
                .subscribe(
                    {
                        canLoadNextPage = it
                    },
                    {
                        canLoadNextPage = true
                        hasMorePages = true
                    }
                )
        )
    }

    /**
     * Every state change reaches the view as a single Update event.
     */
    private fun emitViewState(state: ViewState) {
        viewEventsConsumer.accept(ViewEvent.Update(state))
    }

    /**
     * Once an ad is loaded, the list is rebuilt so that buildChatItems can insert it. This is
     * skipped while nothing is shown.
     */
    private fun observeAds() {
        disposables.put(
            key = ADS_KEY,
            disposable = messengerAdsProvider.nativeAdManager
                .eventsProxy
                .filter { it is NativeAdEvent.InitAdLoad || it is NativeAdEvent.AdLoad }
                .subscribe {
                    if (viewState is ViewState.Data) {
                        chatsInteractor.notifyChats()
                    }
                }
        )
    }

    /**
     * Each auth emission stops the current load and resets paging. When authorized, it
     * resubscribes to chat updates and loads page 0 with the Loading state. Otherwise, it drops
     * the chat update subscription.
     */
    private fun observeAuthStatus() {
        disposables.put(
            key = ACCOUNT_KEY,
            disposable = messengerAuthStatusProvider.isAuthorized()
                .observeOn(schedulersFactory.main)
                .subscribe { isAuthorized ->
                    disposables.clear(LOAD_KEY)
                    resetState()
                    when {
                        isAuthorized -> {
                            observeChatUpdates()
                            loadInitialPage()
                        }
                        else -> disposables.clear(DB_KEY)
                    }
                }
        )
    }

    /**
     * The pipeline runs update, then buildChatItems, then diffChats, then applyDiffResult. The
     * diff always compares against the Data items currently held in viewState.
     */
    private fun observeChatUpdates() {
        disposables.put(
            key = DB_KEY,
            disposable = chatsInteractor
                .getUpdates()
                .map(::buildChatItems)
                .map(::diffChats)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnNext(::applyDiffResult)
                .subscribe()
        )
    }

    private fun diffChats(
        next: ArrayList<AdapterItem>
    ): Pair<ArrayList<AdapterItem>, DiffUtil.DiffResult> {
        // When there is no Data state, the whole new list is diffed against an empty list.
        val callback = MessengerDiffUtilCallback(
            oldList = getCurrentItems() ?: arrayListOf(),
            newList = next
        )
        return next to DiffUtil.calculateDiff(callback)
    }

    private fun applyDiffResult(
        update: Pair<ArrayList<AdapterItem>, DiffUtil.DiffResult>
    ) {
        when {
            // An empty list before any load has finished is ignored, and the state stays Loading.
            update.first.isEmpty() && initialLoadDone.get() -> {
                viewState = ViewState.Empty()
                emitViewState(viewState)
            }
            update.first.isNotEmpty() -> {
                viewState = ViewState.Data(
                    update.first,
                    update.second
                )
                emitViewState(viewState)
            }
        }
    }

    /**
     * Subscriptions start before any load, so the first page's update is already observed.
     */
    fun onAttach() {
        observeTexts()
        observeAuthStatus()
        observeViewModelEvents()
        observeChatUpdates() // диффаем
        observeAds() // может подоспеть вставка рекламы
        chatsInteractor.updateCounters()

        // Cached data is shown again with a null diff, and then page 0 is reloaded in the
        // background. Any other state starts a full initial load.
        when (val data = viewState) {
            is ViewState.Data -> {
                viewState = ViewState.Data(
                    data.items,
                    null
                )
                emitViewState(viewState)
                reloadSilently()
            }
            else -> {
                loadInitialPage()
            }
        }
    }

    /**
     * Only resets the fields; the subscriptions are cleared in onDetach.
     */
    fun onDestroy() {
        resetState()
    }

    /**
     * viewState is kept on purpose, so that onAttach can reuse the data.
     */
    fun onDetach() {
        hiddenAdPositions.clear()
        disposables.clearAll()
    }

    /**
     * The string keys name the subscription slots in disposables. The two numbers are used both as
     * permission block ids and as request codes.
     */
    private companion object {
        const val DB_KEY = "key_db"
        const val ACCOUNT_KEY = "key_account"
        const val LOAD_KEY = "key_load"
        const val ADS_KEY = "key_ads"
        const val TEXT_KEY = "key_texts"
        const val VIEW_KEY = "key_view"

        const val PERMISSION_MICRO = 1613
        const val PERMISSION_FSI = 1618
    }
}
