/*
 * Caches the title, description and flagged phone input of a phone item's layout, using the same
 * flagged input widget type as the country item.
 */
package com.ixrevan.sns.presentation.screen.questionnary.views

import android.view.View
import android.widget.TextView
import com.ixrevan.sns.R
import com.ixrevan.sns.core.widget.SNSFlaggedInputLayout

internal class PhoneBinding(containerView: View) {
    var snsTitle: TextView? = containerView.findViewById(R.id.sns_title)
    var snsDescription: TextView? = containerView.findViewById(R.id.sns_description)
    var snsDataField: SNSFlaggedInputLayout? = containerView.findViewById(R.id.sns_phone)

}
