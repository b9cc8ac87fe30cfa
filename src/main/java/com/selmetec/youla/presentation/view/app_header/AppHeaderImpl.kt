/*
 * Builds the plain app bar header from a layout and keeps its avatar and profile badge in step
 * with each TitleSearchAppBarModel passed to update. Clicks on the logo, on the profile area and
 * on the debug icon (shown in debuggable builds only) become AppHeader.UiEvent objects handed to
 * postEvent. updateAvatar loads the avatar through ImageLoader at the view's pixel size, either at
 * once or after the next layout when the size is not settled, and it remembers the last URL so
 * that a repeated URL is not loaded again. itemView is inflated unattached, so the caller must add
 * it to a parent.
 */
package com.selmetec.youla.presentation.view.app_header

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.view.isVisible

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.inflater
import com.selmetec.youla.base.utils.ktx.isDebuggableBuild
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.core.R as CoreR
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.TitleSearchAppBarModel

internal class AppHeaderImpl(
    rootView: ViewGroup,
    private val postEvent: (UIEvent) -> Unit,
    private val imageLoader: ImageLoader,
) : AppHeaderViewHolder {

    /**
     * Resolved once from rootView's context and reused as the border color of every circle-cropped
     * avatar.
     */
    private val avatarStrokeColor: Int = rootView.context.getColorCompat(R.color.ui_stroke)
    private val avatarPlaceholderRes = R.drawable.ic_avatar_placeholder_32

    /**
     * Holds the URL from the last updateAvatar call; it is null at first and after any model
     * without an avatar, and it decides whether a new load starts.
     */
    private var lastAvatarUrl: String? = null

    override val itemView: View = rootView.inflater()
        .inflate(CoreR.layout.app_bar_header, rootView, false)
        .apply {
            findViewById<View>(CoreR.id.logo_iv).setOnClickListener { onTitleClick() }
            // The debug icon is made visible and clickable only in debuggable builds; otherwise
            // its visibility stays as the layout sets it.
            if (rootView.context.isDebuggableBuild()) {
                findViewById<View>(CoreR.id.floppy_iv).apply {
                    isVisible = true
                    setOnClickListener {
                        onDebugMenuClick()
                    }
                }
            }
        }

    /**
     * These lookups must stay below itemView, because property initializers run in declaration
     * order and would otherwise read an uninitialized itemView.
     */
    private val profileContainer: View = itemView.findViewById<View>(CoreR.id.profile_container).apply {
        setOnClickListener { onProfileClick() }
    }
    private val avatarImageView: ImageView = itemView.findViewById(CoreR.id.profile_iv)
    private val profileBadgeView: TextView = itemView.findViewById(CoreR.id.profile_counter_badge)

    override fun update(model: TitleSearchAppBarModel) {
        updateAvatar(model)
        updateInvitesBadge(model)
    }

    private fun updateAvatar(model: TitleSearchAppBarModel) {
        val newAvatarUrl = model.avatarUrl
        // A null URL shows the placeholder at once, a URL equal to lastAvatarUrl does nothing, and
        // any other URL starts a sized load. For example, updates with "a", "a", null, "a" load,
        // skip, show the placeholder, then load again.
        when {
            newAvatarUrl == null -> avatarImageView.setImageResource(avatarPlaceholderRes)
            newAvatarUrl != lastAvatarUrl -> {
                // размер уже известен, хотя вью еще не размечена
                if (!ViewCompat.isLaidOut(avatarImageView) && avatarImageView.width > 0 && avatarImageView.height > 0) {
                    val avatarImageViewWidth = avatarImageView.width
                    val avatarImageViewHeight = avatarImageView.height

                    // The request resizes to the view's pixels, crops to a circle using 0.5 dp in
                    // pixels and the stroke color, and shows the placeholder while loading.
                    val request = imageLoader.makeRequest()
                    request.resize(avatarImageViewWidth, avatarImageViewHeight)
                    request.resizeOriginalModel()
                    request.circleCrop(0.5f.dpToPx, avatarStrokeColor)
                    request.placeholder(avatarPlaceholderRes)
                    imageLoader.load(model.avatarUrl, ImageLoader.LoadTarget.ImageView(avatarImageView), request)
                } else if (avatarImageView.isLaidOut.not() || avatarImageView.isLayoutRequested) {
                    // ждем разметку, чтобы узнать размер
                    avatarImageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
                            oldTop: Int, oldRight: Int, oldBottom: Int,
                        ) {
                            // The listener is removed first, so it runs once even when it returns
                            // early below.
                            v.removeOnLayoutChangeListener(this)
                            if (lastAvatarUrl != model.avatarUrl) return
                            val width = v.width
                            val height = v.height

                            val request = imageLoader.makeRequest()
                            request.resize(width, height)
                            request.resizeOriginalModel()
                            request.circleCrop(0.5f.dpToPx, avatarStrokeColor)
                            request.placeholder(avatarPlaceholderRes)
                            // This loads the URL of the model given when the listener was added,
                            // and only while no later update has replaced it.
                            imageLoader.load(model.avatarUrl, ImageLoader.LoadTarget.ImageView(avatarImageView), request)
                        }
                    })
                } else {
                    // The view is laid out with no layout pending, so its current width and height
                    // are final.
                    val avatarImageViewWidth = avatarImageView.width
                    val avatarImageViewHeight = avatarImageView.height

                    val request = imageLoader.makeRequest()
                    request.resize(avatarImageViewWidth, avatarImageViewHeight)
                    request.resizeOriginalModel()
                    request.circleCrop(0.5f.dpToPx, avatarStrokeColor)
                    request.placeholder(avatarPlaceholderRes)
                    imageLoader.load(model.avatarUrl, ImageLoader.LoadTarget.ImageView(avatarImageView), request)
                }
            }
        }
        // The URL is stored after the when, so both the deferred listener check and the next
        // update compare against this model's URL.
        lastAvatarUrl = newAvatarUrl
    }

    private fun updateInvitesBadge(model: TitleSearchAppBarModel) {
        // The badge is hidden when profileBadge is null or shouldShow is false. Text is set only
        // while the badge is shown, so a hidden badge keeps its old text.
        profileBadgeView.isVisible = model.profileBadge?.shouldShow() ?: false
        if (profileBadgeView.isVisible) {
            profileBadgeView.updateText(model.profileBadge?.badgeText)
        }
    }

    private fun onProfileClick() {
        postEvent(AppHeader.UiEvent.ProfileClick())
    }

    private fun onTitleClick() {
        postEvent(AppHeader.UiEvent.TitleClick())
    }

    private fun onDebugMenuClick() {
        postEvent(AppHeader.UiEvent.DebugMenuClick())
    }
}
