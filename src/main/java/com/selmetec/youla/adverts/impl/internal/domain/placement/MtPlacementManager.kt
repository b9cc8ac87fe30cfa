/*
 * Placement manager contract that exposes a nullable slot id through placement.
 */
package com.selmetec.youla.adverts.impl.internal.domain.placement

interface MtPlacementManager : AdPlacementManager {

    val placement: Int?
}
