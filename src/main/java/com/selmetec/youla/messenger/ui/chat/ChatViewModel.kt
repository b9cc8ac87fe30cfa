/*
 * Keeps the chat screen's state across view recreation. onRestore and onSave carry the chat and
 * the draft text. onAttach wires the view's events and the database streams into
 * attachDisposables, and onDetach clears them, while page requests and one-shot calls stay in
 * disposables until onCleared. Server pages come through loadNextPage, guarded by isLoading and
 * hasMorePages, and every change to either message source re-renders the merged list through
 * showMessages. The file also defines ProductBadge, whose two variants count as empty when a color
 * is -1 or the title is empty.
 */
package com.selmetec.youla.messenger.ui.chat

import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.PublishRelay
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.MyUserIdProvider
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.messenger.models.entity.MessageEntity
import com.selmetec.youla.messenger.models.entity.UserEntity
import com.selmetec.youla.messenger.ui.chat.events.RouterEvent
import com.selmetec.youla.messenger.ui.chat.events.ViewEvent
import com.selmetec.youla.messenger.ui.chat.events.ViewModelEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * Drives the chat screen. [ChatFragment] feeds it [ViewModelEvent]s through [viewModelEventsConsumer]
 * and renders what comes back on [viewEventsObservable] and [routerEventsObservable]. The chat comes
 * from the fragment arguments ([KEY_CHAT_ENTITY]) or from the saved state; the messages shown are the
 * local ones (kept current by the database updates) together with the pages loaded from the server.
 */
class ChatViewModel @Inject constructor(
    private val chatInteractor: ChatInteractor,
    private val chatMapper: ChatMapper,
    private val myUserIdProvider: MyUserIdProvider,
    private val schedulersFactory: SchedulersFactory,
    settingsProvider: SettingsProvider
) : ViewModel() {

    /**
     * Used both as the request size and as the threshold that decides whether a page was the last
     * one.
     */
    private val pageSize: Int = settingsProvider.chatsPageSize

    /**
     * PublishRelay keeps no value, so only subscribers present when accept is called receive an
     * event.
     */
    private val viewModelEvents: PublishRelay<ViewModelEvent> = PublishRelay.create()
    private val viewEvents: PublishRelay<ViewEvent> = PublishRelay.create()
    private val routerEvents: PublishRelay<RouterEvent> = PublishRelay.create()

    /**
     * Exposed as a Consumer so the fragment and the items built by chatMapper can push events,
     * while the relay stays private.
     */
    val viewModelEventsConsumer: Consumer<ViewModelEvent> = viewModelEvents
    val viewEventsObservable: Observable<ViewEvent> = viewEvents
    val routerEventsObservable: Observable<RouterEvent> = routerEvents

    /**
     * Lives from onAttach to onDetach, the lifetime of the fragment's view.
     */
    private val attachDisposables = CompositeDisposable()
    /**
     * Holds page loads and one-shot requests; unlike attachDisposables it survives onDetach and is
     * disposed only in onCleared.
     */
    private val disposables = CompositeDisposable()

    /**
     * Null until restored or read from the extras; every handler returns early without it.
     */
    private var chat: ChatEntity? = null
    private var messageText: String? = null

    /**
     * localMessages is replaced whole by each database update. loadedMessages is keyed by id, so a
     * reloaded message overwrites its entry instead of duplicating it. nextPage starts at page 0.
     */
    private var localMessages: List<MessageEntity> = emptyList()
    private val loadedMessages = LinkedHashMap<String, MessageEntity>()
    private var nextPage: Int = 0
    private var isLoading: Boolean = false
    private var hasMorePages: Boolean = true

    /**
     * A chat is taken only when the bundle holds one, so a missing entry does not erase a chat
     * already set.
     */
    fun onRestore(bundle: Bundle) {
        BundleCompat.getParcelable(bundle, KEY_CHAT_ENTITY, ChatEntity::class.java)?.let { chat = it }
        // A saved draft wins over the preset message the screen was opened with.
        messageText = if (bundle.containsKey(KEY_MESSAGE_TEXT)) {
            // onSave always writes this key, even with a null value, so after any save the preset
            // message no longer applies.
            bundle.getString(KEY_MESSAGE_TEXT)
        } else {
            bundle.getString(KEY_CHAT_PRESET_MESSAGE)
        }
    }

    /**
     * The draft is written even when null, which still marks it as present for onRestore.
     */
    fun onSave(bundle: Bundle) {
        chat?.let { bundle.putParcelable(KEY_CHAT_ENTITY, it) }
        bundle.putString(KEY_MESSAGE_TEXT, messageText)
    }

    /**
     * The extras are read only when onRestore did not already supply a chat.
     */
    fun onAttach(extras: Bundle) {
        if (chat == null) {
            BundleCompat.getParcelable(extras, KEY_CHAT_ENTITY, ChatEntity::class.java)?.let { chat = it }
        }
        // The events subscription is added even when the screen closes below; onViewModelEvent
        // ignores events while there is no chat.
        attachDisposables.add(viewModelEvents.subscribe(::onViewModelEvent))

        val chat = chat
        if (chat == null) {
            // Without a chat nothing can be shown, so the screen asks to close.
            routerEvents.accept(RouterEvent.CloseScreen())
            return
        }
        viewEvents.accept(ViewEvent.SetMessage(messageText))
        showHeader(chat)

        // Each database emission replaces localMessages and re-renders the merged list.
        attachDisposables.add(chatInteractor.getMessagesUpdate(chat.id)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe({
                localMessages = it
                showMessages()
            }, { viewEvents.accept(ViewEvent.ShowError(it)) }))

        attachDisposables.add(chatInteractor.getButtonsUpdate(chat.id)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe({ buttons ->
                viewEvents.accept(ViewEvent.ShowButtons(buttons.map { ChatItems.ChatButton(it.text, it.type) }))
            }, { viewEvents.accept(ViewEvent.ShowError(it)) }))

        // The first attach requests page 0. Later attaches, after the view is recreated, still
        // have the loaded pages in this view model and only re-render them.
        if (loadedMessages.isEmpty()) loadNextPage() else showMessages()
    }

    /**
     * clear, unlike dispose, leaves the composite usable for the next onAttach.
     */
    fun onDetach() {
        attachDisposables.clear()
    }

    /**
     * Errors from the counter reset are ignored.
     */
    fun onResume() {
        val chat = chat ?: return
        // Opening the chat reads it: the server resets the unread counters and the local chat is saved.
        disposables.add(chatInteractor.resetCounters(chat.id)
            .subscribeOn(schedulersFactory.work)
            .subscribe({}, {}))
    }

    /**
     * Republishes the chat's messages on leaving, so the lists watching them see the read state.
     */
    fun onPause() {
        val chat = chat ?: return
        chatInteractor.notifyMessages(chat.id)
    }

    /**
     * dispose makes both composites reject later additions, which is fine because the view model
     * is finished.
     */
    override fun onCleared() {
        attachDisposables.dispose()
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Events that arrive before a chat is set are dropped.
     */
    private fun onViewModelEvent(event: ViewModelEvent) {
        val chat = chat ?: return
        when (event) {
            is ViewModelEvent.SetMessageText -> messageText = event.text?.toString()
            is ViewModelEvent.SendClick -> sendText(chat)
            is ViewModelEvent.SendImages -> {
                // Each picked image becomes its own message with its own upload.
                event.images.forEach { chatInteractor.sendImageMessage(chat, it) }
                viewEvents.accept(ViewEvent.ResetScroll())
            }
            is ViewModelEvent.AttachClick -> viewEvents.accept(ViewEvent.ShowImagePicker())
            is ViewModelEvent.LoadMore -> loadNextPage()
            is ViewModelEvent.ItemRetryClick -> {
                // Forces another request even if the last response looked like the final page;
                // isLoading still blocks it while a request runs.
                hasMorePages = true
                loadNextPage()
            }
            is ViewModelEvent.ItemClick -> findMessage(event.id)
                ?.takeIf { it.state == MessageEntity.State.ERROR }
                ?.let { chatInteractor.resendMessage(chat, it) }
            is ViewModelEvent.ItemDisputeClick -> findMessage(event.id)?.dispute?.let {
                // Only messages that carry a dispute open it, with the role taken from isSeller.
                routerEvents.accept(RouterEvent.OpenDispute(isSeller(chat), it.disputeId, it.orderId))
            }
            is ViewModelEvent.ItemReviewClick -> routerEvents.accept(
                RouterEvent.OpenReview(chat.id, event.id, chat.product, interlocutor(chat), chat.owner.id)
            )
            is ViewModelEvent.ItemFraudButtonClick -> disposables.add(chatInteractor.complain(event.id)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe({}, { viewEvents.accept(ViewEvent.ShowError(it)) }))
            is ViewModelEvent.ItemImageClick -> routerEvents.accept(RouterEvent.OpenPhotoWatch(event.position, event.images))
            is ViewModelEvent.LinkClick -> routerEvents.accept(RouterEvent.OpenWebView(event.url))
            is ViewModelEvent.ProductClick -> routerEvents.accept(RouterEvent.OpenProduct(chat.product, chat.owner.id))
            is ViewModelEvent.BuyClick -> routerEvents.accept(RouterEvent.Buy(chat.product, chat.owner.id))
            is ViewModelEvent.ExecutorsProfileClick -> routerEvents.accept(RouterEvent.OpenUser(event.executorsId))
            is ViewModelEvent.UnblockClick -> blockUser(chat, false)
            is ViewModelEvent.Close -> routerEvents.accept(RouterEvent.CloseScreen())
            else -> Unit
        }
    }

    /**
     * Trimming makes whitespace-only input a no-op: "  hi " is sent as "hi", while "   " becomes
     * empty and returns.
     */
    private fun sendText(chat: ChatEntity) {
        val text = messageText?.trim()
        if (text.isNullOrEmpty()) return
        chatInteractor.sendTextMessage(chat, text)
        // The draft is cleared both here and in the view, so onSave does not restore the sent
        // text.
        messageText = null
        viewEvents.accept(ViewEvent.SetMessage(null))
        viewEvents.accept(ViewEvent.ResetScroll())
    }

    /**
     * In this file only UnblockClick calls this, with false; the returned user refreshes the
     * status and edit state.
     */
    private fun blockUser(chat: ChatEntity, isBlocked: Boolean) {
        val user = interlocutor(chat)
        disposables.add(chatInteractor.blockUser(chat.id, user.id, isBlocked)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe({ showUserStatus(it) }, { viewEvents.accept(ViewEvent.ShowError(it)) }))
    }

    /**
     * Only one page request runs at a time, and none runs once a short page has arrived.
     */
    private fun loadNextPage() {
        val chat = chat ?: return
        if (isLoading || !hasMorePages) return
        isLoading = true
        // Passes true only when neither source has any message yet.
        viewEvents.accept(ViewEvent.ShowLoading(loadedMessages.isEmpty() && localMessages.isEmpty()))
        // The page number is captured so the next page is derived from the page that was actually
        // requested.
        val page = nextPage
        disposables.add(chatInteractor.loadMessages(chat.id, page, pageSize)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe({ messages ->
                isLoading = false
                // The page advances only on success, so a failed page is requested again. With
                // pageSize 20, a response of 20 messages allows another page, and a response of 7
                // ends paging.
                nextPage = page + 1
                // A short page is the last one.
                hasMorePages = messages.size >= pageSize
                // Re-fetched messages replace their entries and keep the position where they were
                // first inserted.
                messages.forEach { loadedMessages[it.id] = it }
                viewEvents.accept(ViewEvent.ShowLoading(false))
                showMessages()
            }, {
                // Paging state is left unchanged apart from isLoading, so LoadMore or a retry asks
                // for the same page.
                isLoading = false
                viewEvents.accept(ViewEvent.ShowLoading(false))
                viewEvents.accept(ViewEvent.ShowError(it))
            }))
    }

    /**
     * Local messages replace loaded ones with the same id (they carry the sending state); newest
     * first, as the list is laid out reversed.
     */
    private fun showMessages() {
        val chat = chat ?: return
        val merged = LinkedHashMap(loadedMessages)
        localMessages.forEach { merged[it.id] = it }
        // dateCreated is in seconds, and sortedByDescending is stable, so messages created in the
        // same second keep their merged order.
        val messages = merged.values.sortedByDescending { it.dateCreated }
        val user = interlocutor(chat)
        // Calls count as enabled when the interlocutor allows either voice or video calls, and as
        // disabled when the settings are null.
        val callsEnabled = user.settings?.let { it.p2pCallEnabled || it.p2pVideoCallEnabled } ?: false
        viewEvents.accept(ViewEvent.ShowMessages(chatMapper.convert(chat, messages, viewModelEventsConsumer, callsEnabled)))
    }

    private fun showHeader(chat: ChatEntity) {
        val product = chat.product
        viewEvents.accept(ViewEvent.ShowProduct(true))
        viewEvents.accept(ViewEvent.ShowProductName(product.name))
        viewEvents.accept(ViewEvent.ShowProductPrice(product.priceText))
        viewEvents.accept(ViewEvent.ShowProductPicture(product.firstImageUrl))
        // The product is shown as blocked when it is either blocked or deleted.
        viewEvents.accept(ViewEvent.BlockProduct(product.isBlocked || product.isDeleted))
        val user = interlocutor(chat)
        viewEvents.accept(ViewEvent.ShowUserName(USER_NAME_COLOR, user.name.orEmpty()))
        viewEvents.accept(ViewEvent.ShowUserPicture(user.image?.url))
        showUserStatus(user)
    }

    private fun showUserStatus(user: UserEntity) {
        viewEvents.accept(ViewEvent.ShowUserStatus(user.isBlocked, user.isOnline, user.onlineText.orEmpty()))
        // Editing is offered only while the interlocutor is not blocked.
        viewEvents.accept(ViewEvent.ShowEdit(!user.isBlocked, false))
    }

    /**
     * Local messages are checked first because they carry the current sending state, which
     * ItemClick relies on to find ERROR messages.
     */
    private fun findMessage(id: String): MessageEntity? =
        localMessages.firstOrNull { it.id == id } ?: loadedMessages[id]

    /**
     * The current user counts as the seller when they own the chat.
     */
    private fun isSeller(chat: ChatEntity): Boolean = myUserIdProvider.value == chat.owner.id

    /**
     * The other side of the chat: the recipient for the chat's owner, the owner for everyone else.
     */
    private fun interlocutor(chat: ChatEntity): UserEntity =
        if (isSeller(chat)) chat.recipient else chat.owner

    companion object {
        private const val KEY_MESSAGE_TEXT = "key_chat_message_text"

        @ColorRes
        private val USER_NAME_COLOR: Int = com.selmetec.youla.base.design_resources.R.color.text_primary
    }
}


/**
 * A color value of -1 marks a missing color in both variants.
 */
sealed class ProductBadge {
    class ExternalBadge(
            val colorBackground: Int,
            val colorText: Int,
            val title: String
    ) : ProductBadge() {
        override fun isEmpty(): Boolean {
            // The badge is empty if either color is -1 or the title is empty.
            return colorBackground == -1 || colorText == -1 || title.isEmpty()
        }
    }
    class LocalBadge(
            @ColorRes val colorBackgroundRes: Int,
            @ColorRes val colorTextRes: Int,
            val title: String
    ) : ProductBadge() {
        override fun isEmpty(): Boolean {
            return colorBackgroundRes == -1 || colorTextRes == -1 || title.isEmpty()
        }
    }
    abstract fun isEmpty() : Boolean
}
