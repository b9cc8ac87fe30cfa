/*
 * Shows or hides a permissions info block according to the given state. BlockData makes the block
 * visible and fills its title and description, while AllGranted hides it with GONE. The click
 * listener is set once on the whole view at construction.
 */
package com.selmetec.youla.viewholders

import android.view.View
import android.widget.TextView
import com.selmetec.youla.R
import com.selmetec.youla.models.PermissionsState

class PermissionsInfoBlockViewHolder(
    private val view: View,
    listener: View.OnClickListener
) {

    private val title = view.findViewById<TextView>(R.id.title_tv)
    private val description = view.findViewById<TextView>(R.id.permission_info_description)

    init {
        view.setOnClickListener(listener)
    }

    fun bind(state: PermissionsState) {
        when (state) {
            is PermissionsState.BlockData -> {
                view.visibility = View.VISIBLE
                title.text = state.title
                description.text = state.description
            }
            is PermissionsState.AllGranted -> {
                view.visibility = View.GONE
            }
        }
    }
}
