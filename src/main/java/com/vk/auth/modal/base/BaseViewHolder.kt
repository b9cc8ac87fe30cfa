/*
 * Base RecyclerView holder that inflates one shared info-row layout and binds an InfoCell's icon,
 * title and chevron, leaving the description for subclasses to fill. bind first sets the click
 * state from whether the cell has an onClick. The lock branch then overrides it: a locked list
 * dims the chevron and turns clicking off, while an unlocked one restores full alpha and the
 * listener.
 */
package com.vk.auth.modal.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.common.R
import com.vk.auth.modal.base.ModalAuthContract.InfoCell
import com.vk.core.extensions.setInvisible
import com.vk.core.extensions.setVisible

abstract class BaseViewHolder(open val parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.vk_qr_info_item, parent, false)
    ) {
    protected val icon: AppCompatImageView = itemView.findViewById(R.id.vk_qr_item_icon)
    protected val title: TextView = itemView.findViewById(R.id.vk_scope_item_title)
    protected val chevron: AppCompatImageView = itemView.findViewById(R.id.vk_qr_end_chevron)
    protected val description: TextView = itemView.findViewById(R.id.vk_scope_item_description)
    /**
     * Line limits that subclasses use for the description: MAX_LINES is 2 and MIN_LINES is 1.
     */
    protected val maxLinesToShow: Int = MAX_LINES
    protected val minLinesToShow: Int = MIN_LINES

    private fun onCellClick(cell: InfoCell, view: View) {
        cell.onClick?.invoke()
    }

    private fun onChevronClick(cell: InfoCell, view: View) {
        cell.onClick?.invoke()
    }

    /**
     * Every branch sets chevron visibility, alpha, listener and clickability, because a recycled
     * holder keeps whatever the previous cell left there.
     */
    fun bind(scope: InfoCell, isUiLocked: Boolean) {
        icon.setImageResource(scope.iconId)
        title.text = scope.title

        if (scope.onClick != null) {
            chevron.setVisible()
            itemView.setOnClickListener {
                onCellClick(scope, it)
            }
            itemView.isClickable = true
        } else {
            chevron.setInvisible()
            itemView.setOnClickListener(null)
            itemView.isClickable = false
        }

        // Locked rows still show the chevron for cells with an onClick, but at 0.66 alpha, and
        // clickability is switched off.
        if (isUiLocked) {
            chevron.setVisible(scope.onClick != null)
            chevron.alpha = 0.66f
            itemView.isClickable = false
        } else {
            if (scope.onClick != null) {
                chevron.setVisible()
                chevron.alpha = 1f
                itemView.setOnClickListener {
                    onChevronClick(scope, it)
                }
                itemView.isClickable = true
            } else {
                chevron.setInvisible()
                chevron.alpha = 1f
                itemView.setOnClickListener(null)
                itemView.isClickable = false
            }
        }
    }

    private companion object {
        val MIN_LINES = 1
        val MAX_LINES = 2
    }
}
