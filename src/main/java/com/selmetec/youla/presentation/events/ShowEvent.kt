/*
 * Contract for items with a read-only watched flag and a writable checked flag.
 */
package com.selmetec.youla.presentation.events

interface ShowEvent {
    val isBeenWatched: Boolean
    var isChecked: Boolean
}
