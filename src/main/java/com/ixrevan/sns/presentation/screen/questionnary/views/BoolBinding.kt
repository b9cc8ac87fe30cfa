/*
 * Caches the title, description and check group found in a boolean item's layout, and leaves a
 * field null when its view is missing from that layout.
 */
package com.ixrevan.sns.presentation.screen.questionnary.views

import android.view.View
import android.widget.TextView
import com.ixrevan.sns.R
import com.ixrevan.sns.core.widget.SNSCheckGroup

internal class BoolBinding(containerView: View) {
    var snsTitle: TextView? = containerView.findViewById(R.id.sns_title)
    var snsDescription: TextView? = containerView.findViewById(R.id.sns_description)
    var snsDataField: SNSCheckGroup? = containerView.findViewById(R.id.sns_data_bool)
}
