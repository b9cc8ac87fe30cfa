/*
 * Holds one action row's icon and label views, looked up once when the holder is created, and
 * fills them from a BottomAction on each bind.
 */
package com.selmetec.youla.views.bottomsheet

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R

class ActionsVH<T : Any> (
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val icon: ImageView = itemView.findViewById(R.id.action_icon)
    private val label: TextView = itemView.findViewById(R.id.action_label)

    fun bindAction(action: BottomAction<T>) {
        // iconRes holds a Drawable, not a resource id, so it is set directly.
        icon.setImageDrawable(action.iconRes)
        label.text = action.labelText
    }
}
