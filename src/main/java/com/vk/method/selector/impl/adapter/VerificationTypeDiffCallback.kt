/*
 * Tells ListAdapter which old and new rows are the same item, using only the title, and whether a
 * matched row needs rebinding.
 */
package com.vk.method.selector.impl.adapter

import androidx.recyclerview.widget.DiffUtil
import com.vk.method.selector.api.MethodSelectorItem

class VerificationTypeDiffCallback : DiffUtil.ItemCallback<MethodSelectorItem>() {

    override fun areItemsTheSame(oldItem: MethodSelectorItem, newItem: MethodSelectorItem): Boolean =
        oldItem.title == newItem.title

    /**
     * Restore items match on title alone. Verification items must also agree on info, icon,
     * priority and timeout, so a changed timeoutSeconds rebinds the row and refreshes its timer. A
     * restore item paired with a verification item gives false.
     */
    override fun areContentsTheSame(oldItem: MethodSelectorItem, newItem: MethodSelectorItem): Boolean {
        if (oldItem is MethodSelectorItem.RestoreType && newItem is MethodSelectorItem.RestoreType) {
            return oldItem.title == newItem.title
        }
        if (
            oldItem is MethodSelectorItem.VerificationType &&
            newItem is MethodSelectorItem.VerificationType &&
            oldItem.title == newItem.title &&
            oldItem.info == newItem.info &&
            oldItem.iconResId == newItem.iconResId &&
            oldItem.priority == newItem.priority &&
            oldItem.timeoutSeconds == newItem.timeoutSeconds
        ) {
            return true
        }
        return false
    }
}
