/*
 * View holder for a group-title row; it finds title_tv once when it is built and copies the item's
 * title into that view on each bind.
 */
package com.selmetec.youla.features.profile_payments.presentation

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.presentation.model.YAdapterItem

@StabilityInferred(parameters = 0)
class TitleVH(v: View) : RecyclerView.ViewHolder(v) {

    private val titleView: TextView = v.findViewById(R.id.title_tv)

    fun bind(item: YAdapterItem.GroupTitle) {
        titleView.text = item.title
    }
}
