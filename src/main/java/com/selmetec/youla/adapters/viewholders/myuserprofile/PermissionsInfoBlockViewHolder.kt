/*
 * Shows a permissions prompt with a title and description while the state is BlockData, and hides
 * it once the state is AllGranted. Any other state leaves the view as it was. Taps anywhere on the
 * block go straight to the listener passed in.
 */
package com.selmetec.youla.adapters.viewholders.myuserprofile

import android.view.View
import android.widget.TextView
import com.selmetec.youla.R
import com.selmetec.youla.models.PermissionsState

class PermissionsInfoBlockViewHolder(
    private val itemView: View,
    listener: View.OnClickListener
) {

    private val titleView = itemView.findViewById<TextView>(R.id.title_tv)
    private val descriptionView = itemView.findViewById<TextView>(R.id.description_tv)

    init {
        itemView.setOnClickListener(listener)
    }

    fun bind(state: PermissionsState) {
        if (state is PermissionsState.BlockData) {
            itemView.visibility = View.VISIBLE

            titleView.text = state.title
            descriptionView.text = state.description
        } else if (state is PermissionsState.AllGranted) {
            itemView.visibility = View.GONE
        }
    }
}
