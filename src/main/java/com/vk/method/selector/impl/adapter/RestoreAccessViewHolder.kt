/*
 * Inflates the restore-access row and shows a RestoreType's title on its button. A click calls
 * onRestoreClick on the listener given at bind time. With a null listener the click does nothing.
 */
package com.vk.method.selector.impl.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.method.selector.api.MethodSelectorCallback
import com.vk.method.selector.api.MethodSelectorItem
import com.vk.method.selector.impl.R

class RestoreAccessViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.vk_auth_method_selector_restore_item, parent, false)
) {

    private val button: TextView = itemView.findViewById(R.id.method_selector_restore_button)

    fun bind(type: MethodSelectorItem.RestoreType, listener: MethodSelectorCallback?) {
        button.text = type.title
        // This replaces any earlier handler, so a recycled row calls only the listener from its
        // latest bind.
        button.setOnClickListener { listener.dispatchRestoreClick(it) }
    }

    private fun MethodSelectorCallback?.dispatchRestoreClick(view: View?) {
        this?.onRestoreClick()
    }
}
