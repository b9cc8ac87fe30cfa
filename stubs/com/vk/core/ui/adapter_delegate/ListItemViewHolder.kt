// Stand-in for the maker's core UI delegation-adapter view holder (com.vk.core.ui.adapter_delegate.ListItemViewHolder): inflates its layout and binds one row type.
package com.vk.core.ui.adapter_delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class ListItemViewHolder<T : ListItem>(view: View) : RecyclerView.ViewHolder(view) {

    constructor(@LayoutRes layoutId: Int, parent: ViewGroup) :
        this(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    abstract fun bind(model: T)
}
