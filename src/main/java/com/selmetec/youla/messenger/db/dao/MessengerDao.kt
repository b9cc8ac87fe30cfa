package com.selmetec.youla.messenger.db.dao

import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.selmetec.youla.base.database.api.DBUri
import com.selmetec.youla.base.database.api.model.messenger.MessengerChatsFields
import com.selmetec.youla.utils.ktx.getBlobOrNull
import com.selmetec.youla.utils.ktx.getBoolean
import com.selmetec.youla.utils.ktx.getDouble
import com.selmetec.youla.utils.ktx.getInt
import com.selmetec.youla.utils.ktx.getLong
import com.selmetec.youla.utils.ktx.getString
import com.selmetec.youla.base.utils.ktx.getStringOrNull
import com.selmetec.youla.utils.ktx.getStringOrNull
import com.selmetec.youla.utils.ktx.isEmpty
import com.selmetec.youla.utils.ktx.isNotEmpty
import com.selmetec.youla.base.utils.ktx.bulkInsert
import com.selmetec.youla.base.utils.ktx.deleteAll
import com.selmetec.youla.data.model.entity.ImageEntity
import com.selmetec.youla.data.model.entity.StoreLiteEntity
import com.selmetec.youla.messenger.models.entity.BadgeEntity
import com.selmetec.youla.messenger.models.entity.ChatButtonEntity
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.messenger.models.entity.DisputeEntity
import com.selmetec.youla.messenger.models.entity.InfoMessageEntity
import com.selmetec.youla.messenger.models.entity.LinkRangeEntity
import com.selmetec.youla.messenger.models.entity.LocationEntity
import com.selmetec.youla.messenger.models.entity.MessageEntity
import com.selmetec.youla.messenger.models.entity.ProductEntity
import com.selmetec.youla.messenger.models.entity.SelectExecutorEntity
import com.selmetec.youla.messenger.models.entity.UserEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import javax.inject.Inject

/**
 * Maps chats and messages to and from flat rows behind the messenger content URIs. Nested objects
 * are kept either as prefixed columns (product, owner, recipient) or as Gson JSON blobs, so every
 * column name read here must match the one written in chatToValues or messageToValues exactly.
 */
class MessengerDao @Inject constructor(
        private val contentResolver: ContentResolver,
        private val gson: Gson
) {

    fun deleteChat(chatId: String) {
        val chatsUri: Uri = DBUri.createUriForChats()
        contentResolver.delete(
                chatsUri, "id = ?",
                arrayOf(chatId)
        )
    }

    fun deleteMessage(message: MessageEntity) {
        val chatsUri: Uri = DBUri.createUriForMessages(message.chatId)
        contentResolver.delete(
                chatsUri,
                "id = ?",
                arrayOf(message.id)
        )
    }

    /**
     * The cursor must already be positioned on a chat row. Read rules: messages is always empty,
     * badge is null when empty, priceText null becomes "", and chatButtons may be null if the
     * stored JSON decodes to null.
     */
    fun getChat(cursor: Cursor): ChatEntity {
        val isFake = cursor.getBoolean("is_fake")
        val unreadCount = cursor.getInt("unread_count")
        // Chat rows hold no messages; messages come from their own URI through getMessage.
        val chatMessages = emptyList<MessageEntity>()
        val badgeEntity = readBadge(cursor)
        // productimage stores only the first image URL (see chatToValues), so images has either
        // zero or one element after a read.
        val productEntity = ProductEntity(
                badge = badgeEntity,
                canBuy = cursor.getBoolean("productcan_buy"),
                isArchived = cursor.getBoolean("productis_archived"),
                isBlocked = cursor.getBoolean("productis_blocked"),
                isDeleted = cursor.getBoolean("productis_deleted"),
                isExpiring = cursor.getBoolean("productis_expiring"),
                isPromoted = cursor.getBoolean("productis_promoted"),
                isSold = cursor.getBoolean("productis_sold"),
                isMasterExists = cursor.getBoolean("productis_master_exists"),
                masterId = cursor.getString("productmaster_id"),
                isP2pRatingNeeded = cursor.getBoolean("productp2p_call_rating_needed"),
                archiveMode = cursor.getInt("productarchive_mode", 0),
                firePromoState = cursor.getInt("productfire_promo_state", 0),
                partnerLink = cursor.getStringOrNull("productpartner_link"),
                blockMode = cursor.getInt("productblock_mode", 0),
                promotionType = cursor.getInt("productpromotion_type"),
                soldMode = cursor.getInt("productsold_mode", 0),
                images = readImageList(cursor, "productimage"),
                location = readLocation(cursor),
                dateArchivation = cursor.getLong("productdate_archivation"),
                dateBlocked = cursor.getLong("productdate_blocked"),
                dateDeleted = cursor.getLong("productdate_deleted"),
                dateSold = cursor.getLong("productdate_sold"),
                discount = cursor.getLong("productdiscount"),
                discountedPrice = cursor.getLong("productdiscounted_price"),
                price = cursor.getLong("productprice"),
                priceWithDiscountSeller = cursor.getLong("productprice_with_discount_seller"),
                category = cursor.getString("productcategory"),
                id = cursor.getString("productid"),
                linkedId = cursor.getStringOrNull("productlinked_id"),
                name = cursor.getString("productname"),
                subcategory = cursor.getString("productsubcategory"),
                type = cursor.getString("producttype"),
                contractor = readJsonBlob(cursor, "productcontractor", UserEntity::class.java),
                priceText = cursor.getStringOrNull("productprice_text") ?: "",
        )
        // Column names are the prefix glued to the field name with no separator, for example
        // "owner" + "is_blocked" gives "owneris_blocked". Mixed spellings such as ownerisOnline
        // must stay as written in chatToValues.
        val userEntityOwner = UserEntity(
                id = cursor.getString("ownerid"),
                name = cursor.getStringOrNull("ownername"),
                isBlocked = cursor.getBoolean("owneris_blocked"),
                isOnline = cursor.getBoolean("ownerisOnline"),
                blacklistStatus = cursor.getInt("ownerblacklist_status", 0),
                blacklistDateAdded = cursor.getLong("ownerblacklist_date_added"),
                onlineText = cursor.getStringOrNull("owneronlineText"),
                onlineTextDetailed = cursor.getStringOrNull("owneronline_text_detailed"),
                isAdmin = cursor.getBoolean("owneris_admin"),
                image = readImage(cursor, "ownerimage"),
                settings = readJsonBlob(cursor, "ownersettings", UserEntity.Settings::class.java),
                displayPhoneNumber = cursor.getStringOrNull("ownerdisplay_phone_num"),
                store = readJsonBlob(cursor, "ownerstore", StoreLiteEntity::class.java),
        )
        // Same column layout as the owner, under the "recipient" prefix.
        val userEntityRecipient = UserEntity(
                id = cursor.getString("recipientid"),
                name = cursor.getStringOrNull("recipientname"),
                isBlocked = cursor.getBoolean("recipientis_blocked"),
                isOnline = cursor.getBoolean("recipientisOnline"),
                blacklistStatus = cursor.getInt("recipientblacklist_status", 0),
                blacklistDateAdded = cursor.getLong("recipientblacklist_date_added"),
                onlineText = cursor.getStringOrNull("recipientonlineText"),
                onlineTextDetailed = cursor.getStringOrNull("recipientonline_text_detailed"),
                isAdmin = cursor.getBoolean("recipientis_admin"),
                image = readImage(cursor, "recipientimage"),
                settings = readJsonBlob(cursor, "recipientsettings", UserEntity.Settings::class.java),
                displayPhoneNumber = cursor.getStringOrNull("recipientdisplay_phone_num"),
                store = readJsonBlob(cursor, "recipientstore", StoreLiteEntity::class.java),
        )
        return ChatEntity(
                id = cursor.getString("id"),
                isFake = isFake,
                unreadCount = unreadCount,
                product = productEntity,
                owner = userEntityOwner,
                recipient = userEntityRecipient,
                messages = chatMessages,
                chatButtons = readChatButtons(cursor)
        )
    }

    /**
     * Turns a null decode result into an empty list, so callers never receive null.
     */
    fun getChatButtons(cursor: Cursor): List<ChatButtonEntity> {
        val chatButtons = readChatButtons(cursor)
        return chatButtons ?: emptyList()
    }

    fun getMessage(cursor: Cursor): MessageEntity {
        return MessageEntity(
                chatId = cursor.getString("chat_id"),
                dateCreated = cursor.getLong("date_created"),
                dispute = readJsonBlob(cursor, "dispute_fact", DisputeEntity::class.java),
                hasText = cursor.getBoolean("has_text"),
                id = cursor.getString("id"),
                isRead = cursor.getBoolean("is_read"),
                linksRanges = readLinkRangesBlob(cursor, "links_ranges"),
                message = cursor.getStringOrNull("message"),
                ratingMark = cursor.getInt("rating_mark"),
                state = cursor.getInt("state", 0),
                senderId = cursor.getString("sender_id"),
                type = cursor.getInt("type", 0),
                images = readImagesBlob(cursor, "images"),
                fraudStatus = cursor.getInt("fraud_status", 0),
                localId = cursor.getInt("local_id"),
                selectExecutorEntity = readJsonBlob(cursor, "select_executor", SelectExecutorEntity::class.java),
                infoMessageEntity = readJsonBlob(cursor, "info_message", InfoMessageEntity::class.java),
        )
    }

    /**
     * Selects on MessengerChats.id, which qualifies the column in case the provider joins tables.
     * The cursor is closed in finally even if the check throws.
     */
    fun hasChat(chatId: String): Boolean {
        val chatsUri = DBUri.createUriForChats()
        var cursor: Cursor? = null
        return try {
            cursor = contentResolver.query(
                    chatsUri, null,
                    "MessengerChats.id = ?",
                    arrayOf(chatId), null
            )
            isNotEmpty(cursor)
        } finally {
            cursor?.close()
        }
    }

    /**
     * Only messages in state 0 are marked read; messages in any other state keep their is_read
     * value.
     */
    fun markChatAsReaded(chatId: String) {
        val updateUri: Uri = DBUri.createUriForMessages(chatId)
        val values = ContentValues()
        values.put("is_read", true)
        contentResolver.update(
                updateUri, values,
                "chat_id = ? AND state = ?",
                arrayOf(chatId, "0")
        )
    }

    /**
     * Runs across all chats, because the messages URI carries no chat id. Messages in state 3 or 1
     * that have no text are deleted outright. The remaining state 1 messages are then moved to
     * state 3. Running the two steps in the other order removes the same rows, since the delete
     * already covers state 1.
     */
    fun markSendingMessagesAsError() {
        val singleMessageUri = DBUri.createUriForMessages()
        // The "0" argument matches has_text written as false by messageToValues.
        contentResolver.delete(
                singleMessageUri,
                "(state = ? OR state = ?) AND has_text = ?",
                arrayOf("3", "1", "0")
        )
        val updateValues = ContentValues()
        updateValues.put(
                "state",
                3
        )
        // Only state 1 rows change here; rows already in state 3 keep their values.
        contentResolver.update(
                singleMessageUri, updateValues,
                "state = ?",
                arrayOf("1")
        )
    }

    /**
     * When userId equals myUserId, the status is written to the recipient column; for any other
     * user it goes to the owner column. Only the row whose id is chatId is updated.
     */
    fun markUserBlocked(
            chatId: String, userId: String,
            myUserId: String, blacklistStatus: Int
    ) {
        val values = ContentValues()
        if (userId == myUserId) {
            values.put("recipientblacklist_status", blacklistStatus)
        } else {
            values.put("ownerblacklist_status", blacklistStatus)
        }
        val chatsUri = DBUri.createUriForChats()
        contentResolver.update(
                chatsUri,
                values, "id = ?",
                arrayOf(chatId)
        )
    }

    fun notifyChats() {
        val chatsUri = DBUri.createUriForChats()
        contentResolver.notifyChange(chatsUri, null)
    }

    fun notifyChats(userId: String) {
        val chatsUri = DBUri.createUriForChats(userId)
        contentResolver.notifyChange(chatsUri, null)
    }

    fun notifyMessages(chatId: String) {
        val messagesUri = DBUri.createUriForMessages(chatId)
        contentResolver.notifyChange(messagesUri, null)
    }

    /**
     * The chat row is inserted first and its messages second, under that chat's messages URI. A
     * chat whose messages is null or empty still gets its row.
     */
    fun saveChat(chat: ChatEntity) {
        val chatsContentValues = ArrayList<ContentValues>()
        val messagesContentValues = ArrayList<ContentValues>()
        addChatWithMessages(chatsContentValues, messagesContentValues, chat)
        val chatsUri = DBUri.createUriForChats()
        contentResolver.bulkInsert(
                chatsUri,
                chatsContentValues
        )
        val messagesUri = DBUri.createUriForMessages(chat.id)
        contentResolver.bulkInsert(
                messagesUri,
                messagesContentValues
        )
    }

    /**
     * Replaces the whole buttons blob. An empty list is stored as "[]" and reads back as an empty
     * list.
     */
    fun saveChatButtons(chatId: String, buttons: List<ChatButtonEntity>) {
        val updateUri: Uri = DBUri.createUriForChatButtons(chatId)
        val values = ContentValues()
        values.put("buttons", chatButtonsToBytes(buttons))
        contentResolver.update(updateUri, values, "id =?", arrayOf(chatId))
    }

    /**
     * Every chat and its messages are converted before anything is deleted. A Gson failure while
     * building values therefore throws before the table is cleared. Returns the number of chats
     * written, not the number of messages.
     */
    fun saveChats(needsClear: Boolean, chats: List<ChatEntity>): Int {
        val chatsContentValues = ArrayList<ContentValues>()
        val messagesContentValues = ArrayList<ContentValues>()
        for (chatEntity in chats) {
            addChatWithMessages(chatsContentValues, messagesContentValues, chatEntity)
        }
        val chatsUri: Uri = DBUri.createUriForChats()
        if (needsClear) {
            // Only the chats URI is cleared here; stored messages are not deleted by this call.
            contentResolver.deleteAll(chatsUri)
        }
        contentResolver.bulkInsert(
                        chatsUri,
                        chatsContentValues
        )
        // Uses the unscoped messages URI because one batch can hold messages from several chats.
        contentResolver.bulkInsert(
                DBUri.createUriForMessages(),
                messagesContentValues
        )
        return chatsContentValues.size
    }

    fun saveMessage(message: MessageEntity) {
        val contentValues = messageToValues(message)
        val messagesUri: Uri = DBUri.createUriForMessages(message.chatId)
        contentResolver.bulkInsert(
                messagesUri,
                contentValues
        )
    }

    /**
     * Values are built before clearPendingMessages runs, so a conversion failure leaves the stored
     * messages untouched. Messages in states other than 2 and 0 survive the clear. Returns the
     * number of messages inserted.
     */
    fun saveMessages(needsClear: Boolean, messages: List<MessageEntity>, chatId: String): Int {
        val messagesContentValues = ArrayList<ContentValues>()
        for (messageEntity in messages) {
            addMessageValues(messagesContentValues, messageEntity)
        }
        if (needsClear) {
            clearPendingMessages(chatId)
        }
        contentResolver.bulkInsert(
                DBUri.createUriForMessages(chatId),
                messagesContentValues
        )
        return messagesContentValues.size
    }

    fun updateCounter(chatId: String, count: Int) {
        val update = ContentValues()
        update.put("unread_count", count)
        val chatsUri = DBUri.createUriForChats()
        contentResolver.update(
                chatsUri, update,
                "id = ?",
                arrayOf(chatId)
        )
    }

    /**
     * Sets fraud_status to 2 for one message, then notifies the chats URI rather than the messages
     * URI.
     */
    fun updateFraudStatus(chatId: String, messageId: String) {
        val value = ContentValues()
        value.put("fraud_status", 2)
        contentResolver.update(
                DBUri.createUriForMessages(chatId),
                value,
                "id = ?",
                arrayOf(messageId)
        )
        notifyChats()
    }

    /**
     * messageId selects the row while message.id is written into it, so this call can change the
     * stored id of a message.
     */
    fun updateMessage(message: MessageEntity, messageId: String) {
        val updatedValues = messageToValues(message)
        val chatMessagesUri: Uri = DBUri.createUriForMessages(message.chatId)
        contentResolver.update(
                chatMessagesUri, updatedValues, "id = ?",
                arrayOf(messageId)
        )
    }

    fun updateRatingMark(chatId: String, messageId: String, rating: Int) {
        val update = ContentValues()
        update.put("rating_mark", rating)
        val chatMessagesUri = DBUri.createUriForMessages(chatId)
        contentResolver.update(
                chatMessagesUri, update,
                "id = ?",
                arrayOf(messageId)
        )
    }

    /**
     * Returns null both when the provider returns no cursor and when no row matches the id. The
     * cursor is closed in finally, including when getChat(cursor) throws.
     */
    fun getChat(chatId: String): ChatEntity? {
        val projection = MessengerChatsFields.CHAT_PROJECTION
        val chatsUri = DBUri.createUriForChats()
        var chatsCursor: Cursor? = null
        return try {
            chatsCursor = contentResolver.query(
                    chatsUri, projection,
                    "MessengerChats.id = ?",
                    arrayOf(chatId), null
            )
            if (chatsCursor == null) return null
            // moveToFirst must run before getChat(cursor), which reads the current row.
            chatsCursor.moveToFirst()
            if (isEmpty(chatsCursor)) null else getChat(chatsCursor)
        } finally {
            chatsCursor?.close()
        }
    }

    /**
     * Every column written here has a read counterpart in getChat(cursor), readBadge, readImage or
     * readLocation. Adding a field means editing both sides with the same column name.
     */
    private fun chatToValues(chatEntity: ChatEntity): ContentValues {
        val values = ContentValues()
        values.put("id", chatEntity.id)
        values.put("is_fake", chatEntity.isFake)
        values.put("unread_count", chatEntity.unreadCount)
        values.put("productarchive_mode", chatEntity.product.archiveMode)
        values.put("productfire_promo_state", chatEntity.product.firePromoState)
        values.put("productbadgecolor_background", chatEntity.product.badge?.colorBackground)
        values.put("productbadgecolor_text", chatEntity.product.badge?.colorText)
        values.put("productbadgetitle", chatEntity.product.badge?.title)
        values.put("productblock_mode", chatEntity.product.blockMode)
        values.put("productcan_buy", chatEntity.product.canBuy)
        values.put("productcategory", chatEntity.product.category)
        values.put("productcontractor", toJsonBytes(chatEntity.product.contractor, UserEntity::class.java))
        values.put("productdate_archivation", chatEntity.product.dateArchivation)
        values.put("productdate_blocked", chatEntity.product.dateBlocked)
        values.put("productdate_deleted", chatEntity.product.dateDeleted)
        values.put("productdate_sold", chatEntity.product.dateSold)
        values.put("productdiscount", chatEntity.product.discount)
        values.put("productdiscounted_price", chatEntity.product.discountedPrice)
        values.put("productid", chatEntity.product.id)
        // Only the first image URL is kept, so a product with several images reads back with a
        // single one.
        values.put("productimage", chatEntity.product.firstImageUrl)
        values.put("productis_archived", chatEntity.product.isArchived)
        values.put("productis_blocked", chatEntity.product.isBlocked)
        values.put("productis_deleted", chatEntity.product.isDeleted)
        values.put("productis_expiring", chatEntity.product.isExpiring)
        values.put("productis_promoted", chatEntity.product.isPromoted)
        values.put("productis_sold", chatEntity.product.isSold)
        values.put("productis_master_exists", chatEntity.product.isMasterExists)
        values.put("productmaster_id", chatEntity.product.masterId)
        values.put("productp2p_call_rating_needed", chatEntity.product.isP2pRatingNeeded)
        values.put("productlinked_id", chatEntity.product.linkedId)
        values.put("productlocationcity", chatEntity.product.location.city)
        values.put("productlocationlatitude", chatEntity.product.location.latitude)
        values.put("productlocationlongitude", chatEntity.product.location.longitude)
        values.put("productname", chatEntity.product.name)
        values.put("productprice", chatEntity.product.price)
        values.put("productprice_with_discount_seller", chatEntity.product.priceWithDiscountSeller)
        values.put("productpromotion_type", chatEntity.product.promotionType)
        values.put("productsold_mode", chatEntity.product.soldMode)
        values.put("productsubcategory", chatEntity.product.subcategory)
        values.put("producttype", chatEntity.product.type)
        values.put("productpartner_link", chatEntity.product.partnerLink)
        values.put("productprice_text", chatEntity.product.priceText)
        values.put("ownerblacklist_date_added", chatEntity.owner.blacklistDateAdded)
        values.put("ownerblacklist_status", chatEntity.owner.blacklistStatus)
        values.put("ownerdisplay_phone_num", chatEntity.owner.displayPhoneNumber)
        values.put("ownerid", chatEntity.owner.id)
        values.put("ownerimage", chatEntity.owner.image?.url)
        values.put("owneris_admin", chatEntity.owner.isAdmin)
        values.put("owneris_blocked", chatEntity.owner.isBlocked)
        values.put("ownerisOnline", chatEntity.owner.isOnline)
        values.put("ownername", chatEntity.owner.name)
        values.put("owneronlineText", chatEntity.owner.onlineText)
        values.put("owneronline_text_detailed", chatEntity.owner.onlineTextDetailed)
        values.put("ownersettings", toJsonBytes(chatEntity.owner.settings, UserEntity.Settings::class.java))
        values.put("ownerstore", toJsonBytes(chatEntity.owner.store, StoreLiteEntity::class.java))
        values.put("recipientblacklist_date_added", chatEntity.recipient.blacklistDateAdded)
        values.put("recipientblacklist_status", chatEntity.recipient.blacklistStatus)
        values.put("recipientdisplay_phone_num", chatEntity.recipient.displayPhoneNumber)
        values.put("recipientid", chatEntity.recipient.id)
        values.put("recipientimage", chatEntity.recipient.image?.url)
        values.put("recipientis_admin", chatEntity.recipient.isAdmin)
        values.put("recipientis_blocked", chatEntity.recipient.isBlocked)
        values.put("recipientisOnline", chatEntity.recipient.isOnline)
        values.put("recipientname", chatEntity.recipient.name)
        values.put("recipientonlineText", chatEntity.recipient.onlineText)
        values.put("recipientonline_text_detailed", chatEntity.recipient.onlineTextDetailed)
        values.put("recipientsettings", toJsonBytes(chatEntity.recipient.settings, UserEntity.Settings::class.java))
        values.put("recipientstore", toJsonBytes(chatEntity.recipient.store, StoreLiteEntity::class.java))
        // A null button list is stored as a null blob and reads back as an empty list, so null and
        // empty are not told apart after a round trip.
        values.put("buttons", chatButtonsToBytes(chatEntity.chatButtons))
        return values
    }

    /**
     * Удаляет сообщения чата в состояниях 2 и 0
     *
     * @param chatId - Идентификатор чата
     */
    private fun clearPendingMessages(chatId: String) {
        val chatMessagesUri: Uri = DBUri.createUriForMessages(chatId)
        contentResolver.delete(
                chatMessagesUri,
                "chat_id = ? AND (state = ? OR state = ?)",
                arrayOf(
                        chatId,
                        "2",
                        "0"
                )
        )
    }

    /**
     * Shared by inserts and updates, so an update overwrites every column listed here, including
     * id and chat_id.
     */
    private fun messageToValues(messageEntity: MessageEntity): ContentValues {
        val updateValues = ContentValues()
        updateValues.put("chat_id", messageEntity.chatId)
        updateValues.put("date_created", messageEntity.dateCreated)
        updateValues.put("dispute_fact", toJsonBytes(messageEntity.dispute, DisputeEntity::class.java))
        updateValues.put("fraud_status", messageEntity.fraudStatus)
        updateValues.put("has_text", messageEntity.hasText)
        updateValues.put("id", messageEntity.id)
        // Images are always serialized; an empty list is stored as "[]".
        updateValues.put("images", imagesToBytes(messageEntity.images))
        updateValues.put("is_read", messageEntity.isRead)
        updateValues.put("message", messageEntity.message)
        updateValues.put("rating_mark", messageEntity.ratingMark)
        updateValues.put("sender_id", messageEntity.senderId)
        updateValues.put("state", messageEntity.state)
        updateValues.put("type", messageEntity.type)
        // Null link ranges stay a null blob and read back as null, unlike chat buttons.
        updateValues.put("links_ranges", linkRangesToBytes(messageEntity.linksRanges))
        updateValues.put("select_executor", toJsonBytes(messageEntity.selectExecutorEntity, SelectExecutorEntity::class.java))
        updateValues.put("info_message", toJsonBytes(messageEntity.infoMessageEntity, InfoMessageEntity::class.java))
        return updateValues
    }

    private fun addMessageValues(messagesContentValues: ArrayList<ContentValues>, messageEntity: MessageEntity) {
        val messageValue = messageToValues(messageEntity)
        messagesContentValues.add(messageValue)
    }

    /**
     * Appends one chat row, then that chat's messages. A null messages list adds nothing to
     * messagesContentValues.
     */
    private fun addChatWithMessages(chatsContentValues: ArrayList<ContentValues>, messagesContentValues: ArrayList<ContentValues>, chatEntity: ChatEntity) {
        val chatValue = chatToValues(chatEntity)
        chatsContentValues.add(chatValue)
        val messages = chatEntity.messages
        if (messages != null) {
            for (message in messages) {
                addMessageValues(messagesContentValues, message)
            }
        }
    }

    /**
     * A null blob reads back as null, matching toJsonBytes, which writes null for a null value.
     */
    private fun <T> readJsonBlob(cursor: Cursor, name: String, clazz: Class<T>): T? {
        val bytes = cursor.getBlobOrNull(name) ?: return null
        // toByteArray encodes UTF-8, and InputStreamReader decodes with the platform default,
        // which on Android is UTF-8.
        return gson.fromJson(InputStreamReader(ByteArrayInputStream(bytes)), clazz)
    }

    /**
     * Returns null whenever BadgeEntity.isEmpty() is true for the three badge columns read here.
     */
    private fun readBadge(cursor: Cursor): BadgeEntity? {
        return BadgeEntity(
                colorBackground = cursor.getString("productbadgecolor_background"),
                colorText = cursor.getString("productbadgecolor_text"),
                title = cursor.getString("productbadgetitle")
        ).takeIf { !it.isEmpty() }
    }

    private fun readImage(cursor: Cursor, name: String): ImageEntity? {
        return cursor.getStringOrNull(name)?.let { imageUrl ->
            ImageEntity(
                    url = imageUrl
            )
        }
    }

    private fun readImageList(cursor: Cursor, name: String): List<ImageEntity> {
        return readImage(cursor, name)?.let { listOf(it) } ?: emptyList()
    }

    /**
     * Always builds a location, even when the stored location columns hold no data.
     */
    private fun readLocation(cursor: Cursor): LocationEntity {
        return LocationEntity(
                city = cursor.getString("productlocationcity"),
                latitude = cursor.getDouble("productlocationlatitude"),
                longitude = cursor.getDouble("productlocationlongitude")
        )
    }

    /**
     * A missing blob gives an empty list. The declared return type stays nullable because Gson
     * yields null for an empty or "null" JSON document.
     */
    private fun readChatButtons(cursor: Cursor): List<ChatButtonEntity>? {
        val bytes = cursor.getBlobOrNull("buttons") ?: return emptyList()
        val typeToken = object : TypeToken<List<ChatButtonEntity>>() {}
        return gson.fromJson(InputStreamReader(ByteArrayInputStream(bytes)), typeToken.type)
    }

    private fun readImagesBlob(cursor: Cursor, name: String): List<ImageEntity> {
        val bytes = cursor.getBlobOrNull(name) ?: return emptyList()
        val typeToken = object : TypeToken<List<ImageEntity>>() {}
        return gson.fromJson(InputStreamReader(ByteArrayInputStream(bytes)), typeToken.type)
    }

    /**
     * Unlike images and buttons, a missing blob gives null here.
     */
    private fun readLinkRangesBlob(cursor: Cursor, name: String): List<LinkRangeEntity>? {
        val bytes = cursor.getBlobOrNull(name) ?: return null
        val typeToken = object : TypeToken<List<LinkRangeEntity>>() {}
        return gson.fromJson(InputStreamReader(ByteArrayInputStream(bytes)), typeToken.type)
    }

    /**
     * Returns null for a null list, so the buttons column is left null rather than holding "[]".
     */
    private fun chatButtonsToBytes(chatButtons: List<ChatButtonEntity>?): ByteArray? {
        return chatButtons?.let { gson.toJson(it, object : TypeToken<List<ChatButtonEntity>>() {}.type).toByteArray() }
    }

    private fun imagesToBytes(images: List<ImageEntity>): ByteArray? {
        return gson.toJson(images, object : TypeToken<List<ImageEntity>>() {}.type).toByteArray()
    }

    private fun linkRangesToBytes(linksRanges: List<LinkRangeEntity>?): ByteArray? {
        return linksRanges?.let { gson.toJson(it, object : TypeToken<List<LinkRangeEntity>>() {}.type).toByteArray() }
    }

    /**
     * A null value gives a null blob. A TypeToken is used elsewhere for generic lists because a
     * plain Class would lose the element type.
     */
    private fun <T> toJsonBytes(value: T?, clazz: Class<T>): ByteArray? {
        return value?.let { gson.toJson(it, clazz).toByteArray() }
    }
}
