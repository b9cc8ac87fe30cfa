/*
 * Holds two helpers. One shows a Snackbar on the activity's content view explaining the call
 * permission. Its action opens this app's system settings page through startActivityForResult,
 * using the caller's request code so the activity can check the permission again on return. The
 * other sends a SENT_ANALYTICS event through the registry's events listener, with the product
 * fields of a PhotosInfo and a fixed fullscreen flag.
 */
package ru.am.imageviewer.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.google.android.material.snackbar.Snackbar
import ru.am.imageviewer.R
import ru.am.imageviewer.Registry
import ru.am.imageviewer.model.PhotosInfo
import ru.albenix.amru.service.EventsListener

fun Activity.showPermissionDeniedSnackBar(requestCode: Int) {
    val activity = this
    val root = activity.findViewById<View>(android.R.id.content)
    with (Snackbar.make(root, R.string.call_permission, Snackbar.LENGTH_LONG)) {
        setAction(R.string.snackbar_action_settings) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // A package URI with this app's package name makes the settings screen open for this
            // app specifically.
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            activity.startActivityForResult(intent, requestCode)
        }
        show()
    }
}

fun sendAnalytics(action: String,
                  photosInfo: PhotosInfo) {
    Registry.locator.eventsListener().onNewEvent(
            EventsListener.EventType.SENT_ANALYTICS,
            mapOf(
                    "analytics_type" to EventsListener.SentAnalyticsType.YOULA.toString(),
                    "event" to action,
                    "product_id" to photosInfo.productId,
                    "category" to photosInfo.productCategory,
                    "sub_category" to photosInfo.productSubCategory,
                    "GalleryEventKeys_data" to photosInfo.productData,
                    "fullscreen" to "true"
            )
    )
}
