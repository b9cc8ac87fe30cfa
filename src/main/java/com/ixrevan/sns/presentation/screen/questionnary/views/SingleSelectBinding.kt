/*
 * Looks up the title, description, radio group and error text views of a single-select item;
 * findViewById returns null for any id missing from the layout, so every field is nullable.
 */
package com.ixrevan.sns.presentation.screen.questionnary.views

import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import com.ixrevan.sns.R
import com.ixrevan.sns.core.widget.SNSTextView

internal class SingleSelectBinding(containerView: View) {

    var snsTitle: SNSTextView? = containerView.findViewById(R.id.sns_title)
    var snsDescription: SNSTextView? = containerView.findViewById(R.id.sns_description)
    val radioGroup: RadioGroup? = containerView.findViewById(R.id.sns_radiogroup)
    val errorText: TextView? = containerView.findViewById(R.id.sns_error)
}
