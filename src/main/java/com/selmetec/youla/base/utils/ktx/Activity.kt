/*
 * Null-tolerant Activity extensions: an activity is alive when it is non-null and not finishing,
 * and has focus when it also has window focus; the do-if variants run a block only when those
 * checks pass. Other helpers choose a state bundle, hide the keyboard for the focused view, and
 * read or set the window's soft input mode.
 */
package com.selmetec.youla.base.utils.ktx

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

fun Activity?.hasFocus() = this != null && !isFinishing && hasWindowFocus()

inline fun Activity?.doIfHasFocus(function: Activity.() -> Unit) {
    if (hasFocus()) {
        function(this!!)
    }
}

fun Activity?.clearFocus() = this
        ?.currentFocus
        ?.clearFocus()

fun Activity?.isAlive() = this != null && !isFinishing

/**
 * The property's JVM getter would also be named isAlive and clash with the function above, so it
 * is renamed.
 */
@get:JvmName("isAliveProperty")
val Activity?.isAlive: Boolean get() = isAlive()

inline fun <T : Activity> T?.doIfAlive(function: T.() -> Unit) {
    if (this.isAlive()) {
        function(this!!)
    }
}

/**
 * Prefers the saved state, then the launching intent's extras, and otherwise returns a new empty
 * Bundle.
 */
fun Activity.getBundle(savedInstanceState: Bundle?): Bundle = savedInstanceState ?: intent.extras ?: Bundle()

fun Activity?.hideSoftKeyboard() {
    if (this != null) {
        val mgr = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val v = this.currentFocus
        if (v != null) {
            mgr.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }
}

var Activity.softInputMode: Int?
    get() = window?.attributes?.softInputMode
    set(value) {
        value?.let {
            window?.setSoftInputMode(it)
        }
    }

val Activity.rootView: ViewGroup
    get() = findViewById(android.R.id.content)
