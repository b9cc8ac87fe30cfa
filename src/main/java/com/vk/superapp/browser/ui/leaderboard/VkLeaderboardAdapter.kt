/*
 * Feeds a RecyclerView with a game leaderboard. Position 0 is a header with the app icon and the
 * current user's result, the last position is an invite-friends row, and each position in between
 * maps to leaderboard[position - 1]. onCreateViewHolder picks a holder by view type, and the
 * invite and user rows share one inflated item layout through BaseViewHolder. The invite row
 * reshapes that layout once in init. Holders load images through the superapp image bridge, and a
 * row click goes either to the caller's invite callback or to the user page router.
 */
package com.vk.superapp.browser.ui.leaderboard

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.extensions.getQuantityString
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setGone
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.Screen
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.app.WebGameLeaderboard
import com.vk.superapp.api.dto.app.WebLeaderboardData
import com.vk.superapp.bridges.getSuperappAuth
import com.vk.superapp.bridges.getSuperappImage
import com.vk.superapp.bridges.getSuperappUiRouter
import com.vk.superapp.browser.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import com.vk.core.ui.design.palette.R.attr as UiKitColor

internal class VkLeaderboardAdapter(
    private val leaderboardData: WebLeaderboardData,
    private val inviteFriendsClickListener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val leaderboard = leaderboardData.leaderboard

    /**
     * Position 0 is checked before the last position. For example, 3 entries give an itemCount of
     * 5: 0 is the header, 4 is the invite button and 1 to 3 are users. With an empty leaderboard,
     * position 1 becomes the invite button.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> ITEM_TYPE_HEADER
        itemCount - 1 -> ITEM_TYPE_INVITE_BUTTON
        else -> ITEM_TYPE_USER
    }

    // Header and invite button come in addition to the leaderboard entries
    override fun getItemCount(): Int = leaderboard.size + 2

    /**
     * The invite row has no branch because all its content is set once in InviteViewHolder's init,
     * so there is nothing to rebind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM_TYPE_HEADER -> (holder as HeaderViewHolder).bind(leaderboardData)
            // Subtracting 1 skips the header, so position 1 shows leaderboard[0].
            ITEM_TYPE_USER -> (holder as UserViewHolder).bind(leaderboard[position - 1])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ITEM_TYPE_HEADER -> HeaderViewHolder(parent)
            // Every user holder gets the total entry count, which decides whether place badges are
            // shown.
            ITEM_TYPE_USER -> UserViewHolder(parent, leaderboard.size)
            ITEM_TYPE_INVITE_BUTTON -> InviteViewHolder(parent, inviteFriendsClickListener)
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }

    /**
     * Inflates the shared row layout and caches its child views for the invite and user holders.
     * Both subclasses rely on these ids being present in that layout.
     */
    private abstract class BaseViewHolder(
        parent: ViewGroup,
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.vk_html5_game_leaderboard_item,
            parent,
            false
        )
    ) {
        protected val context: Context = itemView.context
        protected val nameView: TextView = itemView.findViewById(R.id.leaderboard_item_name)
        protected val pointsView: TextView = itemView.findViewById(R.id.leaderboard_item_points)
        protected val placeView: TextView = itemView.findViewById(R.id.leaderboard_item_place)
        protected val photoView: VKPlaceholderView = itemView.findViewById(R.id.leaderboard_item_user_photo)
    }

    private class InviteViewHolder(
        parent: ViewGroup,
        private val inviteFriendsClickListener: () -> Unit
    ) : BaseViewHolder(parent) {

        /**
         * Runs once per holder: the place badge is hidden, and the photo placeholder is swapped
         * for an accent-tinted oval with a plus icon.
         */
        init {
            nameView.setText(R.string.vk_games_invite_friends)
            pointsView.setText(R.string.vk_games_to_compete_together)
            placeView.setGone()
            photoView.replaceWith(
                view = ImageView(context).apply {
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    background = ShapeDrawable(OvalShape())
                    backgroundTintList = ColorStateList.valueOf(
                        context.resolveColor(UiKitColor.vk_ui_background_accent_themed)
                    )
                    setImageResource(com.vk.core.icons.sdk.generated.R.drawable.vk_icon_add_24)
                    imageTintList = ColorStateList.valueOf(
                        context.resolveColor(UiKitColor.vk_ui_text_contrast_themed)
                    )
                }
            )
            itemView.apply {
                // The layout params come from inflating against the parent, so they exist here.
                // The row becomes 72 dp tall with 8 dp of bottom padding.
                layoutParams.height = Screen.dp(72)
                setPadding(0, 0, 0, Screen.dp(8))
                setOnClickListener { inviteFriendsClickListener() }
            }
        }
    }

    private class HeaderViewHolder(
        parent: ViewGroup,
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.vk_html5_game_leaderboard_header,
            parent,
            false
        )
    ) {
        private val context: Context = itemView.context
        private val titleView: TextView = itemView.findViewById(R.id.leaderboard_header_title)
        private val subtitleView: TextView = itemView.findViewById(R.id.leaderboard_header_subtitle)
        /**
         * Each header holder owns its own image controller. Its view replaces the placeholder icon
         * in init, so load in bind draws into the visible view.
         */
        private val imageController = getSuperappImage().factory.create(context)
        private val imageParams = VKImageController.ImageParams(size = 32f)

        init {
            itemView.findViewById<VKPlaceholderView>(R.id.leaderboard_header_icon)
                .replaceWith(imageController.view)
        }

        fun bind(item: WebLeaderboardData) {
            titleView.text = item.apiApplication.title
            // leaderboardType selects the subtitle. Type 1 shows a reached-level line, or the
            // zero-level string when userResult is 0. Types 0 and 2 both show a plural points
            // line, and any other value leaves it blank.
            subtitleView.text = when (item.apiApplication.leaderboardType) {
                1 -> {
                    if (item.userResult != 0) {
                        // The formatted string is parsed as HTML rather than set as plain text,
                        // using the flagless fromHtml overload.
                        @Suppress("DEPRECATION")
                        Html.fromHtml(
                            context.getString(
                                R.string.vk_htmlgame_leaderboard_you_reached_level_x,
                                item.userResult.formatNumberWithThousandSeparator()
                            )
                        )
                    } else {
                        context.getString(R.string.vk_game_zero_level)
                    }
                }
                0 -> {
                    // The raw userResult picks the plural quantity, while the formatted copy fills
                    // the placeholder. For example, 12345 selects the form for 12345 and, with the
                    // usual grouping of three, is shown as "12 345".
                    val text = context.resources.getQuantityString(
                        R.plurals.vk_htmlgame_leaderboard_you_got_points,
                        item.userResult,
                        item.userResult.formatNumberWithThousandSeparator()
                    )
                    @Suppress("DEPRECATION")
                    Html.fromHtml(text)
                }
                2 -> {
                    val text = context.resources.getQuantityString(
                        R.plurals.vk_htmlgame_leaderboard_you_got_points,
                        item.userResult,
                        item.userResult.formatNumberWithThousandSeparator()
                    )
                    @Suppress("DEPRECATION")
                    Html.fromHtml(text)
                }
                else -> ""
            }
            // The icon variant is chosen for a 72 dp width and drawn with the size-32 image
            // params.
            imageController.load(
                url = item.apiApplication.icon.getImageByWidth(Screen.dp(72)).url,
                params = imageParams
            )
        }

        companion object {
            /**
             * Created on the first format call and then reused by every header holder.
             */
            val decimalFormatLazy = lazy { createDecimalFormat() }

            /**
             * Starts from the default locale's format and replaces only the grouping separator
             * with a space. The decimalFormatSymbols getter returns a copy, so the modified
             * symbols must be assigned back for the change to take effect.
             */
            private fun createDecimalFormat(): DecimalFormat = DecimalFormat().apply {
                decimalFormatSymbols =
                    decimalFormatSymbols.apply { groupingSeparator = SYMBOL_SPACE }
            }

            fun Int.formatNumberWithThousandSeparator(): String =
                decimalFormatLazy.value.format(this)
        }
    }

    private class UserViewHolder(
        parent: ViewGroup,
        private val leaderboardSize: Int
    ) : BaseViewHolder(parent) {

        /**
         * Holds the bound row's id for the click listener set once in init, and stays DEFAULT
         * until the first bind.
         */
        private var userId: UserId = UserId.DEFAULT
        private val imageController = getSuperappImage().factory.create(context)
        private val imageParams = VKImageController.ImageParams(fallback = true)

        init {
            photoView.replaceWith(imageController.view)
            itemView.setOnClickListener {
                // Only ids that report isReal open a profile. Any other click does nothing.
                if (userId.isReal) {
                    getSuperappUiRouter().openUserPage(context.applicationContext, userId)
                }
            }
        }

        fun bind(item: WebGameLeaderboard) {
            userId = item.userId
            // Everything in this block runs only when userProfile is non-null.
            item.userProfile?.run {
                // If there is no 48 dp image or no url, the load is skipped and the controller
                // keeps whatever it last showed.
                photo.getImageByWidth(Screen.dp(48))?.url?.let {
                    imageController.load(it, imageParams)
                }
                // Compares the signed-in user's id with this row's id. A match colours both the
                // name and the score with the accent colour.
                val isMe = getSuperappAuth().getAuth().userId == userId
                nameView.text = fullName
                nameView.setTextColor(
                    if (isMe) {
                        context.resolveColor(UiKitColor.vk_ui_text_accent)
                    } else {
                        context.resolveColor(UiKitColor.vk_ui_text_primary)
                    }
                )
                // isPoints chooses between the points and level plurals, both keyed by intValue. A
                // level of 0 for the current user shows the zero-level string instead.
                val scoreText = if (item.isPoints) {
                    context.getQuantityString(R.plurals.vk_games_points, item.intValue)
                } else {
                    if (item.intValue == 0 && isMe) {
                        context.getString(R.string.vk_game_zero_level)
                    } else {
                        context.getQuantityString(R.plurals.vk_games_level, item.intValue)
                    }
                }
                pointsView.text = scoreText
                pointsView.setTextColor(
                    if (isMe) {
                        context.resolveColor(UiKitColor.vk_ui_text_accent)
                    } else {
                        context.resolveColor(UiKitColor.vk_ui_text_secondary)
                    }
                )
                // Medal badges appear only for places 1 to 3, and only when the board has more
                // than 3 entries. With 3 entries no badge appears; with 5 entries, places 1 to 3
                // get their 1st, 2nd and 3rd backgrounds.
                if (leaderboardSize > 3 && item.place > 0 && item.place < 4) {
                    placeView.apply {
                        visibility = View.VISIBLE
                        text = item.place.toString()
                        when (item.place) {
                            1 -> setBackgroundResource(R.drawable.vk_html5_game_bg_leaderboard_1st)
                            2 -> setBackgroundResource(R.drawable.vk_html5_game_bg_leaderboard_2nd)
                            3 -> setBackgroundResource(R.drawable.vk_html5_game_bg_leaderboard_3rd)
                        }
                    }
                } else {
                    // Setting GONE explicitly resets a recycled holder that previously showed a
                    // badge.
                    placeView.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        /**
         * These view-type ids must stay distinct, because onCreateViewHolder throws for any other
         * value.
         */
        private const val ITEM_TYPE_HEADER = 0
        private const val ITEM_TYPE_USER = 1
        private const val ITEM_TYPE_INVITE_BUTTON = 2

        /**
         * The grouping separator used by the header's number format.
         */
        private const val SYMBOL_SPACE = ' '
    }
}
