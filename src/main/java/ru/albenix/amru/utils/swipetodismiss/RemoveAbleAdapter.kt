/*
 * Contract the swipe-to-dismiss helpers use to mark, finalize and query removed rows.
 */
package ru.albenix.amru.utils.swipetodismiss

interface RemoveAbleAdapter {

    fun remove(position: Int)

    fun removeForeverIfHas()

    fun isRemoved(position: Int): Boolean
}
