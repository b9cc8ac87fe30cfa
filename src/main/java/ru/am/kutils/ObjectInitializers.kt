/*
 * Creates a LinearLayout holding the given children in order; @JvmStatic lets Java call it as a
 * static method.
 */
package ru.am.kutils

import android.content.Context
import android.view.View
import android.widget.LinearLayout

object ObjectInitializers {

    @JvmStatic
    fun linearLayout(context: Context, vararg children: View) =
        LinearLayout(context).apply {
            addViews(arrayOf(*children))
        }

}
