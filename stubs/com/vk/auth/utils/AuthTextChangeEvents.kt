// Stand-in for the sign-in SDK's text-change factory in com.vk.auth.utils (the maker's own SDK): an observable of a text view's edits,
// called both as an extension and with the view as argument.
@file:JvmName("AuthTextChangeEvents")

package com.vk.auth.utils

import android.widget.TextView

/** The edits of this text view, starting with its current text unless skipInitialValue() is called. */
@JvmName("authTextChangeEventsOf")
internal fun TextView.authTextChangeEvents(): AuthTextChangeEventObservable = AuthTextChangeEventObservable(this)

internal fun authTextChangeEvents(view: TextView): AuthTextChangeEventObservable = AuthTextChangeEventObservable(view)
