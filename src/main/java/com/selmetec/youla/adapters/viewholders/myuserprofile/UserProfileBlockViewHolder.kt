/*
 * Fills the profile header from a UserEntity and Counters: name, avatar, rating, reviews count and
 * an unread badge. All views are looked up once at construction, and taps on the whole block go to
 * the given listener. bind can be called again for new data, because each part sets its own
 * visibility or content on every call.
 */
package com.selmetec.youla.adapters.viewholders.myuserprofile

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import com.selmetec.youla.R
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.models.counters.Counters
import com.selmetec.youla.models.user.UserEntity
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.dpToPx
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.utils.formatUserRating
import com.selmetec.youla.utils.ktx.updateText

class UserProfileBlockViewHolder(
    private val itemView: View,
    private val imageLoader: ImageLoaderProvider,
    listener: View.OnClickListener
) {
    private val avatarView: ImageView = itemView.findViewById(R.id.avatar_iv)
    private val nameView: TextComponent = itemView.findViewById(R.id.user_name_tc)
    private val ratingView: TextComponent = itemView.findViewById(R.id.rating_tc)
    private val reviewsCountView: TextComponent = itemView.findViewById(R.id.reviews_count_tc)
    private val ratingGroup: Group = itemView.findViewById(R.id.rating_group)
    private val unreadCounterView: TextComponent = itemView.findViewById(R.id.unread_counter_tv)

    init {
        itemView.setOnClickListener(listener)
    }

    private fun bindAvatar(user: UserEntity) {
        // With an image, the URL is loaded with the avatar plug drawable, the ui_stroke colour and
        // a 0.5dp stroke width; a null image shows the plug directly, so an earlier avatar does
        // not remain.
        user.image?.let {
            imageLoader.loadImageRoundedBorder(
                avatarView,
                it.url,
                null,
                R.drawable.ic_profile_avatar_plug,
                com.selmetec.youla.base.colors_night.R.color.ui_stroke,
                0.5f.dpToPx
            )
        } ?: run {
            avatarView.setImageResource(R.drawable.ic_profile_avatar_plug)
        }
    }

    private fun formatUnreadCount(count: Int): String {
        // Caps the badge text, so 100 becomes "99+" while 99 stays "99".
        return if (count > 99) "99+" else count.toString()
    }

    private fun bindUnreadCounter(counters: Counters) {
        // The badge is driven by the count of counters.reviews. Zero or negative hides it.
        val unreadCount = counters.reviews.size
        if (unreadCount > 0) {
            unreadCounterView.updateText(formatUnreadCount(unreadCount))
            unreadCounterView.visibility = View.VISIBLE
        } else {
            unreadCounterView.visibility = View.GONE
        }
    }

    private fun bindRating(user: UserEntity) {
        // A rating of 0 or less hides the whole rating group, and ratingView keeps its previous
        // text while it is hidden.
        val hasRating = user.ratingMark > 0

        if (hasRating) {
            ratingView.updateText(formatUserRating(user.ratingMark))
        }
        ratingGroup.visibility = if (hasRating) View.VISIBLE else View.GONE

        // Zero reviews uses its own string instead of the plural form. Otherwise the count both
        // picks the plural form and fills it, so 5 selects the form for 5 and prints 5.
        if (user.ratingMarkCount == 0) {
            reviewsCountView.updateText(itemView.resources.getString(R.string.user_info_block_no_reviews))
        } else {
            reviewsCountView.updateText(
                itemView.resources.getQuantityString(
                    R.plurals.user_info_block_reviews_count,
                    user.ratingMarkCount,
                    user.ratingMarkCount
                )
            )
        }
    }

    /**
     * The name is set on every call, and the avatar, rating and badge each handle their own empty
     * cases.
     */
    fun bind(user: UserEntity, counters: Counters) {
        nameView.updateText(user.name)
        bindAvatar(user)
        bindRating(user)
        bindUnreadCounter(counters)
    }
}
