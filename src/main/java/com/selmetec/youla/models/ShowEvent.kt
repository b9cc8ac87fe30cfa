/*
 * Show state with a read-only watched flag and a mutable checked flag.
 */
package com.selmetec.youla.models

interface ShowEvent {
	val isBeenWatched: Boolean
	var isChecked: Boolean
}
