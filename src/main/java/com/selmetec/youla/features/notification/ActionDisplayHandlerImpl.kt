package com.selmetec.youla.features.notification

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import com.selmetec.youla.base.action.api.ActionDisplayHandler
import com.selmetec.youla.base.action.api.ActionDisplayParams
import com.selmetec.youla.base.action.api.model.base.ActionAdditionalInfo
import com.selmetec.youla.base.push.analytics.PushAnalytics
import com.selmetec.youla.main.popup.PopupActivity
import com.selmetec.youla.presentation.lifecycle.ActivityTracker
import javax.inject.Inject

/**
 * Shows a push: popup pushes (type 12) open directly while an activity is in the foreground,
 * everything else becomes a notification with the images the additional info carries.
 */
class ActionDisplayHandlerImpl @Inject constructor(
    private val context: Application,
    private val notificationManagerHelper: NotificationManagerHelper,
    private val intentFactory: NotificationIntentFactoryImpl,
    private val pushAnalytics: PushAnalytics,
    private val activityTracker: ActivityTracker
) : ActionDisplayHandler {

    private class ImagePair(
        val bigPicture: Bitmap? = null,
        val largeIcon: Bitmap? = null
    )

    private fun openInfoPopup(params: ActionDisplayParams) {
        // Application is not an Activity context, so starting an activity needs NEW_TASK.
        context.startActivity(
            PopupActivity.getInfoPopupPushIntent(context, params.actionParams.title, params.actionParams.text)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        // Only the direct popup path records the open here; the notification path carries the
        // analytics in the popup intent instead.
        params.actionParams.analytics?.let { pushAnalytics.open(it) }
    }

    /**
     * Only Product supplies a large icon (the owner image); the other types set just the big
     * picture.
     */
    private fun buildImages(info: ActionAdditionalInfo): ImagePair = when (info) {
        is ActionAdditionalInfo.Empty -> ImagePair()
        is ActionAdditionalInfo.Image -> ImagePair(bigPicture = info.bitmap)
        is ActionAdditionalInfo.Email -> ImagePair(bigPicture = info.pushImage?.bitmap)
        is ActionAdditionalInfo.OrderDetails -> ImagePair(bigPicture = info.pushImage?.bitmap)
        is ActionAdditionalInfo.Product -> ImagePair(info.pushImage?.bitmap, info.ownerImage?.bitmap)
    }

    override fun showNotification(params: ActionDisplayParams): Boolean {
        val images = buildImages(params.actionAdditionalInfo)
        return if (params.actionParams.type == 12 && activityTracker.hasForegroundActivity) {
            openInfoPopup(params)
            // The popup path always reports success.
            true
        } else {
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
        // A null message becomes an empty string; a null title is passed through as is.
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
