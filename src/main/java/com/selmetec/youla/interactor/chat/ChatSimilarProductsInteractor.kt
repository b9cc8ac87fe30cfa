/*
 * Loads a product's similar-products data once, caches it as one immutable state in an atomic
 * reference, and exposes slices of that state as observables. Each getter emits the
 * cached-or-loaded state first and then follows the publish subject. The two subscriptions made in
 * init watch favorite diffs and send-state diffs, build a changed copy of the stored state, and
 * push it to the subject when anything differs. sendChatMessage and changeFavoriteStatus only call
 * services; they never modify the cached state themselves. clear drops the cache and disposes
 * every subscription, and the init subscriptions are not recreated afterwards.
 */
package com.selmetec.youla.interactor.chat

import com.selmetec.youla.R
import com.selmetec.youla.feed.contract.DataChange
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo
import com.selmetec.youla.filters.RxFilterManager
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.chat.mappers.ChatSimilarProductListMapper
import com.selmetec.youla.models.list.YAdapterItemMeta
import com.selmetec.youla.network.YParams
import com.selmetec.youla.repository.ChatSimilarSendStatesRepository
import com.selmetec.youla.services.ChatService
import com.selmetec.youla.services.FavoritesService
import com.selmetec.youla.services.ProductService
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.rx.SchedulersTransformer
import com.crashlytics.android.Crashlytics
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class ChatSimilarProductsInteractor @Inject constructor(
        private val productService: ProductService,
        private val chatService: ChatService,
        private val favoritesService: FavoritesService,
        private val chatSimilarProductListMapper: ChatSimilarProductListMapper,
        private val filterManager: RxFilterManager,
        private val formatter: Formatter,
        private val sendStatesRepository: ChatSimilarSendStatesRepository) {

    /**
     * Emits only to current subscribers and replays nothing, so each getter gets the existing
     * state through startWith in createObservable.
     */
    private val publisher: PublishSubject<ChatSimilarProductsState> = PublishSubject.create<ChatSimilarProductsState>()
    /**
     * Null means not loaded yet or cleared. getFromCacheOrLoad sets it, the diff handlers replace
     * it with copies, and clear resets it.
     */
    private val chatSimilarProductsState = AtomicReference<ChatSimilarProductsState>()
    /**
     * Holds both init subscriptions and every favorite add or remove call, so clear stops all of
     * them at once.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    init {
        compositeDisposable.add(favoritesService.provideDiff()
                .map { dataChange ->
                    var hasChanges = false
                    val oldChatSimilarProductsState = chatSimilarProductsState.get()

                    if (oldChatSimilarProductsState != null) {
                        // Works on a copy so the state object still stored is never mutated; a
                        // reader holding it keeps seeing consistent data.
                        val newProductsList: MutableList<YAdapterItem.ChatSimilarProductItem> = ArrayList<YAdapterItem.ChatSimilarProductItem>(oldChatSimilarProductsState.products)

                        oldChatSimilarProductsState.products.forEachIndexed { index, chatSimilarProductItem ->
                            val addedFavoriteIds = (dataChange.added as DataChange.Favorites?)?.favoriteIds
                            val removedFavoriteIds = (dataChange.removed as DataChange.Favorites?)?.favoriteIds
                            val isFavoriteOld = chatSimilarProductItem.favInfo.isFavorite
                            // True means the item needs a flip: its id is in added while it is not
                            // a favorite, or in removed while it is. For example, id "a" with
                            // isFavorite false and added containing "a" flips to favorite; the
                            // same id added again while already favorite changes nothing.
                            val isFavoriteNew = addedFavoriteIds?.contains(chatSimilarProductItem.id) == true && !isFavoriteOld || removedFavoriteIds?.contains(chatSimilarProductItem.id) == true && isFavoriteOld

                            if (isFavoriteNew) {
                                newProductsList[index] = chatSimilarProductItem.copyWithFavInfo(remapFavInfo(!isFavoriteOld, chatSimilarProductItem.favInfo)) as YAdapterItem.ChatSimilarProductItem
                                hasChanges = true
                            }
                        }

                        // The stored state is replaced only on a real change, so the doOnNext
                        // below stays silent when the diff touched none of these items.
                        if (hasChanges) chatSimilarProductsState.set(oldChatSimilarProductsState.copy(products = newProductsList))
                    }
                    return@map hasChanges
                }
                .compose(SchedulersTransformer.flowableComputationToMain())
                .doOnNext {
                    if (it) {
                        publisher.onNext(chatSimilarProductsState.get())
                    }
                }
                .subscribe())

        compositeDisposable.add(sendStatesRepository.provideDiff()
                .map { dataChange ->
                    var hasChanges = false
                    // Same copy-on-write pattern as the favorites handler, matching repository
                    // updates to button states by productId.
                    val oldChatSimilarProductsSate = chatSimilarProductsState.get()

                    if (oldChatSimilarProductsSate != null) {

                        val newSendMessageButtonStates = ArrayList<SendMessageButtonState>(oldChatSimilarProductsSate.sendMessageButtonStates)

                        oldChatSimilarProductsSate.sendMessageButtonStates.forEachIndexed { index, sendMessageButtonState ->
                            val addedUpdateData = (dataChange.added as DataChange.ChatSimilarSendStates?)?.updates?.get(sendMessageButtonState.productId)
                            val changedUpdateData = (dataChange.changed as DataChange.ChatSimilarSendStates?)?.updates?.get(sendMessageButtonState.productId)

                            // If one productId appears in both added and changed, the added entry
                            // wins.
                            val updateData = if (addedUpdateData != null) {
                                addedUpdateData
                            } else {
                                changedUpdateData
                            }

                            if (updateData != null) {
                                val action = updateData.action
                                // Only a different action counts as a change. An update that
                                // carries a new messageChat but the same action leaves that entry
                                // untouched.
                                val isActionChanged = sendMessageButtonState.action != action

                                if (isActionChanged) {
                                    newSendMessageButtonStates[index] = sendMessageButtonState.copy(action = action, messageChats = updateData.messageChat)
                                    hasChanges = true
                                }
                            }
                        }

                        if (hasChanges) chatSimilarProductsState.set(oldChatSimilarProductsSate.copy(sendMessageButtonStates = newSendMessageButtonStates))
                    }

                    return@map hasChanges
                }
                .compose(SchedulersTransformer.flowableComputationToMain())
                .doOnNext {
                    if (it) {
                        publisher.onNext(chatSimilarProductsState.get())
                    }
                }
                .subscribe())
    }

    /**
     * Each getter is its own stream over the shared state. distinctUntilChanged lets a slice emit
     * only when that slice differs, so a favorite flip emits a new product list but not new button
     * states.
     */
    fun getSimilarProducts(productId: String): Observable<List<YAdapterItem.ChatSimilarProductItem>> {
        return createObservable(productId = productId, mapper = Function { chatSimilarProductsState -> chatSimilarProductsState.products })
    }

    fun getShowSimilarButtonState(productId: String): Observable<ShowSimilarProductsButtonState> {
        return createObservable(productId = productId, mapper = Function { chatSimilarProductsState -> chatSimilarProductsState.showSimilarProductsButtonState })
    }

    fun getShowSimilarDialogState(productId: String): Observable<ShowSimilarProductsDialogState> {
        return createObservable(productId = productId, mapper = Function { chatSimilarProductsState -> chatSimilarProductsState.showSimilarProductsDialogState })
    }

    fun getSendButtonStates(productId: String): Observable<List<SendMessageButtonState>> {
        return createObservable(productId = productId, mapper = Function { chatSimilarProductsState -> chatSimilarProductsState.sendMessageButtonStates })
    }

    /**
     * On success, a state with Action(1) and the returned chat is stored in the repository, and
     * only if similar products are already loaded. The cached state changes only if the repository
     * later reports it through provideDiff. Failures pass through the Completable.
     */
    fun sendChatMessage(selectedProductId: String): Completable {
        return chatService.createInterestChat(selectedProductId)
                .doOnSuccess {
                    val oldChatSimilarProductsSate = chatSimilarProductsState.get()
                    if (oldChatSimilarProductsSate != null) {
                        sendStatesRepository.addState(SendMessageButtonState(selectedProductId, YAdapterItem.ChatSimilarProductItem.Action(1), it))
                    }
                }
                .ignoreElement()
    }

    /**
     * isFavorite is the current status: false adds the product to favorites, true removes it.
     * Errors are swallowed, and the product list changes only when the favorites diff reports the
     * id.
     */
    fun changeFavoriteStatus(meta: YAdapterItemMeta.ProductMeta, isFavorite: Boolean) {
        if (!isFavorite) {
            compositeDisposable.add(favoritesService.add(meta.productId())
                    .subscribe({ }, { _ -> }))
        } else {
            compositeDisposable.add(favoritesService.remove(meta.productId())
                    .subscribe({ }, { _ -> }))

        }
    }

    fun clear() {
        // Setting null first makes isLoaded false right away. Later getter subscriptions load
        // again, but favorite and send-state diffs are no longer applied after dispose.
        chatSimilarProductsState.set(null)
        compositeDisposable.dispose()
    }

    fun isLoaded(): Boolean = chatSimilarProductsState.get() != null

    /**
     * Runs on the subscribing thread and blocks there for the network call, inside
     * synchronized(this). Concurrent first subscribers therefore load only once, and the later
     * ones read the cached result.
     */
    private fun getFromCacheOrLoad(productId: String): Single<ChatSimilarProductsState> {
        return Single.fromCallable {
            synchronized(this) {
                if (chatSimilarProductsState.get() == null) {
                    try {
                        val featureLocation = filterManager.currentFilter.featureLocation
                        val yParams = YParams().apply {
                            // Coordinates are passed as strings, or null when the current filter
                            // has no featureLocation.
                            addIfNotNull("latitude", featureLocation?.lat?.toString())
                            addIfNotNull("longitude", featureLocation?.lng?.toString())
                        }
                        val chatSimilarProductsResponse = productService.loadSimilarProductsForChat(productId, yParams)
                                .blockingGet()
                        val chatSimilarProductItems = chatSimilarProductListMapper.apply(chatSimilarProductsResponse.items)
                        val send = ArrayList<SendMessageButtonState>(chatSimilarProductsResponse.items.size)
                        // If two chats refer to the same product id, associateBy keeps the last
                        // one.
                        val chatsByProductId = chatSimilarProductsResponse.chats.associateBy { it.product.id }
                        chatSimilarProductListMapper.apply(chatSimilarProductsResponse.items)
                        chatSimilarProductItems.forEach {
                            val sendMessageButtonState = SendMessageButtonState(
                                    productId = it.id,
                                    action = it.action,
                                    messageChats = chatsByProductId[it.id]
                            )
                            send.add(sendMessageButtonState)
                            // Each initial button state is also registered in the repository,
                            // which is what the send-state diff handler later compares against.
                            sendStatesRepository.addState(sendMessageButtonState) //ADD TO REPO HERE
                        }

                        val loadedChatSimilarProductsState = ChatSimilarProductsState(
                                products = chatSimilarProductItems,
                                sendMessageButtonStates = send,
                                showSimilarProductsButtonState = ShowSimilarProductsButtonState(
                                        isShowing = chatSimilarProductsResponse.similarTextAvaliable,
                                        text = chatSimilarProductsResponse.similarText
                                ),
                                showSimilarProductsDialogState = ShowSimilarProductsDialogState(
                                        isShowing = chatSimilarProductsResponse.dialogAvaliable,
                                        text = chatSimilarProductsResponse.dialogText
                                )
                        )
                        // Seeds the favorites service with ids the server already marks as
                        // favorite, before the state becomes visible.
                        addToLocalFavorites(loadedChatSimilarProductsState.products)
                        // Stored only after the whole state is built, so readers never see a
                        // partial load.
                        chatSimilarProductsState.set(loadedChatSimilarProductsState)

                        return@fromCallable loadedChatSimilarProductsState
                    } catch (t: Throwable) {
                        Crashlytics.logException(t)
                        // On any failure the exception is logged and an empty state is returned
                        // without caching it. The next subscription tries the load again, and
                        // isLoaded stays false.
                        return@fromCallable ChatSimilarProductsState()
                    }
                } else return@fromCallable chatSimilarProductsState.get()
            }
        }
    }

    private fun <T> createObservable(productId: String, mapper: Function<ChatSimilarProductsState, T>): Observable<T> {
        // startWith subscribes to the publisher only after the load completes, so updates
        // published while loading are not delivered to this subscriber.
        return publisher.startWith(getFromCacheOrLoad(productId).toObservable())
                .map(mapper)
                .distinctUntilChanged()
    }

    private fun addToLocalFavorites(products: List<YAdapterItem.ChatSimilarProductItem>) {
        // Only items flagged as favorite contribute their ids; an empty list still calls
        // addToMemory with no ids.
        favoritesService.addToMemory(products
                .filter { chatSimilarProductItem ->
                    chatSimilarProductItem.favInfo.isFavorite
                }
                .map { chatSimilarProductItem ->
                    chatSimilarProductItem.id
                }
        )
    }


    /**
     * Keeps all other FavoriteInfo fields and rewrites the four that depend on the flag. For
     * example, true gives the filled heart, and the label and color come from formatter for true.
     */
    private fun remapFavInfo(isFavorite: Boolean, originalFavInfo: FavoriteInfo): FavoriteInfo {
        return originalFavInfo.copy(
                isFavorite = isFavorite,
                favImageResource = if (isFavorite) R.drawable.ic_heartfilled else R.drawable.ic_heart_outline,
                favDescription = formatter.formatFavoriteLabel(isFavorite),
                favColor = formatter.formatFavoriteColor(isFavorite))
    }


    /**
     * isFinal and text are read from action on every access, so they always match the stored
     * action.
     */
    data class SendMessageButtonState(val productId: String, val action: YAdapterItem.ChatSimilarProductItem.Action, val messageChats: ChatEntity?) {
        val isFinal: Boolean
            get() = action.isFinal

        val text: Int
            get() = action.text
    }

    /**
     * The no-argument form is hidden with empty text, which is what an empty or failed load
     * yields.
     */
    data class ShowSimilarProductsButtonState(val isShowing: Boolean, val text: String) {
        constructor() : this(false, "")
    }

    data class ShowSimilarProductsDialogState(val isShowing: Boolean, val text: String) {
        constructor() : this(false, "")
    }

    /**
     * The single value swapped in the atomic reference. The no-argument constructor is the empty
     * result returned when loading fails.
     */
    private data class ChatSimilarProductsState(
            val products: List<YAdapterItem.ChatSimilarProductItem>,
            val sendMessageButtonStates: List<SendMessageButtonState>,
            val showSimilarProductsButtonState: ShowSimilarProductsButtonState,
            val showSimilarProductsDialogState: ShowSimilarProductsDialogState
    ) {
        constructor() : this(emptyList(),
                emptyList(),
                ShowSimilarProductsButtonState(),
                ShowSimilarProductsDialogState())
    }
}
