/*
 * Dialog content: optional title and message, with up to three buttons.
 */
package com.selmetec.youla.models

data class Alert(
    val title: String?,
    val message: String?,
    val positiveButton: Pair<Int, String>?,
    val negativeButton: Pair<Int, String>? = null,
    val neutralButton: Pair<Int, String>? = null
)
