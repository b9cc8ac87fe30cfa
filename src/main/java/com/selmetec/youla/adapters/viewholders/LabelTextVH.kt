/*
 * Fills a label and value pair of text views from a LabelText item; both are overwritten on every
 * bind, so recycled rows show no stale text.
 */
package com.selmetec.youla.adapters.viewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.R
import com.selmetec.youla.presentation.model.YAdapterItem

class LabelTextVH(v: View) : RecyclerView.ViewHolder(v) {

    private val label: TextView = v.findViewById(R.id.label_tv)
    private val text: TextView = v.findViewById(R.id.value_tv)

    fun bind(item: YAdapterItem.LabelText) {
        label.text = item.label
        text.text = item.text
    }
}
