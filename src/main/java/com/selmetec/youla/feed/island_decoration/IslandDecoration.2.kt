package com.selmetec.youla.feed.island_decoration

import android.graphics.Path
import android.view.View
import com.selmetec.youla.features.feed.R

/**
 * Returns the state kept in the view's tag. The path is rebuilt only on first use or when the
 * config or size differs from what it was built with.
 */
internal fun View.getOrCreateIslandState(
        width: Float,
        height: Float,
        cfg: IslandDecorationItem
): IslandDecorationState {
    var state = getTag(R.id.island_data) as? IslandDecorationState
    if (state == null) {
        // A copy is stored so the next comparison is against the values the path was built from.
        state = IslandDecorationState(cfg.copy(), width, height, Path())
        buildIslandPath(state)
        setTag(R.id.island_data, state)
    } else if (cfg != state.cfg || width != state.width || height != state.height) {
        state.cfg = cfg.copy()
        state.width = width
        state.height = height
        buildIslandPath(state)
    }
    return state
}

// Fills the area outside each rounded corner, so it can be drawn over the view's corners.
private fun buildIslandPath(state: IslandDecorationState) {
    val path = state.inversePath
    // The same Path is reused across rebuilds, so the old corners must be cleared first.
    path.reset()
    val corners = state.cfg.corners
    // A corner with radius zero or less adds nothing to the path.
    if (corners.topLeft > 0) {
        path.moveTo(0f, 0f)
        path.lineTo(corners.topLeft.toFloat(), 0f)
        // The sweep runs from -90 (top) back to -180 (left), closing a wedge at the corner. For
        // radius 16 the arc sits in the box 0..32.
        path.arcTo(
                0f,
                0f,
                corners.topLeft * 2f,
                corners.topLeft * 2f,
                -90f,
                -90f,
                false
        )
        path.lineTo(0f, 0f)
    }
    if (corners.topRight > 0) {
        path.moveTo(state.width, 0f)
        path.lineTo(state.width, corners.topRight.toFloat())
        path.arcTo(
                state.width - corners.topRight * 2f,
                0f,
                state.width,
                corners.topRight * 2f,
                0f,
                -90f,
                false
        )
        path.lineTo(state.width, 0f)
    }
    if (corners.bottomRight > 0) {
        path.moveTo(state.width, state.height)
        path.lineTo(state.width - corners.bottomRight, state.height)
        path.arcTo(
                state.width - corners.bottomRight * 2f,
                state.height - corners.bottomRight * 2f,
                state.width,
                state.height,
                90f,
                -90f,
                false
        )
        path.lineTo(state.width, state.height)
    }
    if (corners.bottomLeft > 0) {
        path.moveTo(0f, state.height)
        path.lineTo(0f, state.height - corners.bottomLeft)
        path.arcTo(
                0f,
                state.height - corners.bottomLeft * 2f,
                corners.bottomLeft * 2f,
                state.height,
                180f,
                -90f,
                false
        )
        path.lineTo(0f, state.height)
    }
}
