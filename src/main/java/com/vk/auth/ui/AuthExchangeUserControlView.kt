package com.vk.auth.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.bumptech.glide.Glide
import com.vk.auth.utils.AuthUtils

/**
 * A user of the fast sign-in list: the avatar in a round border and a mark shown while the user is the
 * selected one.
 */
class AuthExchangeUserControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val avatarContainer = FrameLayout(context)

    val selectedIcon = ImageView(context).apply {
        setImageResource(android.R.drawable.checkbox_on_background)
        visibility = View.GONE
    }

    init {
        val avatarSize = AuthUtils.dp(AVATAR_SIZE_DP)
        addView(avatarContainer, LayoutParams(avatarSize, avatarSize, Gravity.CENTER))
        val iconSize = AuthUtils.dp(ICON_SIZE_DP)
        addView(selectedIcon, LayoutParams(iconSize, iconSize, Gravity.CENTER).apply {
            leftMargin = avatarSize / 2 - iconSize / 2
            topMargin = avatarSize / 2 - iconSize / 2
        })
    }

    /** Puts [avatarView] in the round frame, with a [borderWidth] px border of [borderColor]. */
    fun setAvatarView(avatarView: View, borderWidth: Int, @ColorInt borderColor: Int) {
        avatarContainer.removeAllViews()
        avatarContainer.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setStroke(borderWidth, borderColor)
        }
        avatarContainer.setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
        avatarContainer.clipToOutline = true
        avatarContainer.outlineProvider = android.view.ViewOutlineProvider.BACKGROUND
        avatarContainer.addView(avatarView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setSelectedIconVisible(visible: Boolean) {
        selectedIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @ColorInt
    private var borderSelectionColor: Int = 0

    private var selectionVisible = false

    private val ownAvatarView: ImageView by lazy {
        ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            .also { setAvatarView(it, AuthUtils.dp(SELECTION_BORDER_DP), borderColor()) }
    }

    /** Loads the user's picture (a url) into the round frame. */
    fun load(url: String?) {
        Glide.with(this).load(url).centerCrop().into(ownAvatarView)
    }

    /** The colour of the ring drawn round the avatar while the user is the selected one. */
    fun setBorderSelectionColor(@ColorInt color: Int) {
        borderSelectionColor = color
        updateBorder()
    }

    fun setSelectionVisible(visible: Boolean) {
        selectionVisible = visible
        updateBorder()
    }

    /** Whether the mark beside the avatar gets a ring of its own. */
    fun setSelectedIconBorderEnabled(enabled: Boolean) {
        selectedIcon.background = if (enabled) {
            GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setStroke(AuthUtils.dp(SELECTION_BORDER_DP), android.graphics.Color.WHITE)
            }
        } else {
            null
        }
    }

    private fun borderColor(): Int = if (selectionVisible) borderSelectionColor else android.graphics.Color.TRANSPARENT

    private fun updateBorder() {
        (avatarContainer.background as? GradientDrawable)?.setStroke(AuthUtils.dp(SELECTION_BORDER_DP), borderColor())
    }

    private companion object {
        const val AVATAR_SIZE_DP = 72
        const val ICON_SIZE_DP = 20
        const val SELECTION_BORDER_DP = 2
    }
}
