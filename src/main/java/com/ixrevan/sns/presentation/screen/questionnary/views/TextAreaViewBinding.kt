/*
 * Looks up the title, description and text-area input layout used by SNSTextAreaViewHolder; any
 * view whose id is absent from the layout stays null.
 */
package com.ixrevan.sns.presentation.screen.questionnary.views

import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.ixrevan.sns.R

internal class TextAreaViewBinding(containerView: View) {
    var snsTitle: TextView? = containerView.findViewById(R.id.sns_title)
    var snsDescription: TextView? = containerView.findViewById(R.id.sns_description)
    var snsDataField: TextInputLayout? = containerView.findViewById(R.id.sns_data_textarea)
}
