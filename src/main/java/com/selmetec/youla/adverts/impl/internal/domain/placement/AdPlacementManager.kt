/*
 * Marker type shared by ad placement managers; it declares no members.
 */
package com.selmetec.youla.adverts.impl.internal.domain.placement

interface AdPlacementManager
