/*
 * Holds the icon and label views of one action row, found once per inflated view, and copies a
 * BottomAction's drawable and text into them on each bind.
 */
package com.selmetec.youla.design.legacy.actions_bottomsheet

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.design.R

class ActionsVH<T>(itemView: View): RecyclerView.ViewHolder(itemView){
    val icon: ImageView = itemView.findViewById(R.id.action_icon)
    val label: TextView = itemView.findViewById(R.id.action_label)

    fun bindAction(action: BottomAction<T>) {
        icon.setImageDrawable(action.iconRes)
        label.text = action.labelText
    }
}
