/*
 * Builds and posts the app's notifications: channels for messages, calls and uploads, upload
 * progress notifications, incoming-call notifications with accept and decline actions, and message
 * notifications with an optional big picture and inline reply. The helper is itself a
 * ContextWrapper, so string and color lookups and PendingIntent creation use the wrapped context.
 * On Android 8 and later the add channel methods must run before posting, because each builder
 * names a fixed channel id. Notify and cancel calls are posted to a Handler on the main looper, so
 * they run on the main thread in call order whatever thread calls them.
 */
package com.selmetec.youla.features.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.NotificationManager.IMPORTANCE_HIGH
import android.app.NotificationManager.IMPORTANCE_LOW
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput
import androidx.core.content.ContextCompat

import com.selmetec.youla.R
import com.selmetec.youla.base.utils.ktx.checkUriPathPermissions
import com.selmetec.youla.base.utils.ktx.flagUpdateCurrentImmutable
import com.selmetec.youla.base.utils.ktx.flagUpdateCurrentMutable
import com.selmetec.youla.p2p.receiver.createP2pReceiverIntentForNotificationDecline
import com.selmetec.youla.p2p.ui.createP2pActivityIntentFromNotification
import com.selmetec.youla.presentation.utils.permission.PermissionsManager

import javax.inject.Provider

class NotificationManagerHelper(
    ctx: Context,
    private val permissionsManagerProvider: Provider<PermissionsManager>,
    private val notificationGrouperProvider: Provider<NotificationGrouper>
) : ContextWrapper(ctx) {

    /**
     * Resolved through the provider on first access, not at construction; the color below is
     * likewise computed once and reused by every builder.
     */
    private val permissionsManager by lazy { fetchPermissionsManager() }
    private val notificationGrouper by lazy { fetchNotificationGrouper() }
    private val notificationColor by lazy { resolveColor() }
    private val handler = Handler(ctx.mainLooper)
    /**
     * The compat manager handles notify, cancel and the enabled check, while channel creation goes
     * through the platform NotificationManager.
     */
    private val notificationManager = NotificationManagerCompat.from(ctx)

    private fun fetchNotificationGrouper(): NotificationGrouper = notificationGrouperProvider.get()

    private fun fetchPermissionsManager(): PermissionsManager = permissionsManagerProvider.get()

    private fun resolveColor() = ContextCompat.getColor(this, R.color.blue)

    /**
     * Below Android 8.0 channels do not exist, so this does nothing there. Re-creating an existing
     * channel id does not change its importance, so repeated calls are harmless but cannot alter
     * importance later.
     */
    private fun createChannel(channelId: String, channelNameId: Int, importance: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, getString(channelNameId), importance)
            val notificationManager = baseContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun addMessagesChannel() {
        createChannel(YOULA_CHANNEL, com.selmetec.youla.core.R.string.messages_page, IMPORTANCE_HIGH)
    }

    /**
     * High importance, yet sound, vibration, lights and badge are off. The id literal must match
     * the one in buildCallBuilder, or call notifications would target a channel that was never
     * created on Android 8 and later.
     */
    fun addP2pChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "youla_p2p_channel",
                getString(com.selmetec.youla.p2p.R.string.p2p_notification_channel),
                IMPORTANCE_HIGH
            ).apply {
                enableLights(false)
                enableVibration(false)
                setSound(null as Uri?, null)
                setShowBadge(false)
            }

            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun addUploadChannel() {
        createChannel(YOULA_UPLOAD_CHANNEL, R.string.upload_channel_name, IMPORTANCE_LOW)
    }

    /**
     * Example: IMAGE with 3 of 10 takes its title from the IMAGE string resource and shows a bar
     * at 30 percent on the low-importance upload channel.
     */
    fun buildProgressNotification(currentProgress: Int, maxProgress: Int, type: NotificationProgressType): Notification {
        val title = getString(type.idRes)
        return buildProgress(title, currentProgress, maxProgress, YOULA_UPLOAD_CHANNEL)
    }

    /**
     * Ongoing and not auto-cancelled, so the user cannot swipe it away and it stays until
     * cancelNotificationById removes it; false makes the bar determinate.
     */
    private fun buildProgress(title: String, current: Int, max: Int, channelId: String): Notification =
        NotificationCompat.Builder(this, channelId)
            .setAutoCancel(false)
            .setOngoing(true)
            .setColor(notificationColor)
            .setSmallIcon(R.drawable.icon_notification)
            .setContentTitle(title)
            .setProgress(max, current, false)
            .build()

    /**
     * Returns whether the cancel was queued on the main looper, not whether a notification with
     * that id existed.
     */
    fun cancelNotificationById(notificationId: Int): Boolean =
        handler.post { notificationManager.cancel(notificationId) }

    /**
     * Shared base for both call notifications: silent, ongoing, call category, and tapping opens
     * the call screen with notificationData. Request code 1 differs from the accept intent's 4, so
     * the two PendingIntents stay distinct and updating one does not overwrite the other's extras.
     */
    private fun buildCallBuilder(productName: String?, userName: String?, notificationData: String?): NotificationCompat.Builder {
        val intent = PendingIntent.getActivity(
            this, 1, createP2pActivityIntentFromNotification(this, notificationData), flagUpdateCurrentImmutable()
        )
        return NotificationCompat.Builder(this, "youla_p2p_channel")
            .setAutoCancel(false)
            .setCategory(Notification.CATEGORY_CALL)
            .setColor(notificationColor)
            .setContentIntent(intent)
            .setContentText(userName)
            .setContentTitle(getString(com.selmetec.youla.p2p.R.string.p2p_notification_title))
            .setOngoing(true)
            .setPriority(Notification.PRIORITY_HIGH)
            .setShowWhen(false)
            .setSmallIcon(R.drawable.icon_notification)
            .setSound(null)
            .setSubText(productName)
            .setVibrate(null)
    }

    /**
     * No payload is passed, so tapping opens the call screen built from a null notificationData.
     */
    fun createCallDialogNotification(productName: String, userName: String): Notification {
        return buildCallBuilder(productName, userName, null).build()
    }

    @Suppress("DEPRECATION")
    fun createCallIncomingNotification(productName: String, userName: String, json: String?): Notification {

        val acceptIntent = PendingIntent.getActivity(
            this,
            4,
            createP2pActivityIntentFromNotification(this, json),
            flagUpdateCurrentImmutable()
        )
        // Decline goes to a broadcast receiver rather than an activity, so declining does not open
        // a screen.
        val declineIntent = PendingIntent.getBroadcast(
            this,
            3,
            createP2pReceiverIntentForNotificationDecline(),
            flagUpdateCurrentImmutable()
        )
        // Actions appear in the order added, decline before accept; 0 passes no icon resource for
        // either.
        val builder = buildCallBuilder(productName, userName, json)
            .addAction(0, getString(com.selmetec.youla.p2p.R.string.p2p_notification_button_decline), declineIntent)
            .addAction(0, getString(com.selmetec.youla.p2p.R.string.p2p_notification_button_accept), acceptIntent)

        // On Android 10 and later the accept intent doubles as the full-screen intent, so the call
        // screen can be launched directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder.setFullScreenIntent(acceptIntent, true)
        }

        return builder.build()
    }

    @SuppressLint("MissingPermission")
    @JvmOverloads
    fun displayNotification(notificationId: Int = notificationGrouper.getNotificationId(), notification: Notification) = handler.post {
        if (permissionsManager.isPermissionsGranted(1616)) {
            notificationManager.notify(notificationId, notification)
        }
    }

    @JvmOverloads
    fun displayNotification(
        message: String,
        title: String?,
        clickAction: PendingIntent?,
        largeIcon: Bitmap?,
        data: Parcelable?,
        remoteVoiceInput: Boolean,
        bigPicture: Bitmap?,
    ): Boolean {
        // Delegates with an id from the grouper and the standard small icon.
        return displayNotification(
            notificationGrouper.getNotificationId(),
            R.drawable.icon_notification,
            title,
            message,
            clickAction,
            largeIcon,
            data,
            remoteVoiceInput,
            bigPicture
        )
    }

    /**
     * Returns false without posting when the user has turned off the app's notifications,
     * otherwise true once the notify is queued; unlike the Notification overload it does not
     * consult the permissions manager.
     */
    fun displayNotification(
        notificationId: Int,
        @DrawableRes smallIcon: Int,
        header: String? = null,
        message: String,
        clickAction: PendingIntent?,
        largeIcon: Bitmap?,
        data: Parcelable?,
        remoteVoiceInput: Boolean,
        bigPicture: Bitmap?,
    ): Boolean {
        val hasTitle = header != null
        // без заголовка показываем название приложения
        val title: String = if (hasTitle) header!! else getString(R.string.app_name)
        val hasBigPicture = bigPicture != null
        // проверяем, включены ли пуш-уведомления
        if (notificationManager.areNotificationsEnabled()) {
            //сам стиль уведомлений
            var notificationStyle: NotificationCompat.Style
            // With a picture the expanded view shows it with the message as summary; otherwise it
            // shows the full message text.
            if (bigPicture != null) {
                notificationStyle = NotificationCompat.BigPictureStyle()
                    .setSummaryText(message)
                    .setBigContentTitle(title)
                    .bigPicture(bigPicture)
            } else {
                notificationStyle = NotificationCompat
                    .BigTextStyle()
                    .bigText(message)
            }

            // строим уведомление
            val replyLabel = resources.getString(R.string.reply_label)
            val notificationBuilder = NotificationCompat.Builder(applicationContext, YOULA_CHANNEL)
            var action: NotificationCompat.Action? = null
            //квик-ответ
            if (remoteVoiceInput && data != null) {
                //относительно RemoteInput:
                //можно указать список вариантов быстрого ответа через setChoices,
                //указать, какие-то дополнительные данные, через addExtras
                val remoteInput = RemoteInput.Builder(REPLY_EXTRA)
                    .setLabel(replyLabel)
                    .build()

                //intent для получения ответа
                val replyIntent = ReplyBroadcastReceiver::class.java.run {
                    // The broadcast carries data under REPLY_DATA and the REPLY_ACTION action, so
                    // ReplyBroadcastReceiver can match the typed text, delivered under
                    // REPLY_EXTRA, to the payload it was sent for.
                    Intent(this@NotificationManagerHelper, this).apply {
                        putExtra(REPLY_DATA, data)
                        setAction(REPLY_ACTION)
                    }
                }

                // The notification id is the request code, so each notification gets its own
                // PendingIntent; with a shared code FLAG_UPDATE_CURRENT would replace an earlier
                // notification's data. It must be mutable because the system writes the typed
                // reply into the intent.
                val replyPendingIntent: PendingIntent =
                    PendingIntent.getBroadcast(this, notificationId, replyIntent, flagUpdateCurrentMutable())

                action = NotificationCompat.Action.Builder(R.drawable.ic_reply, replyLabel, replyPendingIntent)
                    .addRemoteInput(remoteInput)
                    .build()
            }
            //для часов
            val notificationExtender = NotificationCompat.WearableExtender()
                .setHintHideIcon(true)
                .setBackground(largeIcon)
            //добавляем экшен в нотификацию для квик-ответа
            if (action != null) {
                notificationExtender.addAction(action)
            }
            // с большой картинкой заголовок выделяется жирным
            val textForPush: CharSequence = if (hasBigPicture) {
                // Only a real header is bolded; the app-name fallback stays plain, and without a
                // big picture the title is used unstyled.
                SpannableString(title).apply {
                    if (hasTitle) {
                        setSpan(StyleSpan(android.graphics.Typeface.BOLD), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            } else {
                title
            }

            notificationBuilder.setSmallIcon(smallIcon)
                .setContentTitle(textForPush)
                .setContentText(message)
                .extend(notificationExtender)
                .addAction(action)
                .setAutoCancel(true)
                .setStyle(notificationStyle)
                .setColor(notificationColor)
                .let {
                    // Each let returns its lambda's result, not the builder, so the second let
                    // receives the bitmap or null; both work only because they mutate the builder
                    // in place, which is why the click action is set on notificationBuilder
                    // directly.
                    largeIcon?.also { icon ->
                        it.setLargeIcon(icon)
                    }
                }
                .let {
                    //intent для открытия активити, по нажатию на уведомление
                    clickAction?.also { intent ->
                        notificationBuilder.setContentIntent(intent)
                    }
                }

            val defaultNotificationSoundUri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // звук, вибрацию и свет задаём, только если есть доступ к uri звука

            if (checkUriPathPermissions(defaultNotificationSoundUri)) {
                // On Android 8 and later the channel's settings take precedence over these values;
                // lights blink blue 3000 ms on and 3000 ms off.
                notificationBuilder
                    .setSound(defaultNotificationSoundUri)
                    .setVibrate(longArrayOf(1000))
                    .setLights(Color.BLUE, 3000, 3000)
            }
            // отправляем уведомление
            handler.post {
                // The build itself also runs on the main looper, after this method has already
                // returned true.
                notificationManager.notify(notificationId, notificationBuilder.build())
            }
            return true
        }
        return false
    }
}
