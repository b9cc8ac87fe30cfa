/*
 * Draws a menu row that holds a nested horizontal list of actions. The outer holder sets up the
 * inner RecyclerView once, with DefaultWidthSpreaderLayoutManager and a private adapter. bind
 * hands the adapter a new action list only when it differs from the current one. Each inner item
 * is a BaseActionAppHolder that remembers its bound action and passes it to the shared
 * MenuClickListener when tapped. The outer holder, its adapter and every inner holder all use the
 * same listener instance.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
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
import com.vk.typography.FontFamily
import com.vk.typography.setFont

internal class UnifiedHorizontalActionsViewHolder(
    listener: MenuClickListener,
    inflater: LayoutInflater,
    parent: ViewGroup
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.vk_action_menu_base_actions_item, parent, false)) {

    /**
     * One adapter per row, built with the outer listener, so taps on any inner item go to the same
     * MenuClickListener.
     */
    private val adapter = HorizontalActionsAdapter(listener)

    init {
        // init runs once per inflated row, and the recycler is looked up again below rather than
        // kept in a field.
        itemView.findViewById<RecyclerView>(R.id.horizontal_actions_recycler).apply {
            layoutManager =
                DefaultWidthSpreaderLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            adapter = this@UnifiedHorizontalActionsViewHolder.adapter
        }
        itemView.background = DrawableHelper.createRippleDrawable(
            context = itemView.context,
            rippleColor = itemView.context.resolveColor(com.vk.core.ui.design.palette.R.attr.vk_ui_background_tertiary),
            cornerRadius = Screen.dpFloat(8f)
        )

        // Разделитель не нужен для этого айтема
        itemView.findViewById<View>(R.id.separator).setGone()
        // отступы для правильного расположения
        itemView.setPaddingBottom(Screen.dp(12))
        itemView.findViewById<RecyclerView>(R.id.horizontal_actions_recycler).setMarginTop(Screen.dp(6))
    }

    fun bind(item: ActionMenuItem.HorizontalActions) {
        // Lists are compared with ==, which checks their elements, so rebinding an equal list (for
        // example, the same two actions in a new list instance) skips the refresh. Otherwise every
        // item is redrawn, because no diff is computed.
        if (item.actions != adapter.getActions()) {
            adapter.setActions(item.actions)
            adapter.notifyDataSetChanged()
        }
        // This branch only ever hides the separator, and init has already hidden it, so the
        // separator stays gone whatever the flag is.
        if (item.hideSeparator) {
            itemView.findViewById<View>(R.id.separator).setGone()
        }
    }

    private class HorizontalActionsAdapter(
        private val listener: MenuClickListener
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Starts empty, so getItemCount is 0 until setActions is called. The list reference is
         * stored as given.
         */
        private var actions: List<HorizontalAction> = emptyList()

        fun getActions(): List<HorizontalAction> = actions

        fun setActions(actions: List<HorizontalAction>) {
            this.actions = actions
        }

        override fun getItemCount(): Int {
            return actions.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // viewType is ignored because every position uses the same holder class.
            return BaseActionAppHolder(listener, LayoutInflater.from(parent.context), parent)
        }

        /**
         * The cast holds because onCreateViewHolder only creates BaseActionAppHolder.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as BaseActionAppHolder).bind(actions[position])
        }
    }

    class BaseActionAppHolder(
        private val listener: MenuClickListener,
        inflater: LayoutInflater,
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(inflater.inflate(R.layout.vk_actions_menu_item, parent, false)) {

        private val iconView: ImageView = itemView.findViewById(R.id.icon)
        private val descriptionView: TextViewEllipsizeEnd = itemView.findViewById(R.id.description)
        /**
         * Null until the first bind, so a tap before binding does nothing.
         */
        private var action: HorizontalAction? = null

        init {
            // The handler reads action when the tap happens, so after recycling it reports
            // whichever action was bound last.
            itemView.setOnClickListenerWithLock(::onItemClicked)
            itemView.background = DrawableHelper.createRippleDrawable(
                context = itemView.context,
                rippleColor = 0,
                cornerRadius = Screen.dpFloat(8f)
            )
        }

        private fun onItemClicked(view: View?) {
            action?.let(listener::onBaseActionClicked)
        }


        /**
         * Margins, padding, font and tint are reapplied on every bind instead of in init, so a
         * recycled holder ends up with the same look whatever it showed before.
         */
        fun bind(action: HorizontalAction) {
            this.action = action
            // One resolved color tints both the label text and the icon.
            val tintedTextColor = itemView.context.resolveColor(com.vk.core.ui.design.palette.R.attr.vk_ui_action_sheet_text)
            descriptionView.setText(itemView.context.getString(action.textId), null, false)
            descriptionView.setTextColor(tintedTextColor)

            iconView.setImageResource(action.iconId)
            iconView.setColorFilter(tintedTextColor)
            iconView.setPaddingBottom(0)
            iconView.setMarginTop(Screen.dp(10))
            iconView.background = null
            descriptionView.setFont(FontFamily.MEDIUM, 13f)
            descriptionView.setMarginTop(Screen.dp(2))
            descriptionView.setMarginBottom(Screen.dp(14))
        }
    }
}
