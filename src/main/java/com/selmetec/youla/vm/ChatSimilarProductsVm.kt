/*
 * Drives the similar-products part of a chat screen: UI events come in through accept, become
 * interactor calls and Rx subscriptions, and leave on three processors for view state, one-off
 * view effects and route events. Every long-lived subscription sits in one keyed map, and whether
 * a key is disposed doubles as "not running": it gates starting the show-similar streams, starting
 * a send for one product and enabling the send button. The chat-history event has to arrive first,
 * because it sets productId and chatId, which later branches read. The product list and
 * send-button states are both indexed by selectedPosition, and button updates are held back while
 * the list scrolls.
 */
package com.selmetec.youla.vm

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.R
import com.selmetec.youla.adapters.ChatSimilarProductsAdapter
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.analitycs.ChatAnalytics
import com.selmetec.youla.feed.mapper.ProductsBaseDiff
import com.selmetec.youla.intent.ChatIntent
import com.selmetec.youla.interactor.chat.ChatSimilarProductsInteractor
import com.selmetec.youla.interactor.product.ChatSimilarProductClickInteractor
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.ktx.uniqueLazyKey
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

/**
 * Implementing Consumer lets callers push UIEvents straight into handleUiEvent. The route
 * processor is handed to clickInteractor in init, so product clicks publish navigation on the same
 * stream as this class.
 */
class ChatSimilarProductsVm @Inject constructor(
    private val interactor: ChatSimilarProductsInteractor,
    private val clickInteractor: ChatSimilarProductClickInteractor,
    private val resourceProvider: ResourceProvider,
    private val chatAnalytics: ChatAnalytics,
    private val schedulersFactory: SchedulersFactory
) : ViewModel(), Consumer<UIEvent> {

    /**
     * Set only by a non-empty ChatHistoryFirstLoad. Any branch that reads them earlier throws
     * UninitializedPropertyAccessException, so that event must come before the rest.
     */
    private lateinit var productId: String
    private lateinit var chatId: String

    /**
     * Last state the interactor emitted, kept so a user close can re-emit it with the same text.
     * While it is still null, an empty text is sent.
     */
    private var currentShowSimilarButtonState: ChatSimilarProductsInteractor.ShowSimilarProductsButtonState? =
        null

    private var currentShowSimilarDialogState: ChatSimilarProductsInteractor.ShowSimilarProductsDialogState? =
        null

    /**
     * Keys for the four long-lived subscriptions. Per-product sends are stored in the same map
     * under the product id itself.
     */
    private val showSimilarButtonSubscriptionKey by uniqueLazyKey()
    private val showSimilarDialogSubscriptionKey by uniqueLazyKey()
    private val similarProductsSubscriptionKey by uniqueLazyKey()
    private val sendMessageButtonStatesSubscriptionKey by uniqueLazyKey()

    // Карта подписок
    private val compositeDisposablesMap = CompositeDisposablesMap()

    /**
     * Both lists start empty in init, so get() never returns null. The products list is read and
     * replaced inside the map step of the products stream, and it is the old side of the next
     * diff.
     */
    private val productsList = AtomicReference<List<YAdapterItem.ChatSimilarProductItem>>()
    private val sendMessageButtonStates = AtomicReference<List<ChatSimilarProductsInteractor.SendMessageButtonState>>()

    /**
     * Set to true only by the two close events and never reset here. Once closed, the button or
     * dialog stays hidden even when the interactor later reports isShowing.
     */
    private var isSimilarButtonClosedByUser = false
    private var isSimilarDialogClosedByUser = false

    /**
     * -1 means no page is selected. getOrNull(-1) returns null, so every button-state lookup is
     * skipped until a page is chosen.
     */
    private var selectedPosition = -1

    /**
     * Latest send-button state produced while scrolling. A newer one overwrites it, and it is
     * flushed when scrolling stops.
     */
    private var delayedButtonSendChatState: ChatSimilarProductsViewState.ButtonSendChat? = null

    /**
     * PublishProcessor replays nothing, so a subscriber only gets emissions made after it
     * subscribes.
     */
    private val viewStatePublisher = PublishProcessor.create<ChatSimilarProductsViewState>()
    private val viewEffectsPublisher = PublishProcessor.create<ChatSimilarProductsViewEffect>()
    private val routeEventsPublisher = PublishProcessor.create<RouteEvent>()

    /**
     * Makes the show analytics event fire at most once per view model.
     */
    private var isSimilarButtonShowedAtLeastOnce = false

    private var isInScrolling: Boolean = false

    fun getViewState(): Flowable<ChatSimilarProductsViewState> = viewStatePublisher
    fun getViewEffects(): Flowable<ChatSimilarProductsViewEffect> = viewEffectsPublisher

    /**
     * The starting lists are set to empty so that index lookups and the first diff work on empty
     * input instead of null.
     */
    init {
        clickInteractor.init(routeEventsPublisher)
        productsList.set(emptyList())
        sendMessageButtonStates.set(emptyList())
    }

    /**
     * Clearing the map also disposes any send still in flight.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposablesMap.clearAll()
        interactor.clear()
    }

    override fun accept(t: UIEvent) {
        handleUiEvent(t)
    }

    /**
     * Starts a send for productId only when no subscription under that id is running, so repeated
     * taps on the same product do nothing. mergeArray runs a 50 ms timer and the send together.
     * The success toast therefore shows after 50 ms even while the send is pending. A failure
     * within 50 ms ends the merge and disposes the timer, so only the error toast appears.
     */
    private fun proceedInitChat(productId: String) {
        if (compositeDisposablesMap.isDisposed(productId)) {
            // Disables the current page's button first, so it cannot be tapped again while the
            // send runs.
            sendMessageButtonStates.get().getOrNull(selectedPosition)?.let { sendMessageButtonState ->
                sendButtonSendChatState(
                    ChatSimilarProductsViewState.ButtonSendChat(
                        resourceProvider.getString(sendMessageButtonState.text),
                        getSendButtonBackground(sendMessageButtonState.isFinal),
                        getSendButtonTextColor(sendMessageButtonState.isFinal),
                        enabled = false
                    )
                )
            }
            // The product id is the map key, which lets isButtonEnabled look up the running send
            // by that id.
            compositeDisposablesMap.put(
                productId,
                Completable.mergeArray(
                    Completable.timer(50, TimeUnit.MILLISECONDS)
                        .transform(schedulersFactory)
                        .doOnComplete {
                            viewEffectsPublisher.onNext(ChatSimilarProductsViewEffect.ShowToast(
                                resourceProvider.getString(R.string.message_send)
                            ))
                        },
                    interactor.sendChatMessage(productId)
                )
                    .transform(schedulersFactory)
                    .subscribe(
                        { },
                        { throwable: Throwable ->
                            // Every failed send gets a toast, and the button for the current page is
                            // shown again with its current enabled state. The subscription is marked
                            // disposed only after this callback, so its entry is removed first to let
                            // isButtonEnabled see the send as ended.
                            compositeDisposablesMap.clear(productId)
                            viewEffectsPublisher.onNext(ChatSimilarProductsViewEffect.ShowToast(resourceProvider.getString(R.string.network_error)))
                            sendMessageButtonStates.get().getOrNull(selectedPosition)?.let { sendMessageButtonState ->
                                sendButtonSendChatState(
                                    ChatSimilarProductsViewState.ButtonSendChat(
                                        resourceProvider.getString(sendMessageButtonState.text),
                                        getSendButtonBackground(sendMessageButtonState.isFinal),
                                        getSendButtonTextColor(sendMessageButtonState.isFinal),
                                        enabled = isButtonEnabled(sendMessageButtonState.productId, sendMessageButtonState.isFinal)
                                    )
                                )
                            }
                        }
                    )
            )
        }
    }


    /**
     * Base events are matched by numeric id. An id not listed falls through the when and is
     * ignored.
     */
    private fun handleUiEvent(event: UIEvent) {
        when (event) {
            is YUIEvent.Click.ProductClick -> clickInteractor.productClick(event)
            is YUIEvent.ChatSimilarPageChanged -> {
                // If no button state exists at the new position, nothing is emitted and the
                // previous button stays on screen.
                selectedPosition = event.position
                sendMessageButtonStates.get().getOrNull(selectedPosition)?.let { sendMessageButtonState ->
                    val text = resourceProvider.getString(sendMessageButtonState.text)
                    val background = getSendButtonBackground(sendMessageButtonState.isFinal)
                    val textColor = getSendButtonTextColor(sendMessageButtonState.isFinal)
                    // Enabled when no send is running for that product, or when the state is
                    // final, in which case a tap opens a chat instead of sending.
                    val enabled = isButtonEnabled(sendMessageButtonState.productId, sendMessageButtonState.isFinal)
                    sendButtonSendChatState(ChatSimilarProductsViewState.ButtonSendChat(text, background, textColor, enabled))
                }
            }
            is YUIEvent.Click.FavoriteProductClick -> {
                // Favourite toggling is handed off whole; its result reaches the view through the
                // products stream, if at all.
                interactor.changeFavoriteStatus(event.meta, event.isFavorite())
            }
            is YUIEvent.ChatHistoryFirstLoad -> {
                // An empty history never sets productId or chatId. A running button subscription
                // stops a repeated first-load event from starting the streams again.
                if (!event.isHistoryEmpty && compositeDisposablesMap.isDisposed(showSimilarButtonSubscriptionKey)) {
                    productId = event.productId
                    chatId = event.chatId

                    compositeDisposablesMap.put(
                        showSimilarButtonSubscriptionKey,
                        interactor.getShowSimilarButtonState(productId)
                            .transform(schedulersFactory)
                            .subscribe { result ->
                                currentShowSimilarButtonState = result
                                // Visibility is the interactor's flag combined with the user's
                                // close, so a stream update cannot bring back a button the user
                                // closed.
                                viewStatePublisher.onNext(
                                    ChatSimilarProductsViewState.ButtonShowSimilar(
                                        result.text,
                                        result.isShowing && !isSimilarButtonClosedByUser))
                            }
                    )
                    compositeDisposablesMap.put(
                        showSimilarDialogSubscriptionKey,
                        interactor.getShowSimilarDialogState(productId)
                            .transform(schedulersFactory)
                            .subscribe { result ->
                                currentShowSimilarDialogState = result
                                // Same rule as the button: a dialog closed by the user stays
                                // hidden.
                                viewStatePublisher.onNext(
                                    ChatSimilarProductsViewState.DialogShowSimilar(
                                        result.text,
                                        result.isShowing && !isSimilarDialogClosedByUser))
                            }
                    )
                }
            }
            is YUIEvent.Base -> when(event.id) {
                /** Назад */
                -1022 -> {
                    routeEventsPublisher.onNext(RouteEvent.Back())
                }
                /** Кнопка "Показать похожие товары" нажата */
                -410 -> {
                    // The keyboard is hidden before navigating, and the analytics call uses the
                    // ids from the history event.
                    viewEffectsPublisher.onNext(ChatSimilarProductsViewEffect.HideKeyboard())
                    routeEventsPublisher.onNext(RouteEvent.ChatSimilarProductsScreen(productId))
                    chatAnalytics.clickSimilarProductsButton(productId, chatId)
                }
                /** Кнопка похожих товаров закрыта пользователем */
                -415 -> {
                    // The stored text is re-emitted together with isNeedShow false, so the view
                    // hides the button without losing its label.
                    isSimilarButtonClosedByUser = true
                    viewStatePublisher.onNext(
                        ChatSimilarProductsViewState.ButtonShowSimilar(
                            currentShowSimilarButtonState?.text ?: "", false))
                }
                /** Диалог похожих товаров закрыт пользователем */
                -416 -> {
                    isSimilarDialogClosedByUser = true
                    viewStatePublisher.onNext(
                        ChatSimilarProductsViewState.DialogShowSimilar(
                            currentShowSimilarDialogState?.text ?: "", false))
                }
                /** Кнопка похожих товаров показана */
                -414 -> {
                    // Later show events only repeat the view update and are not tracked again.
                    if (!isSimilarButtonShowedAtLeastOnce) {
                        isSimilarButtonShowedAtLeastOnce = true
                        chatAnalytics.showSimilarProductsButton(productId, chatId)
                    }
                }

                /** Загрузка похожих товаров */
                -38 -> {
                    // When the interactor reports nothing loaded, the screen navigates back
                    // instead of subscribing.
                    if (interactor.isLoaded()) {
                        // These local flags are shared by the two subscriptions below and start
                        // over on each load. Whichever stream arrives second emits the first
                        // button state. If states come first, selectedPosition is still -1, so
                        // they emit nothing; the first products batch then sets 0 and emits the
                        // state for page 0.
                        var isFirstProductReceiving = true
                        var isFirstStateReceiving = true

                        // The diff is computed against the previous list before that list is
                        // replaced. The first batch is diffed against the empty list.
                        compositeDisposablesMap.put(
                            similarProductsSubscriptionKey,
                            interactor.getSimilarProducts(productId).map { items ->
                                val diffResult = DiffUtil.calculateDiff(
                                    ProductsBaseDiff(
                                        productsList.get(),
                                        items
                                    )
                                )
                                ChatSimilarProductsAdapter.ChatSimilarProductsAdapterData(
                                    items,
                                    diffResult
                                ).also {
                                    productsList.set(items)
                                }
                            }
                                .transform(schedulersFactory)
                                .subscribe { data ->
                                    viewStatePublisher.onNext(
                                        ChatSimilarProductsViewState.Products(
                                            data,
                                            isNeedScheduleAppearAnimation = isFirstProductReceiving
                                        )
                                    )
                                    // The first batch selects page 0, or -1 when empty. Later
                                    // batches keep the user's position even if the list shrank,
                                    // and getOrNull then returns null for an out-of-range index.
                                    selectedPosition = when {
                                        isFirstProductReceiving && data.items.isNotEmpty() -> 0
                                        isFirstProductReceiving -> -1
                                        else -> selectedPosition
                                    }
                                    // Runs only when states arrived before this first batch.
                                    // Otherwise the states subscriber emits the button itself.
                                    if (isFirstProductReceiving && !isFirstStateReceiving) {
                                        sendMessageButtonStates.get().getOrNull(selectedPosition)
                                            ?.let { sendMessageButtonState ->
                                                val text = resourceProvider.getString(sendMessageButtonState.text)
                                                val background = getSendButtonBackground(sendMessageButtonState.isFinal)
                                                val textColor = getSendButtonTextColor(sendMessageButtonState.isFinal)
                                                val enabled = isButtonEnabled(sendMessageButtonState.productId, sendMessageButtonState.isFinal)
                                                sendButtonSendChatState(ChatSimilarProductsViewState.ButtonSendChat(text, background, textColor, enabled))
                                            }
                                    }
                                    isFirstProductReceiving = false
                                }
                        )
                        // Each emission replaces the whole state list and refreshes the button for
                        // the current page.
                        compositeDisposablesMap.put(
                            sendMessageButtonStatesSubscriptionKey,
                            interactor.getSendButtonStates(productId)
                                .transform(schedulersFactory)
                                .subscribe { data ->
                                    sendMessageButtonStates.set(data)
                                    sendMessageButtonStates.get().getOrNull(selectedPosition)?.let { sendMessageButtonState ->
                                        sendButtonSendChatState(
                                            ChatSimilarProductsViewState.ButtonSendChat(
                                                resourceProvider.getString(sendMessageButtonState.text),
                                                getSendButtonBackground(sendMessageButtonState.isFinal),
                                                getSendButtonTextColor(sendMessageButtonState.isFinal),
                                                enabled = isButtonEnabled(sendMessageButtonState.productId, sendMessageButtonState.isFinal)
                                            )
                                        )
                                    }
                                    isFirstStateReceiving = false
                                }
                        )
                    } else {
                        routeEventsPublisher.onNext(RouteEvent.Back())
                    }
                }
                /** Прокрутка началась */
                -42 -> {
                    // While this flag is set, sendButtonSendChatState buffers states instead of
                    // emitting them.
                    isInScrolling = true
                }
                /** Прокрутка остановилась */
                -43 -> {
                    isInScrolling = false
                    // Passing null flushes whatever was buffered during the scroll.
                    sendButtonSendChatState(null)
                }
                /** Кнопка отправки сообщения нажата */
                -411 -> {
                    // A final state opens its chat through messageChats, and does nothing if that
                    // is null. Otherwise the view swipes to the next page even when there is no
                    // state, and a send starts only when the state has a productId.
                    val sendMessageButtonState = sendMessageButtonStates.get().getOrNull(selectedPosition)
                    if (sendMessageButtonState != null && sendMessageButtonState.isFinal) {
                        sendMessageButtonState.messageChats?.let {
                            routeEventsPublisher.onNext(
                                RouteEvent.ChatScreen(
                                    ChatIntent.newBuilder().setChatEntity(it).build()
                                )
                            )
                        }
                    } else {
                        viewEffectsPublisher.onNext(ChatSimilarProductsViewEffect.SwipeToNext())
                        sendMessageButtonState?.productId?.let {
                            proceedInitChat(it)
                            chatAnalytics.clickSimilarSendMessage(it)
                        }
                    }
                }
                /** Сброс списка похожих товаров */
                -39 -> {
                    // Clears the selection and stops the products and button-state streams. The
                    // show-similar streams and any sends in flight keep running.
                    productsList.set(emptyList())
                    sendMessageButtonStates.set(emptyList())
                    selectedPosition = -1
                    compositeDisposablesMap.clear(similarProductsSubscriptionKey)
                    compositeDisposablesMap.clear(sendMessageButtonStatesSubscriptionKey)
                }
            }
        }
    }

    /**
     * For example, while product "p1" is still sending, isDisposed("p1") is false, so the button
     * is enabled only if its state is final.
     */
    private fun isButtonEnabled(productId: String?, isFinal: Boolean): Boolean {
        return compositeDisposablesMap.isDisposed(productId) || isFinal
    }


    /**
     * While scrolling, the latest call wins, and a null call also clears the buffer. When not
     * scrolling, a non-null state is emitted at once and a null one emits the buffered state.
     * Example: states A then B arrive during a scroll, and the scroll stop emits only B. Both
     * paths clear the buffer.
     */
    private fun sendButtonSendChatState(state: ChatSimilarProductsViewState.ButtonSendChat?) {
        if (isInScrolling) {
            delayedButtonSendChatState = state
        } else {
            if (state != null) viewStatePublisher.onNext(state)
            else delayedButtonSendChatState?.let { viewStatePublisher.onNext(it) }
            delayedButtonSendChatState = null
        }
    }

    /**
     * Background and text colour both switch on isFinal, so a final state, which opens a chat,
     * looks different from a send state.
     */
    @DrawableRes
    private fun getSendButtonBackground(isFinal: Boolean): Int {
        return when (!isFinal) {
            true -> R.drawable.white_selector_rounded_8_on_accent
            false -> R.drawable.accent_selector_rounded_8_stroke_on_white
        }
    }

    @ColorRes
    private fun getSendButtonTextColor(isFinal: Boolean): Int {
        return when (!isFinal) {
            true -> R.color.white
            false -> R.color.accent
        }
    }

    /**
     * The show-similar states keep their fields private. Observers can still compare them, because
     * data-class equality uses those fields.
     */
    sealed class ChatSimilarProductsViewState {
        data class DialogShowSimilar(private val text: String, private val isNeedShow: Boolean) : ChatSimilarProductsViewState()
        data class ButtonShowSimilar(private val text: String, private val isNeedShow: Boolean) : ChatSimilarProductsViewState()
        /**
         * text is already a resolved string, while background and textColor are resource ids for
         * the view to resolve.
         */
        data class ButtonSendChat(val text: String, @DrawableRes val background: Int, @ColorRes val textColor: Int, val enabled: Boolean) : ChatSimilarProductsViewState()
        data class Products(
            val data: ChatSimilarProductsAdapter.ChatSimilarProductsAdapterData,
            val isNeedScheduleAppearAnimation: Boolean
        ) : ChatSimilarProductsViewState()
    }

    /**
     * Effects are one-shot commands. SwipeToNext and HideKeyboard are plain classes, so two
     * instances are never equal.
     */
    sealed class ChatSimilarProductsViewEffect {
        data class ShowToast(private val text: String) : ChatSimilarProductsViewEffect()
        class SwipeToNext: ChatSimilarProductsViewEffect()
        class HideKeyboard: ChatSimilarProductsViewEffect()
    }
}
