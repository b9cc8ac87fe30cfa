/*
 * Maps a chat's message entities to a flat list of ChatItems for display, inserting spacing and
 * day separators between them. convert is the only public entry point. It walks the messages in
 * the order given and tracks the previous day, the previous sender side and the first timestamp of
 * the current day group. For each message it picks an item kind from the sender (the current user
 * or not) and the numeric message type, with private helpers building dispute, info, rating and
 * select-executor items. Text with link ranges becomes spanned text whose click handlers keep the
 * consumer passed to convert and send LinkClick events to it.
 */
package com.selmetec.youla.messenger.ui.chat

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.span.LinkClickableSpan
import com.selmetec.youla.domain.provider.MyUserIdProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.domain.utils.formatUserRating
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.formatters.MessengerChatDateFormatter
import com.selmetec.youla.messenger.formatters.MessengerTimeFormatter
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.messenger.models.entity.DisputeEntity
import com.selmetec.youla.messenger.models.entity.InfoMessageEntity
import com.selmetec.youla.messenger.models.entity.LinkRangeEntity
import com.selmetec.youla.messenger.models.entity.MessageEntity
import com.selmetec.youla.messenger.models.entity.ProductEntity
import com.selmetec.youla.messenger.models.entity.SelectExecutorEntity
import com.selmetec.youla.messenger.models.entity.UserEntity
import com.selmetec.youla.messenger.providers.MessengerAbTestsProvider
import com.selmetec.youla.messenger.ui.chat.events.ViewModelEvent
import com.selmetec.youla.presentation.utils.CategoryUtils
import com.selmetec.youla.texts.api.data.TextRepository
import com.selmetec.youla.texts.api.data.model.MessageFraudTexts
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Holds no per-chat state; everything that varies between messages lives in local variables of
 * convert, so one instance can map several chats.
 */
class ChatMapper @Inject constructor(
        private val messengerAbTestsProvider: MessengerAbTestsProvider,
        private val messengerChatDateFormatter: MessengerChatDateFormatter,
        private val messengerTimeFormatter: MessengerTimeFormatter,
        private val myUserIdProvider: MyUserIdProvider,
        private val resourceProvider: ResourceProvider,
        private val textRepository: TextRepository
) {

    /**
     * Computed once when the mapper is built. The small gap goes between consecutive messages from
     * the same side and the large one where the side switches.
     */
    private val paddingSmall: Int = 8.dpToPx
    private val paddingLarge: Int = 16.dpToPx

    /**
     * Labels a day group by formatting the timestamp handed in; convert passes the time of the
     * group's first message, not the one just read.
     */
    private fun addDateItem(items: MutableList<ChatItems>, timestamp: Long) {
        val strDate = messengerChatDateFormatter.format(timestamp)
        items.add(ChatItems.Date(strDate))
    }

    /**
     * Returns null for null text and the plain string when there are no ranges. Otherwise each
     * range gets both a clickable span and an underline over start until start plus length. Ranges
     * must lie inside the text, since substring and setSpan throw for out-of-bounds indexes.
     */
    private fun linkify(
            text: String?,
            links: List<LinkRangeEntity>?,
            eventConsumer: Consumer<ViewModelEvent>
    ): CharSequence? {
        if (text == null) return null
        if (links.isNullOrEmpty()) return text
        return SpannableString(text).apply {
            links.forEach { linkRange ->
                val linkStart = linkRange.start
                val linkLength = linkRange.length
                // A range without its own url uses the covered text as the url, e.g. start 4 and
                // length 7 over "see example" gives "example".
                val url = linkRange.url ?: text.substring(linkStart, linkStart + linkLength)
                // The lambda captures eventConsumer, so a click on the shown text later reaches
                // the consumer given to convert.
                val linkSpan = LinkClickableSpan(url, { onLinkClick(eventConsumer, it) })
                setSpan(linkSpan, linkStart, linkStart + linkLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                setSpan(UnderlineSpan(), linkStart, linkStart + linkLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
    }

    /**
     * Wraps the clicked url in a LinkClick event and hands it to the consumer.
     */
    private fun onLinkClick(
            eventConsumer: Consumer<ViewModelEvent>,
            url: String
    ) {
        eventConsumer.accept(ViewModelEvent.LinkClick(url))
    }

    /**
     * Gives the extra info line for a message from the other side: status 1 gives showText, 2
     * gives claimText, and any other status gives none.
     */
    private fun fraudText(messageFraudStatus: Int, messageFraudTexts: MessageFraudTexts): String? {
        return when (messageFraudStatus) {
            1 -> messageFraudTexts.showText
            2 -> messageFraudTexts.claimText
            else -> null
        }
    }

    /**
     * Chooses the dispute layout. With no dispute entity the item keeps the time and text; with
     * one, its type decides between the large card and the compact line.
     */
    private fun createDisputeItem(
            id: String,
            time: String,
            message: String?,
            dispute: DisputeEntity?
    ): ChatItems {
        if (dispute == null) {
            return ChatItems.Dispute.Arbiter(time, message)
        }
        // These four types carry the full dispute details, and the message id goes with them.
        when (dispute.type) {
            20, 21, 30, 33 -> {
                return ChatItems.Dispute.Big(
                        id,
                        dispute.description,
                        dispute.reason,
                        dispute.resolution,
                        dispute.title
                )
            }
            // For 31 and 32 the dispute title is shown; every other type falls back to the message
            // text, which can be null.
            31, 32 -> {
                return ChatItems.Dispute.Small(dispute.title)
            }
            else -> {
                return ChatItems.Dispute.Small(message)
            }
        }
    }

    /**
     * Without attached info data this degrades to a plain system line. With it, a null text
     * becomes an empty string, so the info item never receives null text.
     */
    private fun createInfoItem(
            id: String,
            message: String?,
            infoMessage: InfoMessageEntity?
    ): ChatItems {
        if (infoMessage == null) return ChatItems.System(id, message)

        return ChatItems.InfoMessage(
                id,
                infoMessage.imgUrl,
                message ?: "",
                infoMessage.isSystemImg
        )
    }

    /**
     * Only status 1 yields a warning; it is the status for which fraudText returns showText.
     */
    private fun fraudWarning(messageFraudStatus: Int, messageFraudTexts: MessageFraudTexts): String? {
        return when (messageFraudStatus) {
            1 -> messageFraudTexts.warning
            else -> null
        }
    }

    /**
     * A positive mark means the chat was already rated, so the mark and text are shown. Zero or a
     * negative mark shows the rating prompt instead.
     */
    private fun createRatingItem(
        rate: Int,
        id: String,
        message: String?,
        product: ProductEntity
    ): ChatItems {
        return if (rate > 0) {
            ChatItems.Rated(rate, message)
        } else {
            // The prompt wording depends on the product's category: service-request categories get
            // the customer prompt, all others the seller prompt.
            val rateMessageRes = if (CategoryUtils.isServiceRequestCategory(product.category)) {
                R.string.messenger_chat_rate_customer
            } else {
                R.string.messenger_chat_rate_seller
            }

            ChatItems.Rating(id, message, resourceProvider.getString(rateMessageRes))
        }
    }

    /**
     * Like createInfoItem, a missing entity turns the message into a system line. Otherwise null
     * text, image url and name become empty strings, and the review count is passed both as the
     * plural quantity and as its format argument.
     */
    private fun createSelectExecutorItem(
            user: UserEntity,
            id: String,
            message: String?,
            entity: SelectExecutorEntity?
    ): ChatItems {
        if (entity == null) return ChatItems.System(id, message)

        return ChatItems.SelectExecutor(
                id,
                entity.priceText,
                message ?: "",
                entity.hintText,
                formatUserRating(entity.rating),
                resourceProvider.getQuantityString(
                        com.selmetec.youla.core.R.plurals.review_count,
                        com.selmetec.youla.core.R.string.review_empty_count,
                        entity.reviews,
                        entity.reviews
                ),
                user.image?.url ?: "",
                user.name ?: "",
                user.id
        )
    }

    /**
     * Produces the items in message order, with padding items before messages and date items after
     * each day group. anyCallsEnabled is only copied into call items. An empty input returns an
     * empty list at once, so no date item is made for it.
     */
    fun convert(
        chatEntity: ChatEntity,
        messages: List<MessageEntity>,
        consumer: Consumer<ViewModelEvent>,
        anyCallsEnabled: Boolean
    ): List<ChatItems> {
        if (messages.isEmpty()) return emptyList()
        val items = mutableListOf<ChatItems>()
        // Read once per conversion, so all messages in one call use the same flag value.
        val fraudHideEnabled = messengerAbTestsProvider.hideFraudMessages()
        var prevDate: Long? = null
        // time of the first message of the current day, used for its date item
        var messageTime: Long = 0
        // Its starting value never matters, because the first message takes the prevDate == null
        // branch, which adds no padding.
        var prevSeller = false
        var item: ChatItems

        // Here isSeller is true exactly when the sender id equals the current user's id; that
        // choice picks the My or Someone item family below.
        messages.forEach { message ->
            val isSeller = myUserIdProvider.value == message.senderId
            val dateCreated = message.dateCreated
            val time = messengerTimeFormatter.format(dateCreated)
            // Text counts only when hasText is set; otherwise it is null even if the entity holds
            // a string.
            val messageText = if (message.hasText) {
                message.message
            } else {
                null
            }
            // This fallback string is used only by the Unknown items, so those never show empty
            // text.
            val messageTextOrEmpty = if (messageText.isNullOrEmpty()) {
                resourceProvider.getString(R.string.messenger_chat_unknown)
            } else {
                messageText
            }
            // dateCreated is in seconds, and whole days since the epoch are counted, so days
            // change at multiples of 86400 seconds rather than at local midnight.
            val messageDate = TimeUnit.SECONDS.toDays(dateCreated)
            val messageImages = message.images
            val imagesSize = messageImages.size

            // Exactly one branch runs, and the two date branches add no padding. Days D1, D1, D2
            // give: item1, small or large padding, item2, Date(first D1 time), item3, Date(D2
            // time).
            when {
                prevDate == null -> {
                    prevDate = messageDate
                    messageTime = dateCreated
                }
                // The date item for the finished day is added after its messages, and then the
                // tracking moves on to the new day.
                messageDate != prevDate -> {
                    addDateItem(items, messageTime)
                    prevDate = messageDate
                    messageTime = dateCreated
                }
                // The same side twice in a row gets the small gap; a change of side gets the large
                // one.
                isSeller && prevSeller ||
                        !isSeller && !prevSeller -> {
                    items += ChatItems.Padding(paddingSmall)
                }
                else -> {
                    items += ChatItems.Padding(paddingLarge)
                }
            }

            // Updated after the padding decision so that the next message compares against this
            // one.
            prevSeller = isSeller

            val messageId = message.id

            item = if (isSeller) {
                // read messages are shown with state 2
                val messageState = if (message.isRead) 2 else message.state

                when (message.type) {
                    // types shown as a text or image bubble
                    0, 5, 6, 8, 9, 11, 17 -> {
                        // Image messages keep their link-spanned caption, which is null when there
                        // is no text.
                        if (imagesSize > 0) {
                            val localId = message.localId
                            val messageWithLinks = messageText?.let {
                                linkify(messageText, message.linksRanges, consumer)
                            }

                            ChatItems.My.Image(localId, messageState, messageImages, messageId, time, messageWithLinks)
                        } else {
                            // A text bubble without text gets an empty string rather than null.
                            ChatItems.My.Text(
                                message.localId,
                                messageState,
                                messageId,
                                messageText?.let { linkify(messageText, message.linksRanges, consumer) } ?: "",
                                time)
                        }
                    }
                    1 -> {
                        ChatItems.Call(
                                messageText
                        )
                    }
                    // Rating, dispute, system, select-executor and info types are built the same
                    // way for both sides; only bubbles, calls and unknown types differ.
                    2 -> createRatingItem(message.ratingMark, messageId, messageText, chatEntity.product)
                    3 -> createDisputeItem(messageId, time, messageText, message.dispute)
                    7 -> {
                        val msgWithLinks = messageText?.let { linkify(messageText, message.linksRanges, consumer) }

                        ChatItems.System(messageId, msgWithLinks)
                    }
                    // Type 12 uses the outgoing icon here and the incoming icon in the other
                    // branch; type 13 uses the failure icon on both sides.
                    12 -> ChatItems.My.Call(
                            R.drawable.messenger_ic_call_outgoing,
                            messageId,
                            time,
                            messageText,
                            anyCallsEnabled
                    )
                    13 -> ChatItems.My.Call(
                            R.drawable.messenger_ic_call_fail,
                            messageId,
                            time,
                            messageText,
                            anyCallsEnabled
                    )
                    // Both branches pass the chat's recipient as the user, whichever side sent the
                    // message.
                    15 -> {
                        createSelectExecutorItem(
                                chatEntity.recipient,
                                messageId,
                                messageText,
                                message.selectExecutorEntity
                        )
                    }
                    16 -> createInfoItem(messageId, messageText, message.infoMessageEntity)
                    else -> ChatItems.My.Unknown(messageState, messageId, messageTextOrEmpty, time)
                }
            } else {
                when (message.type) {
                    // types shown as a text or image bubble
                    0, 5, 6, 8, 9, 11, 17 -> {
                        // Fetched synchronously for every bubble-type message from the other side,
                        // even when fraud hiding is off.
                        val messageTexts = textRepository.getCachedTextsBlocking(MessageFraudTexts::class.java)

                        // The warning is only non-null when the A/B flag is on and fraudStatus is
                        // 1.
                        val fraudWarning = if (fraudHideEnabled) fraudWarning(message.fraudStatus, messageTexts) else null

                        // A message carrying a warning is drawn in the secondary text colour.
                        val textColor = if (fraudWarning == null) {
                            com.selmetec.youla.base.design_resources.R.color.text_primary
                        } else {
                            com.selmetec.youla.base.design_resources.R.color.text_secondary
                        }

                        if (imagesSize > 0) {
                            // A warning replaces the real text entirely, so the message's links
                            // are then not shown.
                            val msgWithLinks = fraudWarning ?: messageText?.let { linkify(messageText, message.linksRanges, consumer) }
                            // Status 2 can add an info line without any warning, so the text stays
                            // visible and the colour stays primary.
                            val infoText = if (fraudHideEnabled) {
                                fraudText(message.fraudStatus, messageTexts)
                            } else {
                                null
                            }

                            ChatItems.Someone.Image(textColor, messageImages, messageId, time, msgWithLinks, infoText)
                        } else {
                            val msgWithLinks = fraudWarning ?: messageText?.let { linkify(messageText, message.linksRanges, consumer) }

                            val infoText = if (fraudHideEnabled) {
                                fraudText(message.fraudStatus, messageTexts)
                            } else {
                                null
                            }

                            // Unlike the image item, the text item never receives null: a missing
                            // text becomes an empty string.
                            ChatItems.Someone.Text(textColor, messageId, msgWithLinks ?: "", time, infoText)
                        }
                    }
                    1 -> {
                        ChatItems.Call(
                                messageText
                        )
                    }
                    2 -> createRatingItem(message.ratingMark, messageId, messageText, chatEntity.product)
                    3 -> createDisputeItem(messageId, time, messageText, message.dispute)
                    7 -> {
                        val msgWithLinks = messageText?.let { linkify(messageText, message.linksRanges, consumer) }

                        ChatItems.System(messageId, msgWithLinks)
                    }
                    12 -> ChatItems.Someone.Call(
                            R.drawable.messenger_ic_call_incoming,
                            messageId,
                            time,
                            messageText,
                            anyCallsEnabled
                    )
                    13 -> ChatItems.Someone.Call(
                            R.drawable.messenger_ic_call_fail,
                            messageId,
                            time,
                            messageText,
                            anyCallsEnabled
                    )
                    15 -> {
                        createSelectExecutorItem(
                                chatEntity.recipient,
                                messageId,
                                messageText,
                                message.selectExecutorEntity
                        )
                    }
                    16 -> createInfoItem(messageId, messageText, message.infoMessageEntity)
                    else -> ChatItems.Someone.Unknown(messageId, messageTextOrEmpty, time)
                }
            }

            // Appended after the padding item added earlier in this pass, so each padding item
            // sits right before its message.
            items += item
        }

        // Closes the last day group; because messages is non-empty, messageTime here is the first
        // timestamp of the final day.
        addDateItem(items, messageTime)

        return items
    }

}
