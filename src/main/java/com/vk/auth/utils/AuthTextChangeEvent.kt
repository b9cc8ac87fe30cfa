/*
 * Carries a TextView's text after one change, as emitted by AuthTextChangeEventObservable.
 */
package com.vk.auth.utils

import android.widget.TextView

internal class AuthTextChangeEvent(private val view: TextView, val text: CharSequence, start: Int, before: Int, count: Int)
