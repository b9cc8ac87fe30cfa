/*
 * Wraps an optional click listener and forwards only clicks on non-null, enabled views.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import android.view.View

// Forwards clicks only for enabled views
internal class PhotoClickListener(private val origin: View.OnClickListener?) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (v == null || !v.isEnabled) {
            return
        }

        // origin!! throws if no listener was given and an enabled view is clicked.
        origin!!.onClick(v)
    }
}
