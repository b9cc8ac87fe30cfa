/*
 * Caches the title, description and date input found in a date item's layout, looking each one up
 * once at construction and leaving it null when absent.
 */
package com.ixrevan.sns.presentation.screen.questionnary.views

import android.view.View
import android.widget.TextView
import com.ixrevan.sns.R
import com.ixrevan.sns.core.widget.SNSDateInputLayout

internal class DateBinding(containerView: View) {
    var snsTitle: TextView? = containerView.findViewById(R.id.sns_title)
    var snsDescription: TextView? = containerView.findViewById(R.id.sns_description)
    var snsDataField: SNSDateInputLayout? = containerView.findViewById(R.id.sns_data_date)
}
