/*
 * Fills the profile screen's user block from a UserEntity and Counters. bind sets the name, then
 * delegates to helpers for the avatar, the rating and reviews, and the counter badge. The whole
 * block forwards clicks to the given listener. Avatar loading depends on the view's measured size,
 * so it either loads at once or waits for the first layout change. Either way the image is
 * circle-cropped with a thin light-gray border and uses the avatar placeholder while loading.
 */
package com.selmetec.youla.features.own_profile.presentation

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.data.model.Counters
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.domain.utils.formatUserRating

class UserProfileBlockViewHolder(
    private val view: View,
    private val imageLoader: ImageLoader,
    listener: View.OnClickListener
) {

    init {
        view.setOnClickListener(listener)
    }

    private val avatarView: ImageView = view.findViewById(R.id.avatar_iv)
    private val userNameView: TextComponent = view.findViewById(R.id.user_name_tc)
    private val ratingView: TextComponent = view.findViewById(R.id.rating_tc)
    private val reviewsCountView: TextComponent = view.findViewById(R.id.reviews_count_tc)
    private val ratingGroup: Group = view.findViewById(R.id.rating_group)
    private val unreadCounterView: TextComponent = view.findViewById(R.id.unread_counter_tv)

    /**
     * With no image URL the placeholder is set directly and no request is made.
     */
    private fun bindAvatar(user: UserEntity) {
        val url = user.image?.url
        if (url == null) {
            avatarView.setImageResource(R.drawable.ic_placeholder_avatar)
            return
        }
        // Load right away when the avatar size is known, otherwise wait for the next layout pass
        if ((!ViewCompat.isLaidOut(avatarView) && avatarView.width > 0 && avatarView.height > 0) ||
            (avatarView.isLaidOut && !avatarView.isLayoutRequested)
        ) {
            // Captured so the request is resized to the avatar's current pixel bounds.
            val width = avatarView.width
            val height = avatarView.height
            imageLoader.load(
                url,
                ImageLoader.LoadTarget.ImageView(avatarView),
                imageLoader.makeRequest().apply {
                    resize(width, height)
                    circleCrop(
                        0.5f.dpToPx,
                        view.context.getColorCompat(R.color.lightGray)
                    )
                    placeholder(R.drawable.ic_placeholder_avatar)
                }
            )
        } else {
            // The size is not usable yet, so the listener waits for the next layout, when width
            // and height are set, and then issues the same request.
            avatarView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the load happens only once; otherwise every later layout
                    // change would start another load.
                    view.removeOnLayoutChangeListener(this)
                    val width = view.width
                    val height = view.height
                    // The callback's own view parameter shadows the holder's field, so the
                    // holder's view is named explicitly.
                    val context = this@UserProfileBlockViewHolder.view.context
                    imageLoader.load(
                        url,
                        ImageLoader.LoadTarget.ImageView(avatarView),
                        imageLoader.makeRequest().apply {
                            resize(width, height)
                            circleCrop(
                                0.5f.dpToPx,
                                context.getColorCompat(R.color.lightGray)
                            )
                            placeholder(R.drawable.ic_placeholder_avatar)
                        }
                    )
                }
            })
        }
    }

    private fun bindUnreadCounter(counters: Counters) {
        // The badge is driven by counters.reviewsCount; a value of zero or less hides it.
        val unreadCount = counters.reviewsCount
        if (unreadCount > 0) {
            unreadCounterView.updateText(formatCount(unreadCount))
            unreadCounterView.visibility = View.VISIBLE
        } else {
            unreadCounterView.visibility = View.GONE
        }
    }

    private fun bindRating(user: UserEntity) {
        // A ratingMark of zero or less hides the whole rating group, and the rating text is only
        // updated when it will be visible.
        val hasRating = user.ratingMark > 0
        if (hasRating) {
            ratingView.updateText(formatUserRating(user.ratingMark))
        }
        ratingGroup.visibility = if (hasRating) View.VISIBLE else View.GONE
        // Zero reviews shows a fixed string. Otherwise the count is both the plural selector and
        // the format argument, so 3 picks the plural form for three and inserts 3.
        if (user.ratingMarkCount == 0) {
            reviewsCountView.setText(R.string.user_info_block_no_reviews)
        } else {
            reviewsCountView.updateText(
                view.resources.getQuantityString(
                    R.plurals.user_info_block_reviews_count,
                    user.ratingMarkCount,
                    user.ratingMarkCount
                )
            )
        }
    }

    /**
     * Caps the badge text: 42 gives "42", while 100 or 150 give "99+".
     */
    private fun formatCount(count: Int): String = if (count > 99) "99+" else count.toString()

    /**
     * Public entry point. Each call rebinds every part, so it can be called again when the user or
     * counters change.
     */
    fun bind(user: UserEntity, counters: Counters) {
        userNameView.updateText(user.name)
        bindAvatar(user)
        bindRating(user)
        bindUnreadCounter(counters)
    }

}
