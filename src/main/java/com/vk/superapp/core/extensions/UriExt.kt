package com.vk.superapp.core.extensions

import android.net.Uri

/**
 * Ends the path with "/", so ".../reports" becomes ".../reports/" before the query is added.
 * An empty encoded segment makes Uri.Builder add just the separator.
 */
fun Uri.Builder.closePath(): Uri.Builder = appendEncodedPath("")
