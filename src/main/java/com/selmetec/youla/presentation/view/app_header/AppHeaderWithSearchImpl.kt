/*
 * Builds the app bar header with a search field, choosing one of four layouts from islandStyle and
 * animatedSearch, and refreshes its avatar and profile badge from each TitleSearchAppBarModel. A
 * click on the profile area posts AppHeader.UiEvent.ProfileClick, a click on the search field
 * posts YUIEvent.SearchFromMain, and debuggable builds also show a debug icon. updateAvatar skips
 * a URL equal to the last one and shows the placeholder for null. Any other URL is loaded through
 * ImageLoader at the view's size, waiting for the next layout when the size is not settled.
 * itemView is inflated unattached, so the caller must add it to a parent.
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
import com.selmetec.youla.design.component.AnimationTextsComponent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.presentation.model.TitleSearchAppBarModel

internal class AppHeaderWithSearchImpl(
    islandStyle: Boolean,
    animatedSearch: Boolean,
    rootView: ViewGroup,
    private val postEvent: (UIEvent) -> Unit,
    private val imageLoader: ImageLoader
) : AppHeaderViewHolder {

    /**
     * Read once at construction and used as the border color of every circle-cropped avatar.
     */
    private val avatarStrokeColor: Int = rootView.context.getColorCompat(R.color.ui_stroke)
    private val avatarPlaceholderRes = R.drawable.ic_avatar_placeholder_32

    /**
     * Holds the URL from the last updateAvatar call, or null if that model had no avatar; a
     * matching URL skips the load.
     */
    private var lastAvatarUrl: String? = null

    override val itemView: View = rootView.inflater()
        .inflate(
            when {
                // The two flags pick one of four layouts. For example, islandStyle true with
                // animatedSearch false selects app_bar_header_with_search_island, and both false
                // select app_bar_header_with_search.
                islandStyle && animatedSearch -> CoreR.layout.app_bar_header_with_animated_search_island
                animatedSearch -> CoreR.layout.app_bar_header_with_animated_search
                islandStyle -> CoreR.layout.app_bar_header_with_search_island
                else -> CoreR.layout.app_bar_header_with_search
            },
            rootView,
            false,
        )
        .apply {
            findViewById<View>(CoreR.id.profile_container).setOnClickListener { onProfileClick() }
            findViewById<View>(CoreR.id.search_container_v).setOnClickListener { onSearchClick() }
            // если поисковая анимация включена, задаем appbar key
            if (animatedSearch) {
                // The view is looked up as nullable, so a layout without search_hint_tc skips
                // setting the controller key.
                findViewById<AnimationTextsComponent?>(CoreR.id.search_hint_tc)
                    ?.setControllerKey("appbar_search")
            }
            // The debug icon is shown and wired only in debuggable builds; otherwise the layout's
            // own visibility is kept.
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
     * These lookups must come after itemView, because initializers run in declaration order and
     * would otherwise see an uninitialized itemView.
     */
    private val avatarImageView: ImageView = itemView.findViewById(CoreR.id.profile_iv)
    private val profileBadgeView: TextView = itemView.findViewById(CoreR.id.profile_counter_badge)

    override fun update(model: TitleSearchAppBarModel) {
        updateAvatar(model)
        updateInvitesBadge(model)
    }

    private fun updateAvatar(model: TitleSearchAppBarModel) {
        val newAvatarUrl = model.avatarUrl
        // With updates "a", "a", null, "a": the first call loads, the second does nothing because
        // lastAvatarUrl matches, the third sets the placeholder and clears lastAvatarUrl, and the
        // fourth loads again.
        when {
            newAvatarUrl == null -> avatarImageView.setImageResource(avatarPlaceholderRes)
            newAvatarUrl != lastAvatarUrl -> {
                // размер уже известен, хотя вью еще не размечена
                if (!ViewCompat.isLaidOut(avatarImageView) && avatarImageView.width > 0 && avatarImageView.height > 0) {
                    val avatarImageViewWidth = avatarImageView.width
                    val avatarImageViewHeight = avatarImageView.height

                    // The load is sized to the view's current pixels, with a circle crop of 0.5 dp
                    // in pixels, the stroke color as border, and the placeholder shown while
                    // loading.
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
                            oldTop: Int, oldRight: Int, oldBottom: Int
                        ) {
                            // The listener is removed before loading, so only the first layout
                            // change after registration triggers a load.
                            v.removeOnLayoutChangeListener(this)
                            val width = v.width
                            val height = v.height

                            val request = imageLoader.makeRequest()
                            request.resize(width, height)
                            request.resizeOriginalModel()
                            request.circleCrop(0.5f.dpToPx, avatarStrokeColor)
                            request.placeholder(avatarPlaceholderRes)
                            // This loads the URL of the model captured when the listener was
                            // registered, at the size reported by that layout pass.
                            imageLoader.load(model.avatarUrl, ImageLoader.LoadTarget.ImageView(avatarImageView), request)
                        }
                    })
                } else {
                    // The view is laid out with no layout pending, so its width and height can be
                    // used directly.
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
        // The URL is saved after the when, so a null model resets the comparison and the next
        // non-null URL always loads.
        lastAvatarUrl = newAvatarUrl
    }

    private fun updateInvitesBadge(model: TitleSearchAppBarModel) {
        // The badge is visible only when profileBadge exists and shouldShow returns true. The text
        // is refreshed only while the badge is visible.
        profileBadgeView.isVisible = model.profileBadge?.shouldShow() ?: false
        if (profileBadgeView.isVisible) {
            profileBadgeView.updateText(model.profileBadge?.badgeText)
        }
    }


    private fun onProfileClick() {
        postEvent(AppHeader.UiEvent.ProfileClick())
    }

    /**
     * Unlike the other clicks, this posts a YUIEvent rather than an AppHeader.UiEvent; a new
     * instance is posted on each click.
     */
    private fun onSearchClick() {
        postEvent(YUIEvent.SearchFromMain())
    }

    private fun onDebugMenuClick() {
        postEvent(AppHeader.UiEvent.DebugMenuClick())
    }
}
