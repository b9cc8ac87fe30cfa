/*
 * Holds a row's title view and, on each bind, sets its text to the group title of the item.
 */
package com.selmetec.youla.adapters.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.presentation.model.YAdapterItem

class TitleVH(v: View) : RecyclerView.ViewHolder(v) {

    private val titleTV: TextView = v.findViewById(R.id.title)

    fun bind(item: YAdapterItem.GroupTitle) {
        titleTV.text = item.title
    }
}
