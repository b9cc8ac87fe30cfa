/*
 * Serves chat ad slot ids in turn, plus the chat positions to fill, and gives neither when there
 * are no slot ids.
 */
package com.selmetec.youla.adverts.impl.internal.domain.placement

class ChatsMtPlacementManager(
    private val slotIds: List<Int>,
    private val positions: List<Int>
) : MtPlacementManager,
    ChatsPositionsPlacement {

    private var cursor = 0

    override val placement: Int?
        get() = if (positions.isNotEmpty() && slotIds.isNotEmpty()) {
            // Round-robin: with ids [5, 7], successive reads give 5, 7, 5.
            slotIds[cursor++ % slotIds.size]
        } else null

    override val advertPositions: List<Int>
        get() = if (slotIds.isNotEmpty()) positions else emptyList()
}
