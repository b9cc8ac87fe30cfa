// Stand-in for com.takusemba:multisnaprecyclerview 2.x (SnapGravity), which no registry serves; the served 1.3.3 is built on the Support Library.
package com.takusemba.multisnaprecyclerview

/**
 * The edge (or the centre) of the list that a snapped item is aligned to.
 */
enum class SnapGravity {
    CENTER,
    START,
    END
}
