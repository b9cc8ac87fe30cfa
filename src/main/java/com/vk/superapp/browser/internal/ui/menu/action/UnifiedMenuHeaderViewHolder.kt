/*
 * Draws the menu header row: an icon loaded through the superapp image factory, a title and an
 * optional "more" label. bind stores the item's canShowMore flag, and the click handler reads that
 * flag later. A tap therefore reaches onMoreClicked only when the last bound item allowed it. The
 * same flag also picks the top spacing for the icon and the separator.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setMarginTop
import com.vk.core.extensions.setOnClickListenerWithLock
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.Screen
import com.vk.superapp.bridges.getSuperappImage
import com.vk.superapp.browser.R
import com.vk.superapp.utils.DrawableHelper

internal class UnifiedMenuHeaderViewHolder(
    menuClickListener: MenuClickListener,
    inflater: LayoutInflater,
    parent: ViewGroup
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.vk_action_menu_header_item, parent, false)) {
    // The placeholder is swapped for the controller's own view
    private val imageController: VKImageController<View> =
        itemView.findViewById<VKPlaceholderView>(R.id.header_icon_container).let { placeholder ->
            val controller: VKImageController<View> = getSuperappImage().factory.create(placeholder.context)
            placeholder.replaceWith(controller.view)
            controller
        }

    private val titleView = itemView.findViewById<TextView>(R.id.title_text)
    private val moreButton = itemView.findViewById<TextView>(R.id.more)
    private val separator = itemView.findViewById<View>(R.id.separator)

    /**
     * Written in bind and read in onHeaderClicked. It is false before the first bind, so taps are
     * ignored until then.
     */
    private var canShowMore: Boolean = false

    init {
        // The listener comes from the constructor parameter captured in this lambda; it is not
        // stored as a field.
        itemView.setOnClickListenerWithLock { onHeaderClicked(menuClickListener) }
        itemView.background = DrawableHelper.createRippleDrawable(
            context = itemView.context,
            rippleColor = itemView.context.resolveColor(com.vk.core.ui.design.palette.R.attr.vk_ui_background_tertiary),
            cornerRadius = Screen.dpFloat(8f)
        )
        moreButton.setText(R.string.vk_apps_about_service_alternate)
    }

    private fun onHeaderClicked(listener: MenuClickListener) {
        // Taps on a header bound with canShowMore false reach this point and are dropped here.
        if (canShowMore) {
            listener.onMoreClicked()
        }
    }

    fun bind(item: ActionMenuItem.Header) {
        canShowMore = item.canShowMore
        // The image is requested again on every bind, including when the holder is recycled.
        imageController.load(item.iconUrl, VKImageController.ImageParams(cornerRadius = 8f))
        titleView.text = item.title
        // For example, with canShowMore true the label is visible and the icon and separator get
        // 16 dp top margins; with false the label is gone and both margins are 10 dp.
        if (item.canShowMore) {
            moreButton.visibility = View.VISIBLE
            itemView.isClickable = true
            imageController.view.setMarginTop(Screen.dp(16))
            separator.setMarginTop(Screen.dp(16))
        } else {
            moreButton.visibility = View.GONE
            imageController.view.setMarginTop(Screen.dp(10))
            separator.setMarginTop(Screen.dp(10))
        }
    }
}
