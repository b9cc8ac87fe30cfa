/*
 * Builds and shows a snackbar that confirms a successful login. show inflates the layout, fills in
 * the greeting, logo and optional agreement link, and swaps the image placeholder for a circular
 * loaded image. It then configures a CoreSnackbar and shows it in the activity window, falling
 * back to the activity content view. The companion helpers handle the link click and the hide
 * callback.
 */
package com.vk.superapp

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.vk.core.snackbar.CoreSnackbar
import com.vk.core.snackbar.HideReason
import com.vk.core.ui.floating_view.FloatingViewGesturesHelper
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.image.VKImageControllerFactory
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.superapp.bridges.superappImage
import com.vk.superapp.bridges.superappLinksBridge
import com.vk.core.extensions.toActivitySafe
import com.vk.superapp.core.utils.VKCLogger
import com.vk.superapp.ui.R
import com.vk.superapp.utils.styledSak

class SuccessAuthSnackbar {

    /**
     * Controls the agreement link row: when isVisible is false the view is set to GONE, and link
     * is parsed as a Uri only when the row is clicked.
     */
    class ArgeementLinkInfo(
        val isVisible: Boolean = false,
        val link: String = "",
    )

    companion object {

        /**
         * Parses the stored link and asks the links bridge to open it as a terms URI, using the
         * clicked view's context.
         */
        private fun openAgreementLink(argeementLinkInfo: ArgeementLinkInfo, linkView: View, view: View) {

            val uri = Uri.parse(argeementLinkInfo.link)
            superappLinksBridge.openTermsUri(linkView.context, uri)
        }

        private fun handleHide(onHideListener: (() -> Unit)?, reason: HideReason) {
            onHideListener?.invoke()
        }
    }

    /**
     * Any non-null name, even an empty one, is formatted into the by-name string; only null
     * selects the generic greeting.
     */
    private fun buildGreeting(context: Context, userName: String?): String = if (userName == null) {
        context.getString(R.string.vk_login_notification_greetings)
    } else {
        context.getString(R.string.vk_login_notification_greetings_by_name, userName)
    }

    fun show(
        activity: Activity,
        username: String?,
        imageUrl: String?,
        vkIdLogo: Drawable?,
        argeementLinkInfo: ArgeementLinkInfo = ArgeementLinkInfo(),
        onHideListener: (() -> Unit)? = null,
        showFromTop: Boolean = false,
        horizontalGravity: Int? = null
    ) {
        // The context returned by styledSak, not the activity itself, inflates the layout and
        // builds the snackbar; the greeting strings are still read from the activity.
        val accent = styledSak(activity)

        val snackbarContent = LayoutInflater.from(accent)
            .inflate(R.layout.vk_success_login_snackbar, null)

        snackbarContent.findViewById<TextView>(R.id.vk_success_login_snackbar_title).apply {
            text = buildGreeting(activity, username)
        }

        snackbarContent.findViewById<ImageView>(R.id.vk_vkid_logo).apply {
            setImageDrawable(vkIdLogo)
        }

        snackbarContent.findViewById<View>(R.id.vk_success_login_agreement_link).apply {
            visibility = if (argeementLinkInfo.isVisible) View.VISIBLE else View.GONE
            setOnClickListener {
                openAgreementLink(argeementLinkInfo, this@apply, it)
            }
        }

        // Swap the placeholder for a circular, center-cropped image view
        val imagePlaceholder = snackbarContent.findViewById<VKPlaceholderView>(R.id.vk_success_login_snackbar_image)
        val imageFactory: VKImageControllerFactory<View> = superappImage.factory
        val imageController = imageFactory.create(imagePlaceholder.context)
        val imageParams = VKImageController.ImageParams(
            isCircle = true,
            scaleType = VKImageController.ScaleType.CENTER_CROP,
        )
        // replaceWith runs before load, so the image request is issued on the view that is already
        // in the layout.
        imagePlaceholder.replaceWith(imageController.view)
        imageController.load(imageUrl ?: "", imageParams)

        val snackbar = CoreSnackbar.Builder(accent).apply {
            setContentView(snackbarContent)
            // Each hide is passed through handleHide to the caller's listener, if one was given.
            this.onHideListener { reason -> handleHide(onHideListener, reason) }
            // Top placement also changes swipe-to-dismiss to upward; otherwise the builder
            // defaults apply. A null horizontalGravity leaves the gravity unchanged.
            if (showFromTop) {
                setShowFromTop()
                setSwipeDirection(FloatingViewGesturesHelper.SwipeDirection.VerticalUp)
            }
            horizontalGravity?.let { setHorizontalGravity(it) }
        }.create()

        // Preferred path: when a window can be obtained from the activity, the snackbar is
        // attached to it and show ends here.
        val window: Window? = activity.toActivitySafe()?.window
        if (window != null) {
            snackbar.showInWindow(window)
            return
        }

        // The fallback attaches to the activity content view. A missing view, or one that is not a
        // ViewGroup, throws; the catch then treats this as a hide by calling the caller's
        // listener, and logs the message.
        try {
            activity.findViewById<View>(android.R.id.content)
                .let { it as ViewGroup }
                .let { snackbar.showInViewGroup(it) }
        } catch (e: Exception) {
            onHideListener?.invoke()
            VKCLogger.e("Failed show snackbar: ${e.message}")
        }
    }
}
