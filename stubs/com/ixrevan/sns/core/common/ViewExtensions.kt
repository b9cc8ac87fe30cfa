// Stand-in for the verification SDK copy's missing visibility helpers of views.
package com.ixrevan.sns.core.common

import android.view.View

/** Visible when the condition holds, else gone. */
fun View.visibleIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}

/** Gone when the condition holds, else visible. */
fun View.goneIf(condition: Boolean) {
    visibility = if (condition) View.GONE else View.VISIBLE
}
