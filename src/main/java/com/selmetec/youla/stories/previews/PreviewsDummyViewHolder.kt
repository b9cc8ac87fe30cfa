/*
 * Plain holder with no binding logic, used for placeholder tiles.
 */
package com.selmetec.youla.stories.previews

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PreviewsDummyViewHolder(
        itemView: View,
) : RecyclerView.ViewHolder(itemView)
