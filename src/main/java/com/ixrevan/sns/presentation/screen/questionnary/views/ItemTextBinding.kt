/*
 * Caches the title, description and Material text input layout of a text item; the field's
 * EditText is reached through that TextInputLayout and is not stored here.
 */
package com.ixrevan.sns.presentation.screen.questionnary.views

import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.ixrevan.sns.R

internal class ItemTextBinding(containerView: View) {
    var snsTitle: TextView? = containerView.findViewById(R.id.sns_title)
    var snsDescription: TextView? = containerView.findViewById(R.id.sns_description)
    var snsDataField: TextInputLayout? = containerView.findViewById(R.id.sns_data_text)
}
