/*
 * Shows one ActionSheetItem in a RecyclerView row. bind stores the item and fills the icon and
 * text. The click listeners, set once in init, report the holder's current adapter position and
 * the stored item to the given callbacks, so bind must run before the row can be tapped.
 */
package com.selmetec.youla.design.component.action_sheet

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.utils.ktx.getColorStateList
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent

class ActionSheetViewHolder(
    view: View,
    selectListener: (Int, ActionSheetItem) -> Unit,
    selectLongListener: (Int, ActionSheetItem) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val imageView: ImageView = view.findViewById(R.id.icon_iv)
    private val textComponent: TextComponent = view.findViewById(R.id.text_tc)

    /**
     * Assigned only in bind; reading it before the first bind throws, since the lateinit is still
     * unset.
     */
    private lateinit var item: ActionSheetItem

    /**
     * The listeners read item when they fire, so a recycled holder reports whatever was bound
     * last.
     */
    init {
        view.setOnClickListener {
            notifySelect(selectListener, this, it)
        }
        view.setOnLongClickListener {
            return@setOnLongClickListener notifySelectLong(this, selectLongListener, it)
        }
    }

    fun bind(item: ActionSheetItem) {
        this.item = item

        with(imageView) {
            // A resource id of 0 means no icon, so the image is removed from the layout rather
            // than left blank.
            if (item.drawableId == 0) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                // The tint is set on every bind so a recycled view does not keep the previous
                // item's color.
                imageTintList = resources.getColorStateList(context, item.tintColorId)
                setImageResource(item.drawableId)
            }
        }

        textComponent.updateText(item.text)
    }

    companion object {

        @JvmStatic
        private fun notifySelect(
            function: (Int, ActionSheetItem) -> Unit,
            holder: ActionSheetViewHolder,
            view: View
        ) {
            // adapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being removed;
            // it is passed on unchanged.
            function.invoke(holder.adapterPosition, holder.item)
        }

        @JvmStatic
        private fun notifySelectLong(
            holder: ActionSheetViewHolder,
            function: (Int, ActionSheetItem) -> Unit,
            view: View
        ): Boolean {
            // Returning false leaves the long press unconsumed, so the normal click listener can
            // still fire when the finger lifts; dismissOnLongClick is not read here.
            if (holder.item.canLongClick) {
                function.invoke(holder.adapterPosition, holder.item)
                return true
            }

            return false
        }
    }
}
