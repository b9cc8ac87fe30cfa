/*
 * Starts activities from a fragment and lets the caller adjust the Intent before it is sent. The
 * class-based overload needs an attached fragment, because requireContext throws otherwise.
 */
package ru.am.kutils

import android.content.Intent
import androidx.fragment.app.Fragment

fun Fragment.startActivity(cls: Class<*>, intentBlock: (Intent) -> Unit) =
    startActivity(Intent(requireContext(), cls).also(intentBlock))

fun Fragment.startActivity(action: String, intentBlock: (Intent) -> Unit) =
    startActivity(Intent(action).also(intentBlock))
