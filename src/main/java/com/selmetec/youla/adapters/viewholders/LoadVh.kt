/*
 * Shows a loading row whose top and bottom separators follow the Load item's flags; hidden ones
 * use GONE rather than INVISIBLE, so they take no space.
 */
package com.selmetec.youla.adapters.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.R
import com.selmetec.youla.presentation.model.YAdapterItem

class LoadVh(view: View) : RecyclerView.ViewHolder(view) {

    private val topSeparator: View = view.findViewById(R.id.separator_top)
    private val bottomSeparator: View = view.findViewById(R.id.separator_bottom)

    fun bind(item: YAdapterItem.Load) {
        topSeparator.visibility = if (item.isTopSeparatorVisible) View.VISIBLE else View.GONE
        bottomSeparator.visibility = if (item.isBottomSeparatorVisible) View.VISIBLE else View.GONE
    }
}
