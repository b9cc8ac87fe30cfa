/*
 * Identifies a task by a caller-supplied string, and data-class equality compares only that
 * string.
 */
package com.vk.mvi

data class MviTaskStringId(
    val id: String
) : MviTaskId {

}
