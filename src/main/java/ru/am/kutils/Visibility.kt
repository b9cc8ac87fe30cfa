package ru.am.kutils

import android.app.SearchManager
import android.content.Context
import android.view.View

/**
 * True shows the view; false hides it and gives its space away (GONE).
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.getVisible(): Boolean = visibility == View.VISIBLE

fun Context.getSearchManager(): SearchManager = searchManager
