/*
 * Builds a chat message notification from a chat, the push parameters and a source code.
 * showNotification first loads two images together: the other user's avatar, found relative to the
 * current user id, and the product's first image. It then hands them to showChatNotification.
 * Message types 1 to 3 get one plain notification with the message text. Every other type gets a
 * grouped notification for the chat, with the user's name as header, an unread-count title and a
 * voice reply input. The blacklist source changes which push parameters and group id go into the
 * click action.
 */
package com.selmetec.youla.features.notification

import android.app.Application
import android.app.PendingIntent
import android.graphics.Bitmap
import com.selmetec.youla.R
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.appactions.YActionBuilder
import com.selmetec.youla.base.push.domain.interactor.load.PushImageLoader
import com.selmetec.youla.channels.input.NotificationParamProvider
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.main.start.createInfoIntent
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.messenger.models.entity.ChatEntityDescriptor
import com.selmetec.youla.texts.api.data.TextRepository
import com.selmetec.youla.utils.TypeFormatter
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Shows the notification of a new chat message that arrived by push or by the socket channel
 * (ChatEventConsumer). The interlocutor's avatar and the product's first image are loaded first; a
 * missing image leaves its slot empty instead of failing.
 */
class ChatNotificationManager @Inject constructor(
    private val abConfigProvider: AbConfigProvider,
    private val application: Application,
    private val resourceProvider: ResourceProvider,
    private val notificationManagerHelper: NotificationManagerHelper,
    private val notificationGrouper: NotificationGrouper,
    private val textRepository: TextRepository,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val pushGrouper: NotificationGrouper,
    private val pushImageLoader: PushImageLoader
) {

    /**
     * The returned Completable does nothing until it is subscribed to. Single.zip waits for both
     * image loads, and an error from either loader fails the whole Completable.
     */
    fun showNotification(chat: ChatEntity, m: NotificationParamProvider, source: Int): Completable {
        val userUrl = chat.getInterlocutorUser(currentUserInfoProvider.getUserId()).image?.url
        val productUrl = chat.product.firstImageUrl
        // The combined result is dropped by ignoreElement, so the caller sees only completion or
        // an error.
        return Single.zip(
            pushImageLoader.loadOptIconNotification(userUrl),
            pushImageLoader.loadOptScreenOptimizedImage(productUrl)
        ) { icon, picture -> showChatNotification(chat, icon.get(), picture.get(), m, source) }
            .ignoreElement()
    }

    private fun showChatNotification(
        chat: ChatEntity,
        largeIcon: Bitmap?,
        bigPicture: Bitmap?,
        m: NotificationParamProvider,
        source: Int
    ) {
        // Converted once and reused by both branches as the push parameters attached to the click
        // action.
        val custom = m.getCustom().toString()
        val pushSource = Source(Source.Screen.PUSH)
        // Types 1, 2 and 3 get one notification with the message text, no header and no reply
        // input. All other types are grouped per chat.
        if (m.getMessageType() in 1..3) {
            // For the blacklist source, the push parameters are left out of this action.
            val action = YActionBuilder()
                .chatAction(ChatEntityDescriptor.Chat(chat), pushSource)
                .apply { if (source != SOURCE_ID_BLACKLIST) withPushParams(custom) }
                .build()
            // The chat id as category makes the pending intent differ per chat.
            val intent = createInfoIntent(application, action, chat.id)
            // Arguments in order: the message text (empty if absent), no header, the click intent,
            // the avatar, the chat as data, no voice reply and the product picture.
            notificationManagerHelper.displayNotification(
                m.getMessageText() ?: "",
                null,
                PendingIntent.getActivity(application, 0, intent, PENDING_FLAGS),
                largeIcon,
                chat,
                false,
                bigPicture
            )
            return
        }
        val countUnread = chat.unreadCount
        // With exactly 1 unread message, the title is the first stored message, else the push
        // text, else "". Any other count, including 0, gives the number followed by the form
        // TypeFormatter.pluralForm picks for it from the three new_messages strings.
        val title = if (countUnread == 1) {
            chat.messages?.firstOrNull()?.message ?: m.getMessageText() ?: ""
        } else {
            countUnread.toString() + TypeFormatter.pluralForm(
                countUnread,
                resourceProvider.getString(R.string.new_messages_1),
                resourceProvider.getString(R.string.new_messages_2),
                resourceProvider.getString(R.string.new_messages_5)
            )
        }
        // Stores the custom parameters under the chat's group and returns the group id. This runs
        // for blacklist pushes too, whose action then carries GROUP_ID while the intent category
        // still uses this id.
        val groupId = pushGrouper.addPushParametersToGroupByGroupKey(chat.id, custom)
        // Blacklist pushes share the fixed GROUP_ID instead of the chat's group.
        val action = YActionBuilder()
            .chatAction(ChatEntityDescriptor.Chat(chat), pushSource)
            .withPushGroupId(if (source == SOURCE_ID_BLACKLIST) GROUP_ID else groupId)
            .build()
        // Putting the group id into the category keeps click intents of different groups of one
        // chat apart.
        val intent = createInfoIntent(application, action, chat.id + groupId)
        // The notification id comes from the grouper by chat id, so every grouped message of one
        // chat is posted under the same id.
        notificationManagerHelper.displayNotification(
            notificationId = notificationGrouper.getGroupNotificationId(chat.id),
            smallIcon = R.drawable.icon_notification,
            header = chat.getInterlocutorUser(currentUserInfoProvider.getUserId()).name,
            message = title,
            clickAction = PendingIntent.getActivity(application, 0, intent, PENDING_FLAGS),
            largeIcon = largeIcon,
            data = ChatEntityDescriptor.Chat(chat),
            remoteVoiceInput = true,
            bigPicture = bigPicture
        )
    }

    companion object {
        private const val GROUP_ID = -25
        /**
         * Matched against the source argument: it drops the push parameters in the plain branch
         * and replaces the chat's group id in the grouped branch.
         */
        private const val SOURCE_ID_BLACKLIST = -1002
        /**
         * FLAG_CANCEL_CURRENT replaces an earlier PendingIntent of the same identity, so its old
         * extras are not reused, and FLAG_IMMUTABLE stops others from filling in the intent. Both
         * branches use request code 0, so only the intent itself tells them apart.
         */
        private const val PENDING_FLAGS = PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
    }
}
