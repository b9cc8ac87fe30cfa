/*
 * Shows a row of horizontal menu actions inside one RecyclerView cell. The outer holder hosts a
 * nested horizontal RecyclerView, and its adapter makes one BaseActionAppHolder for each action.
 * listener.canShowAppRecommendations switches the whole row to a different look: layout manager,
 * ripple background, hidden separator, and the colors and spacing of each item. A click on an item
 * goes to listener.onBaseActionClicked. For the recommendation toggles, the item asks
 * horizontalActionsOnboarding to show a hint over its on-screen bounds after a layout pass.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.graphics.Rect
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.vk.core.extensions.getFontCompat
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setMarginBottom
import com.vk.core.extensions.setMarginTop
import com.vk.core.extensions.setOnClickListenerWithLock
import com.vk.core.extensions.setPaddingBottom
import com.vk.core.util.Screen
import com.vk.core.view.TextViewEllipsizeEnd
import com.vk.superapp.browser.R
import com.vk.superapp.utils.DrawableHelper

internal class HorizontalActionsViewHolder(
    listener: MenuClickListener,
    inflater: LayoutInflater,
    parent: ViewGroup,
    horizontalActionsOnboarding: HorizontalActionsOnboarding
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.vk_action_menu_base_actions_item, parent, false)) {
    /**
     * One adapter lives as long as the holder, and bind swaps its action list instead of making a
     * new adapter.
     */
    private val adapter = HorizontalActionsAdapter(listener, horizontalActionsOnboarding)

    init {
        itemView.findViewById<RecyclerView>(R.id.horizontal_actions_recycler).apply {
            // With recommendations on, the row uses DefaultWidthSpreaderLayoutManager; otherwise
            // it uses a plain horizontal LinearLayoutManager. Neither layout is reversed.
            layoutManager = if (listener.canShowAppRecommendations) {
                DefaultWidthSpreaderLayoutManager(
                    itemView.context,
                    RecyclerView.HORIZONTAL,
                    false
                )
            } else {
                LinearLayoutManager(
                    parent.context,
                    RecyclerView.HORIZONTAL,
                    false
                )
            }
            adapter = this@HorizontalActionsViewHolder.adapter
            if (listener.canShowAppRecommendations) {
                // Background, separator and bottom padding apply to the holder's itemView, while
                // the top margin goes to the nested RecyclerView through this@apply.
                itemView.run {
                    background = DrawableHelper.createRippleDrawable(context, 0, cornerRadius = Screen.dpFloat(8f))
                    findViewById<View>(R.id.separator).setGone()
                    setPaddingBottom(Screen.dp(12))
                    this@apply.setMarginTop(Screen.dp(6))
                }
            }
        }
    }

    fun bind(item: ActionMenuItem.HorizontalActions) {
        // Only a changed list triggers notifyDataSetChanged. An equal list leaves the child
        // holders as they are, along with any hint listeners they have pending.
        if (item.actions != adapter.actions) {
            adapter.actions = item.actions
            adapter.notifyDataSetChanged()
        }
    }

    private class HorizontalActionsAdapter(
        private val listener: MenuClickListener,
        private val onboarding: HorizontalActionsOnboarding
    ) : RecyclerView.Adapter<ViewHolder>() {
        var actions = listOf<HorizontalAction>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return BaseActionAppHolder(listener, LayoutInflater.from(parent.context), parent, onboarding)
        }

        /**
         * The cast holds because onCreateViewHolder only ever creates BaseActionAppHolder.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            (holder as BaseActionAppHolder).bind(actions[position])
        }

        override fun getItemCount() = actions.size
    }

    internal class BaseActionAppHolder(
        private val listener: MenuClickListener,
        inflater: LayoutInflater,
        parent: ViewGroup,
        private val horizontalActionsOnboarding: HorizontalActionsOnboarding
    ) : RecyclerView.ViewHolder(inflater.inflate(R.layout.vk_actions_menu_item, parent, false)) {
        private val description = itemView.findViewById<TextViewEllipsizeEnd>(R.id.description)
        private val icon: ImageView = itemView.findViewById(R.id.icon)
        /**
         * bind sets action and the click listener reads it, so a click before the first bind does
         * nothing.
         */
        private var action: HorizontalAction? = null
        /**
         * hintShown belongs to each holder and is never reset, so a recycled holder schedules at
         * most one hint in its lifetime, even when rebound to another action.
         */
        private var hintShown = false
        /**
         * Kept so that bind can remove the previous item's layout listener when a recycled holder
         * is reused.
         */
        private var hintLayoutListener: View.OnLayoutChangeListener? = null

        init {
            itemView.apply {
                setOnClickListenerWithLock {
                    action?.let { listener.onBaseActionClicked(it) }
                }
                background = DrawableHelper.createRippleDrawable(context, 0, cornerRadius = Screen.dpFloat(8f))
            }
        }

        fun bind(item: HorizontalAction) {
            action = item
            // The old listener is removed first so that a hint for the previously bound action
            // cannot fire from this holder.
            hintLayoutListener?.let { itemView.removeOnLayoutChangeListener(it) }
            hintLayoutListener = null
            description.setText(itemView.context.getString(item.textId), null, false)
            icon.setImageResource(item.iconId)
            // There are three styling cases. In the recommendations look, the two removal actions
            // get a muted icon and secondary text color. Other actions in that look get the
            // action-sheet foreground color on both icon and text. Without that look, only the
            // icon is tinted.
            if (listener.canShowAppRecommendations
                && item in listOf(HorizontalAction.REMOVE_FROM_RECOMMENDATION, HorizontalAction.REMOVE_FROM_FAVORITES)
            ) {
                icon.setColorFilter(
                    itemView.context.resolveColor(R.attr.vk_icon_outline_medium)
                )
                description.setTextColor(
                    itemView.context.resolveColor(R.attr.vk_header_text_secondary)
                )
            } else if (listener.canShowAppRecommendations) {
                val color = itemView.context.resolveColor(R.attr.vk_action_sheet_action_foreground)
                description.setTextColor(color)
                icon.setColorFilter(color)
            } else {
                icon.setColorFilter(
                    itemView.context.resolveColor(R.attr.vk_action_sheet_action_foreground)
                )
            }
            if (listener.canShowAppRecommendations) {
                with(icon) {
                    setPaddingBottom(0)
                    setMarginTop(Screen.dp(10))
                    background = null
                }
                with(description) {
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                    setTypeface(itemView.context.getFontCompat(R.font.vk_roboto_medium))
                    setMarginTop(Screen.dp(2))
                    setMarginBottom(Screen.dp(14))
                }
                // Only ADD_TO_RECOMMENDATION and REMOVE_FROM_RECOMMENDATION get an onboarding
                // hint.
                if (listener.canShowAppRecommendations && item in listOf(
                        HorizontalAction.ADD_TO_RECOMMENDATION,
                        HorizontalAction.REMOVE_FROM_RECOMMENDATION
                    )
                ) {
                    // The onboarding hint is shown only once, after a layout pass
                    val layoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                        if (!hintShown) {
                            hintShown = true
                            // The hint is posted 400 ms after the first layout change.
                            // getGlobalVisibleRect then reads the item's visible bounds in screen
                            // coordinates, and showHint receives those bounds along with the
                            // action.
                            itemView.postDelayed({
                                val location = Rect()
                                itemView.getGlobalVisibleRect(location)
                                horizontalActionsOnboarding.showHint(item, location)
                            }, 400)
                        }
                    }
                    hintLayoutListener = layoutListener
                    itemView.addOnLayoutChangeListener(layoutListener)
                }
            }
        }
    }

    companion object
}
