// Stand-in for the verification SDK copy's missing view holder base of its document lists.
package com.ixrevan.sns.core.presentation.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SNSBaseRecyclerViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /** itemCount is the size of the list the item belongs to. */
    abstract fun bind(item: T, itemCount: Int = 0)
}
