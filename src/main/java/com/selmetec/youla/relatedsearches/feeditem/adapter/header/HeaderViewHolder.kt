/*
 * Wraps the inflated header view; it keeps no child views and binds no data.
 */
package com.selmetec.youla.relatedsearches.feeditem.adapter.header

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
