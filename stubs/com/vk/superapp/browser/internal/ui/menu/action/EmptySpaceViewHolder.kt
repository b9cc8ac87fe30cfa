// Stand-in for the maker's SDK action-menu trailing row (com.vk.superapp.browser.internal.ui.menu.action.EmptySpaceViewHolder), from
// ActionMenuAdapter: the empty row after the last menu item; it shows a blank view and binds nothing.
package com.vk.superapp.browser.internal.ui.menu.action

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class EmptySpaceViewHolder(
    @Suppress("UNUSED_PARAMETER") inflater: LayoutInflater,
    parent: ViewGroup,
) : RecyclerView.ViewHolder(
    View(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
)
