/*
 * View holder for one label and value row.
 */
package com.selmetec.youla.features.order.presentation.recycler

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.presentation.model.YAdapterItem

class LabelTextVH(v: View) : RecyclerView.ViewHolder(v) {

    private val labelTv: TextView = v.findViewById(R.id.label_tv)
    private val textTv: TextView = v.findViewById(R.id.text_tv)

    /**
     * Both fields are written on every bind, so a recycled row never keeps text from the item it
     * showed before.
     */
    fun bind(item: YAdapterItem.LabelText) {
        labelTv.text = item.label
        textTv.text = item.text
    }
}
