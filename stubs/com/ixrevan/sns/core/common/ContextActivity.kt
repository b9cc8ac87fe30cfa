// Stand-in for the verification SDK copy's missing lookup of the activity behind a context.
package com.ixrevan.sns.core.common

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

/** The activity the context is or wraps, or null when there is none. */
fun Context.getBaseActivity(): AppCompatActivity? {
    var c: Context? = this
    while (c != null) {
        if (c is AppCompatActivity) return c
        c = (c as? ContextWrapper)?.baseContext
    }
    return null
}
