// Stand-in for the verification SDK copy's missing view lookup of a several-files question.
package com.ixrevan.sns.presentation.screen.questionnary.views

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixrevan.sns.R

internal class MultiFileViews(private val containerView: View) {
    fun titleView(): TextView? = containerView.findViewById(R.id.sns_title)
    fun descView(): TextView? = containerView.findViewById(R.id.sns_description)
    fun filesContainer(): ViewGroup? = containerView.findViewById(R.id.sns_container)
    fun errorView(): TextView? = containerView.findViewById(R.id.sns_error)
}
