package com.selmetec.youla.adverts.impl.internal.domain.placement

/** Предоставляет позиции в чатах, которые нужно заменить на MT */
interface ChatsPositionsPlacement {

    /**
     * ChatsMtPlacementManager returns empty here when it has no slot ids.
     */
    val advertPositions: List<Int>
}
