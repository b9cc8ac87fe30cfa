/*
 * Builds and posts Android notifications for chat push messages. The first showNotification loads
 * the other user's avatar (circle-cropped) and the product image in parallel, merges them into one
 * list and passes its first and last bitmaps to showChatNotification. The second posts a text-only
 * notification. showChatNotification picks between an ungrouped notification for message types 1
 * to 3 and a grouped, reply-enabled one otherwise. Either way a YAction is packed into an
 * InfoActivity intent. Nothing is posted until the returned Completable is subscribed.
 */
package com.selmetec.youla.notification

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.selmetec.youla.R
import com.selmetec.youla.actions.YAction
import com.selmetec.youla.actions.YActionBuilder
import com.selmetec.youla.activities.info.InfoActivity
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.analitycs.Source.Screen
import com.selmetec.youla.channels.input.NotificationParamProvider
import com.selmetec.youla.features.notification.NotificationManagerHelper
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.TypeFormatter
import com.selmetec.youla.views.picasso_transforms.CircleTransform
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.LinkedList
import javax.inject.Inject

class ChatNotificationManager @Inject constructor(
	private val app: Application,
	private val rp: ResourceProvider,
	private val notificationManager: NotificationManagerHelper,
	private val ng: NotificationGrouper,
	private val imageLoader: ImageLoader,
	private val accountManager: YAccountManager
) {

	fun showNotification(
		chat: ChatEntity,
		m: NotificationParamProvider,
		source: Int
	): Completable {
		val iconSize: Int = rp.getDimensionPixelSize(R.dimen.notification_icon_size)
		val circleTransform: CircleTransform = CircleTransform()
		val myId: String = accountManager.getUserId()
		val userUrl: String? = chat.getInterlocutorUser(myId).image?.url
		val productUrl: String? = chat.product.firstImageUrl
		// zip waits for both loads; if either Single fails, the Completable fails and nothing is
		// shown.
		return Single.zip(
			imageLoader.loadImageFromURL(
				userUrl, iconSize,
				iconSize, circleTransform
			),
			imageLoader.loadScreenOptimizedImage(productUrl),
			BiFunction<LinkedList<Bitmap>, LinkedList<Bitmap>, LinkedList<Bitmap>> { iconBitmaps, pictureBitmaps ->
				val result: LinkedList<Bitmap> = LinkedList<Bitmap>()
				// Avatar bitmaps come first and product bitmaps last. For example, [avatar] +
				// [product] gives largeIcon = avatar and bigPicture = product. If the avatar list
				// is empty, both take the product bitmap. If the merged list is empty, first
				// throws and the Completable errors.
				result.addAll(iconBitmaps)
				result.addAll(pictureBitmaps)
				result
			})
			.map({ bitmaps ->
				showChatNotification(
					chat,
					bitmaps.first,
					bitmaps.last,
					m,
					source
				)
			})
			.ignoreElement()
	}

	fun showNotification(
		m: NotificationParamProvider,
		chatId: String
	): Completable {
		// Runs only on subscription. It uses a fresh id from ng and an intent carrying no YAction,
		// so a tap opens InfoActivity without chat data.
		return Completable.fromCallable({
			val context: Context = app.applicationContext
			val closeIntent: Intent =
				Intent(context, InfoActivity::class.java).addCategory(Intent.CATEGORY_DEFAULT)
			val dismissPendingIntent: PendingIntent =
				PendingIntent.getActivity(context, 0, closeIntent, PendingIntent.FLAG_CANCEL_CURRENT)
			notificationManager.displayNotification(
				ng.getNotificationId(),
				R.drawable.icon_notification,
				null,
				m.getMessageText().orEmpty(),
				dismissPendingIntent,
				null,
				null,
				false,
				null
			)
		})
	}

	private fun showChatNotification(
		chat: ChatEntity,
		largeIcon: Bitmap?,
		bigPicture: Bitmap?,
		m: NotificationParamProvider,
		source: Int
	) {
		val context: Context = app.applicationContext
		val messageType: Int = m.getMessageType()
		var title: String = m.getMessageText().orEmpty()
		val custom = m.getCustom().toString()
		// Types 1, 2 and 3 keep the push text as the title and skip the grouper entirely.
		if (messageType == 2
				|| messageType == 1
				|| messageType == 3) {
			val screen: Screen = Screen.PUSH
			val pushSource = Source(screen, null, null)
			val pendingIntent: PendingIntent
			val openChatIntent: Intent

			var action: YAction = YActionBuilder()
					.apply {
						chatAction(chat, pushSource)
						// Pushes from the blacklist source get no push parameters attached to the
						// action.
						if (source != SOURCE_ID_BLACKLIST) {
							withPushParams(custom)
						}
					}
				.build()

			// Categories take part in intent matching, so using chat.id keeps one chat's
			// FLAG_CANCEL_CURRENT from cancelling another chat's pending intent.
			openChatIntent = Intent(context, InfoActivity::class.java)
					.addCategory(chat.id)
					.putExtra("yaction", action)
			pendingIntent = PendingIntent.getActivity(
				context,
				0,
				openChatIntent,
				PendingIntent.FLAG_CANCEL_CURRENT
			)
			notificationManager.displayNotification(
				title,
				null,
				pendingIntent,
				largeIcon,
				chat,
				false,
				bigPicture
			)
		} else {
			val countUnread: Int = chat.unreadCount
			when {
				// With exactly one unread message, its text replaces the push text when present.
				// Any other count, including 0, becomes the count followed by the word form
				// pluralForm picks from the three resources.
				countUnread == 1 -> {
					val messageEntity = chat.messages?.firstOrNull()
					messageEntity?.message?.let {
						title = it
					}
				}
				else -> title = countUnread.toString() + TypeFormatter.pluralForm(
					countUnread,
					rp.getString(R.string.new_messages_1),
					rp.getString(R.string.new_messages_2),
					rp.getString(R.string.new_messages_5)
				)
			}
			val screen: Screen = Screen.PUSH
			val closeScreen = Source(screen, null, null)
			val notificationGrouper = NotificationGrouper.getInstance()
			// Uses the shared NotificationGrouper instance, not the injected ng, to file the push
			// parameters under this chat and obtain its group id.
			val groupIdByGroupKey =
				notificationGrouper.addPushParametersToGroupByGroupKey(chat.id, custom)
			var action: YAction = YActionBuilder()
				.apply {
					chatAction(chat, closeScreen)
					// The blacklist source always reports the fixed GROUP_ID instead of the chat's
					// group id.
					if (source == SOURCE_ID_BLACKLIST) {
						withPushGroupId(GROUP_ID)
					} else {
						withPushGroupId(groupIdByGroupKey)
					}
				}
				.build()

			// Appending the group id makes each chat-and-group pair its own distinct pending
			// intent.
			val closeChatIntent = Intent(context, InfoActivity::class.java)
				.addCategory(chat.id + groupIdByGroupKey)
				.putExtra("yaction", action)
			val dismissPendingIntent = PendingIntent.getActivity(
				context,
				0,
				closeChatIntent,
				PendingIntent.FLAG_CANCEL_CURRENT
			)

			notificationManager.displayNotification(
				notificationId = ng.getGroupNotificationId(chat.id),
				smallIcon = R.drawable.icon_notification,
				header = chat.getInterlocutorUser(accountManager.getUserId()).name,
				message = title,
				clickAction = dismissPendingIntent,
				largeIcon = largeIcon,
				data = chat,
				remoteVoiceInput = true,
				bigPicture = bigPicture
			)
		}
	}

	companion object {
		/**
		 * GROUP_ID is the push group reported for blacklist pushes, and SOURCE_ID_BLACKLIST is the
		 * source value that selects that behaviour in both branches.
		 */
		private const val GROUP_ID = -25
		private const val SOURCE_ID_BLACKLIST = -1002
	}
}
