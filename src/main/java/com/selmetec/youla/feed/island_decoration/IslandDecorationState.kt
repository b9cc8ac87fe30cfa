/*
 * Mutable holder pairing an item config with its width, height and path.
 */
package com.selmetec.youla.feed.island_decoration

import android.graphics.Path

internal class IslandDecorationState(
        var cfg: IslandDecorationItem,
        var width: Float,
        var height: Float,
        val inversePath: Path
)
