/*
 * Binds one secondary menu action to a VkCell, showing its title and icon and forwarding taps to
 * MenuClickListener. For badge actions flagged with showHint, and only when the badges-hint
 * feature is on, it may show an onboarding hint anchored to the cell. A layout callback runs on
 * every layout and hands the current hintAction to scheduleHint. The hint is posted with a delay,
 * then measures the cell's on-screen bounds and passes them to MenuOnboarding. Because holders are
 * recycled, bind resets the hint state that depends on the action, while the once-only flags
 * persist for the holder's lifetime.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vk.core.data.textsource.TextSource
import com.vk.core.extensions.doOnEachLayout
import com.vk.core.extensions.setOnClickListenerWithLock
import com.vk.core.extensions.setPaddingTop
import com.vk.core.util.Screen
import com.vk.core.view.components.cell.VkCell
import com.vk.superapp.bridges.superappBrowserFeatures
import com.vk.superapp.browser.R
import com.vk.superapp.utils.DrawableHelper

internal class OtherActionViewHolder(
    private val listener: MenuClickListener,
    private val onboarding: MenuOnboarding,
    inflater: LayoutInflater,
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    inflater.inflate(R.layout.vk_action_menu_other_action_item, parent, false)
) {
    private val cell: VkCell = itemView as VkCell
    private var action: OtherAction? = null
    /**
     * Set once and never cleared, so this holder shows at most one hint, even across rebinds.
     */
    private var hintScheduled = false
    private var hintAction: OtherAction? = null
    /**
     * doOnEachLayout keeps firing on every layout, so this flag stops each rebind from registering
     * another listener.
     */
    private var layoutListenerAdded = false

    init {
        itemView.setOnClickListenerWithLock {
            action?.let(listener::onOtherActionClicked)
        }
        itemView.background = DrawableHelper.createRippleDrawable(
            context = itemView.context,
            color = 0,
            cornerRadiusTL = Screen.dpFloat(8f)
        )
        // The extra top padding applies only when recommendations can appear. It is decided once
        // here, not per bind.
        if (listener.canShowAppRecommendations) {
            itemView.setPaddingTop(Screen.dp(4))
        }
    }

    fun bind(actions: ActionMenuItem.OtherActions) {
        val action = actions.action
        // Cleared first so a recycled holder now bound to a non-badge action stops its existing
        // layout listener from scheduling a hint.
        hintAction = null
        if (actions.showHint) {
            val isBadgeAction = action == OtherAction.ALLOW_BADGES || action == OtherAction.DISALLOW_BADGES
            val badgesHintEnabled = superappBrowserFeatures?.showBadgesHint?.isFeatureAvailable() == true
            if (isBadgeAction && badgesHintEnabled) {
                hintAction = action
                if (!layoutListenerAdded) {
                    layoutListenerAdded = true
                    itemView.doOnEachLayout {
                        // hintAction is read at layout time, not captured at registration, so the
                        // listener follows whatever the latest bind set.
                        hintAction?.let { scheduleHint(this, it) }
                    }
                }
            }
        }
        this.action = action
        cell.middle = VkCell.Middle.DefaultMiddle(
            title = VkCell.Middle.Title(TextSource.fromStringResId(action.textId))
        )
        cell.left = VkCell.Left.DefaultLeft(
            main = VkCell.Left.Main.Icon(
                iconId = action.iconId,
                size = VkCell.Left.Main.Size.Medium,
                colorAttr = action.iconColor
            )
        )
    }

    // The hint is posted only once, after a short delay so the cell has its final position.
    private fun scheduleHint(holder: OtherActionViewHolder, action: OtherAction) {
        if (!hintScheduled) {
            hintScheduled = true
            holder.itemView.postDelayed({ showHintForCell(holder, action) }, 400L)
        }
    }

    private fun showHintForCell(holder: OtherActionViewHolder, action: OtherAction) {
        val cell = holder.cell
        val onboarding = holder.onboarding
        val cellBounds = Rect()
        // Fills the rect with the visible part of the cell in screen coordinates, which is what
        // the hint is positioned against.
        cell.getGlobalVisibleRect(cellBounds)
        onboarding.showHint(action, cellBounds)
    }

    companion object
}
