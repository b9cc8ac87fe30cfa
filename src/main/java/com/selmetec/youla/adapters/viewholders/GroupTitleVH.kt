/*
 * Shows a group title and hides the text view entirely when the string is empty, so no blank row
 * space remains.
 */
package com.selmetec.youla.adapters.viewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.R

class GroupTitleVH(v: View) : RecyclerView.ViewHolder(v) {

    private val title: TextView = v.findViewById(R.id.title_tv)

    fun bind(text: String) {
        this.title.text = text
        this.title.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }
}
