/*
 * Binds the call-settings labels to views inside the given parent. It looks up the subtitle and
 * description, forwards clicks on the container to the callback, and shows or hides both texts
 * according to the data passed to update.
 */
package com.selmetec.youla.callssettings.add_product

import android.view.View
import com.selmetec.youla.R
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.utils.ktx.updateText

class AddProductCallSettingsView(
    parent: View,
    onClickListener: () -> Unit
) {
    private val subtitleView: TextComponent = parent.findViewById(R.id.calls_settings_subtitle_tv)
    private val descriptionView: TextComponent = parent.findViewById(R.id.call_settings_description)

    /**
     * The clicked view is ignored; only the supplied callback runs.
     */
    init {
        parent.findViewById<View>(R.id.calls_settings_container)
            .setOnClickListener { view: View? -> onClickListener.invoke() }
    }

    /**
     * A null argument hides both views. Otherwise the subtitle is always shown, and the
     * description is shown only when details is non-null.
     */
    fun update(callSettings: AddProductCallSettings?) {
        if (callSettings != null) {
            subtitleView.visibility = View.VISIBLE
            subtitleView.updateText(callSettings.callType)
            descriptionView.updateText(callSettings.details)
            descriptionView.visibility = if (callSettings.details != null) View.VISIBLE else View.GONE
        } else {
            subtitleView.visibility = View.GONE
            descriptionView.visibility = View.GONE
        }
    }
}
