/*
 * Draws the action menu's header row: the app icon loaded through an image controller, the title,
 * and an optional "more" label that lets the row open more options. canShowAppRecommendations is
 * read once from the listener. When it is true, the icon grows to 40 dp, gets a larger corner
 * value, and the separator is hidden.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setLayoutHeight
import com.vk.core.extensions.setLayoutWidth
import com.vk.core.extensions.setOnClickListenerWithLock
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.Screen
import com.vk.superapp.bridges.superappImage
import com.vk.superapp.browser.R
import com.vk.superapp.utils.DrawableHelper

internal class MenuHeaderViewHolder(
    listener: MenuClickListener,
    inflater: LayoutInflater,
    parent: ViewGroup
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.vk_action_menu_header_item, parent, false)) {
    private val moreView = itemView.findViewById<TextView>(R.id.more)
    private val titleView = itemView.findViewById<TextView>(R.id.title_text)
    private val imageController: VKImageController<View>
    private val canShowAppRecommendations = listener.canShowAppRecommendations
    /**
     * Each bind updates this flag and the click listener reads it, so a tap calls onMoreClicked
     * only while the bound header allows it.
     */
    private var canShowMore = false

    init {
        val header = itemView.findViewById<VKPlaceholderView>(R.id.header_icon_container)
        if (canShowAppRecommendations) {
            header.setLayoutWidth(Screen.dp(40))
            header.setLayoutHeight(Screen.dp(40))
        }
        val controller = superappImage.factory.create(header.context)
        // Images are loaded into controller.view, which is put in place of the placeholder header.
        header.replaceWith(controller.view)
        imageController = controller
        itemView.apply {
            setOnClickListenerWithLock {
                if (canShowMore) {
                    listener.onMoreClicked()
                }
            }
            background = DrawableHelper.createRippleDrawable(context, 0, cornerRadius = Screen.dpFloat(8f))
            if (canShowAppRecommendations) {
                findViewById<View>(R.id.separator).setGone()
            }
        }
    }

    fun bind(item: ActionMenuItem.Header) {
        canShowMore = item.canShowMore
        imageController.load(
            item.iconUrl,
            VKImageController.ImageParams(if (canShowAppRecommendations) 12f else 10f)
        )
        titleView.text = item.title
        // When "more" is available, the theme's selectableItemBackground replaces the ripple set
        // in init and the row is made clickable. The else branch only hides the label.
        if (item.canShowMore) {
            moreView.visibility = View.VISIBLE
            val outValue = TypedValue()
            itemView.context.theme.resolveAttribute(
                android.R.attr.selectableItemBackground,
                outValue,
                true
            )
            itemView.setBackgroundResource(outValue.resourceId)
            itemView.isClickable = true
        } else {
            moreView.visibility = View.GONE
        }
    }
}
