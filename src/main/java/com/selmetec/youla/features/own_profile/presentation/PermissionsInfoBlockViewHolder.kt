/*
 * Binds a permissions info block. The whole view forwards clicks to the given listener, and bind
 * either fills the title and description or hides the block entirely.
 */
package com.selmetec.youla.features.own_profile.presentation

import android.view.View
import android.widget.TextView
import com.selmetec.youla.R
import com.selmetec.youla.features.own_profile.domain.PermissionsState

class PermissionsInfoBlockViewHolder(
    private val view: View,
    listener: View.OnClickListener
) {
    private val titleView: TextView = view.findViewById(R.id.title_tv)
    private val descriptionView: TextView = view.findViewById(R.id.description_tv)

    init {
        view.setOnClickListener(listener)
    }

    fun bind(state: PermissionsState) {
        when (state) {
            is PermissionsState.BlockData -> {
                view.visibility = View.VISIBLE
                titleView.text = state.title
                descriptionView.text = state.description
            }
            is PermissionsState.AllGranted -> view.visibility = View.GONE
        }
    }
}
