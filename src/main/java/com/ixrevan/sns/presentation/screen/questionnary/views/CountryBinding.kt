/*
 * Caches the title, description and flagged country input found in a country item's layout, and
 * leaves a field null when its view is missing from that layout.
 */
package com.ixrevan.sns.presentation.screen.questionnary.views

import android.view.View
import android.widget.TextView
import com.ixrevan.sns.R
import com.ixrevan.sns.core.widget.SNSFlaggedInputLayout

internal class CountryBinding(containerView: View) {
    var snsTitle: TextView? = containerView.findViewById(R.id.sns_title)
    var snsDescription: TextView? = containerView.findViewById(R.id.sns_description)
    var snsDataField: SNSFlaggedInputLayout? = containerView.findViewById(R.id.sns_data_country)
}
