package com.selmetec.youla.nativead.placement

/**
 * Marker interface with no members, shared by the placement managers.
 */
interface AdPlacementManager
