/*
 * Caches the views of a multiselect item: the title, the description, the linear layout that holds
 * its check boxes and a separate error text, with the last two declared val so they cannot be
 * reassigned.
 */
package com.ixrevan.sns.presentation.screen.questionnary.views

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrevan.sns.R

internal class MultiselectBinding(containerView: View) {
    var snsTitle: TextView? = containerView.findViewById(R.id.sns_title)
    var snsDescription: TextView? = containerView.findViewById(R.id.sns_description)
    val snsCheckboxGroup: LinearLayout? = containerView.findViewById(R.id.sns_checkbox_multiselect)
    val errorText: TextView? = containerView.findViewById(R.id.sns_error)
}
