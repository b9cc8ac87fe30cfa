/*
 * Caches the title and description views of a section item's layout, leaving either null when
 * absent.
 */
package com.ixrevan.sns.presentation.screen.questionnary.views

import android.view.View
import android.widget.TextView
import com.ixrevan.sns.R

internal class ItemSectionBinding(containerView: View) {
    var snsTitle: TextView? = containerView.findViewById(R.id.sns_title)
    var snsDescription: TextView? = containerView.findViewById(R.id.sns_description)
}
