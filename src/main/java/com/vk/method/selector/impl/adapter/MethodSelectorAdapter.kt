/*
 * Supplies a RecyclerView with two kinds of method-selector rows, restore and verification, and
 * gives each kind its own view holder. getItemViewType turns an item's kind into 0 or 1.
 * onCreateViewHolder turns that code back into the matching holder, and onBindViewHolder casts the
 * item to the same kind before binding it. VerificationTypeDiffCallback diffs list updates.
 */
package com.vk.method.selector.impl.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.vk.method.selector.api.MethodSelectorCallback
import com.vk.method.selector.api.MethodSelectorItem

class MethodSelectorAdapter(
    listener: MethodSelectorCallback? = null
) : ListAdapter<MethodSelectorItem, RecyclerView.ViewHolder>(VerificationTypeDiffCallback()) {

    /**
     * Holders capture this listener when they are bound, so changing it affects only rows bound
     * afterwards.
     */
    private var listener: MethodSelectorCallback? = listener

    /**
     * These codes must match the branches in onCreateViewHolder. The when has no else, so every
     * item kind needs a code here.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is MethodSelectorItem.RestoreType -> 0
        is MethodSelectorItem.VerificationType -> 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Each cast holds because the holder was created for the view type of an item of the same
        // kind.
        when (holder) {
            is VerificationTypeViewHolder -> holder.bind(item as MethodSelectorItem.VerificationType, listener)
            is RestoreAccessViewHolder -> holder.bind(item as MethodSelectorItem.RestoreType, listener)
        }
    }

    /**
     * Any code other than 0 or 1 throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> RestoreAccessViewHolder(parent)
        1 -> VerificationTypeViewHolder(parent)
        else -> error("Unknown viewType = $viewType")
    }

    fun setOnMethodSelectorListener(listener: MethodSelectorCallback) {
        this.listener = listener
    }
}
