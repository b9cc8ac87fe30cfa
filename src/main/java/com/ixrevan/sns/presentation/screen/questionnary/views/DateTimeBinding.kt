/*
 * Caches the title, description and date-time input found in a date-time item's layout; each
 * findViewById runs once in the constructor and yields null when the id is absent.
 */
package com.ixrevan.sns.presentation.screen.questionnary.views

import android.view.View
import android.widget.TextView
import com.ixrevan.sns.R
import com.ixrevan.sns.core.widget.SNSDateTimeInputLayout

@Suppress("unused")
internal class DateTimeBinding(containerView: View) {
    var snsTitle: TextView? = containerView.findViewById(R.id.sns_title)
    var snsDescription: TextView? = containerView.findViewById(R.id.sns_description)
    var snsDataField: SNSDateTimeInputLayout? = containerView.findViewById(R.id.sns_data_datetime)
}
