/*
 * Bare holder for the header row; it keeps no view references.
 */
package com.selmetec.youla.features.feed.presentation.adapter.related_searches.adapter.header

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
