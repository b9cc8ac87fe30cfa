/*
 * Exposes the list positions that a chats placement reports for ads.
 */
package com.selmetec.youla.nativead.placement

interface ChatsPositionsPlacement {
    fun getAdvertPositions(): List<Int>
}
