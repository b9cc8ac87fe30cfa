/*
 * Displays one user as a row: it inflates the item layout, hides the online and verified markers,
 * and shows the name, an optional city and a round avatar. The photo comes from an image
 * controller whose view is placed in the layout once, in init. The click listener is also set only
 * once; it reads the user stored by the latest bind, so a recycled row reports the user it
 * currently shows.
 */
package com.vk.search.restore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.extensions.getDimen
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setVisible
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.Screen
import com.vk.search.R
import com.vk.superapp.api.dto.user.WebUserShortInfo
import com.vk.superapp.bridges.superappImage

class VkRestoreSearchUserViewHolder(
    parent: ViewGroup,
    clickListener: (WebUserShortInfo) -> Unit
) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
                R.layout.vk_restore_search_user_item_sdk,
                parent,
                false
        )
) {

    private val titleView = itemView.findViewById<TextView>(R.id.title)
    private val subtitleView = itemView.findViewById<TextView>(R.id.subtitle)
    private val imageController = superappImage.factory.create(itemView.context)

    /**
     * Pixel width used with getImageByWidth to pick a photo size.
     */
    private val imageSize = itemView.context.getDimen(com.vk.core.ui.design.palette.R.dimen.vk_small_photo_size)
    /**
     * Reused by every load: circular crop, placeholder icon and color, and a half-dp border.
     */
    private val imageParams = VKImageController.ImageParams(
            roundAsCircle = true,
            placeholder = com.vk.auth.common.R.drawable.vk_user_placeholder_icon_64,
            placeholderColor = itemView.context.resolveColor(com.vk.core.ui.design.palette.R.attr.vk_ui_image_placeholder),
            strokeWidth = Screen.dp(0.5f),
            strokeColor = itemView.context.resolveColor(com.vk.core.ui.design.palette.R.attr.vk_ui_image_border_alpha)
    )

    /**
     * Stays null until the first bind, so clicks before that do nothing.
     */
    private var user: WebUserShortInfo? = null

    init {
        itemView.findViewById<View>(R.id.online).setGone()
        itemView.findViewById<View>(R.id.verified).setGone()
        itemView.findViewById<VKPlaceholderView>(R.id.photo).replaceWith(imageController.view)

        itemView.setOnClickListener {
            user?.let(clickListener::invoke)
        }
    }

    fun bind(user: WebUserShortInfo) {
        this.user = user
        titleView.text = user.fullName
        // Null or empty city hides the subtitle; otherwise it is made visible again, because a
        // recycled row may have hidden it.
        if (user.city.isNullOrEmpty()) {
            subtitleView.setGone()
        } else {
            subtitleView.text = user.city
            subtitleView.setVisible()
        }
        // When no photo size matches, a null URL is passed to the controller.
        val imageUrl = user.photo.getImageByWidth(imageSize)?.url
        imageController.load(imageUrl, imageParams)
    }
}
