/*
 * Binds the call-settings block of the add-product screen, forwarding clicks on its container and
 * showing or hiding the subtitle and description for each update.
 */
package com.selmetec.youla.features.callssettings.presentation.add_product

import android.view.View
import com.selmetec.youla.R
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent

class AddProductCallSettingsView(parent: View, onClickListener: () -> Unit) {

    private val subtitleView: TextComponent = parent.findViewById(R.id.calls_settings_subtitle_tv)
    private val descriptionView: TextComponent = parent.findViewById(R.id.call_settings_description)

    /**
     * The whole container is clickable, not only the text views.
     */
    init {
        parent.findViewById<View>(R.id.calls_settings_container).setOnClickListener {
            onClickListener()
        }
    }

    /**
     * A null argument hides both texts. Otherwise the description shows only when `details` is
     * non-null.
     */
    fun update(callSettings: AddProductCallSettings?) {
        if (callSettings != null) {
            subtitleView.visibility = View.VISIBLE
            subtitleView.updateText(callSettings.callType)
            descriptionView.updateText(callSettings.details)
            descriptionView.visibility = if(callSettings.details != null) View.VISIBLE else View.GONE
        } else {
            subtitleView.visibility = View.GONE
            descriptionView.visibility = View.GONE
        }
    }
}
