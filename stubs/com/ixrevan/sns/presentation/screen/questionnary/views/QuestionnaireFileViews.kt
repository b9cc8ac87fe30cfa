// Stand-in for the verification SDK copy's missing view lookup of a file-attachment question.
package com.ixrevan.sns.presentation.screen.questionnary.views

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixrevan.sns.R

internal class QuestionnaireFileViews(containerView: View) {
    val title: TextView? = containerView.findViewById(R.id.sns_title)
    val description: TextView? = containerView.findViewById(R.id.sns_description)
    val container: ViewGroup? = containerView.findViewById(R.id.sns_container)
    val error: TextView? = containerView.findViewById(R.id.sns_error)
}
