/*
 * Turns an ActionDisplayParams into either an info popup opened at once or a system notification.
 * showNotification first maps the additional info to optional images. For type 12 while an
 * activity is in the foreground, it then starts the popup and reports analytics. Otherwise it asks
 * NotificationIntentFactoryImpl for the tap PendingIntent and hands title, message, images and
 * intent to NotificationManagerHelper, returning its result.
 */
package com.selmetec.youla.presentation.notification

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import com.selmetec.youla.actions.ActionAdditionalInfo
import com.selmetec.youla.main.popup.PopupActivity
import com.selmetec.youla.base.push.analytics.PushAnalytics
import com.selmetec.youla.lifecycle.ActivityTracker
import com.selmetec.youla.features.notification.NotificationManagerHelper
import javax.inject.Inject
import timber.log.Timber

class ActionDisplayHandlerImpl @Inject constructor(
    private val context: Application,
    private val notificationManagerHelper: NotificationManagerHelper,
    private val intentFactory: NotificationIntentFactoryImpl,
    private val pushAnalytics: PushAnalytics,
    private val activityTracker: ActivityTracker
) : ActionDisplayHandler {
    /**
     * Optional images for the notification; either or both may be null.
     */
    private class ImagePair(
        val bigPicture: Bitmap? = null,
        val largeIcon: Bitmap? = null
    )

    private fun openInfoPopup(params: ActionDisplayParams) {
        val title: String? = params.actionParams.title
        val text: String? = params.actionParams.text
        /**
         * The context is the Application, not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed for
         * startActivity to work.
         */
        context.startActivity(
            PopupActivity.getInfoPopupPushIntent(context, title, text).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
        )
        /**
         * The open event is reported only when analytics data is present, and right away, because
         * the popup is shown now rather than on tap.
         */
        params.actionParams.analytics?.let {
            pushAnalytics.open(it)
        }
    }

    /**
     * Product info fills both slots, with pushImage as big picture and ownerImage as large icon;
     * Image, Email and OrderDetails give only a big picture, and Empty gives none.
     */
    private fun buildImages(info: ActionAdditionalInfo): ImagePair {
        return when (info) {
            is ActionAdditionalInfo.Empty -> ImagePair()
            is ActionAdditionalInfo.Image -> ImagePair(bigPicture = info.bitmap)
            is ActionAdditionalInfo.Email -> ImagePair(bigPicture = info.pushImage?.bitmap)
            is ActionAdditionalInfo.OrderDetails -> ImagePair(bigPicture = info.pushImage?.bitmap)
            is ActionAdditionalInfo.Product -> ImagePair(info.pushImage?.bitmap, info.ownerImage?.bitmap)
            else -> {
                // Any other subtype gets no images and logs an error.
                Timber.e("add images mapping")
                ImagePair()
            }
        }
    }

    override fun showNotification(params: ActionDisplayParams): Boolean {
        val images = buildImages(params.actionAdditionalInfo)
        // Popup pushes (type 12) are opened directly while an activity is in the foreground
        return if (params.actionParams.type == 12 && activityTracker.hasForegroundActivity) {
            openInfoPopup(params)
            true
        } else {
            // Type 12 without a foreground activity also lands here, and the factory then builds a
            // popup intent that opens when the notification is tapped.
            displayNotification(
                params.title,
                params.message,
                intentFactory.get(params),
                largeIcon = images.largeIcon,
                bigPicture = images.bigPicture
            )
        }
    }

    private fun displayNotification(
        title: String?,
        message: String?,
        pendingIntent: PendingIntent,
        largeIcon: Bitmap?,
        bigPicture: Bitmap?
    ): Boolean {
        // A null message becomes an empty string, while the title is passed on as nullable.
        return notificationManagerHelper.displayNotification(
            message.orEmpty(),
            title,
            pendingIntent,
            largeIcon,
            null,
            false,
            bigPicture
        )
    }
}
