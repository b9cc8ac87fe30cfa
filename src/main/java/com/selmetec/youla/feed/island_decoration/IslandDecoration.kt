package com.selmetec.youla.feed.island_decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.features.feed.R
import android.graphics.Path

class IslandDecoration(
    private val config: IslandDecorationConfigurator,
) : RecyclerView.ItemDecoration() {

    /**
     * The paint and rect are shared across all children and passes, so nothing is allocated per
     * draw.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val decoratedBounds = Rect()

    @ColorInt
    private fun colorWithAlpha(@ColorInt baseColor: Int, alpha: Float): Int {
        // Scales the requested alpha by the color's own alpha. For example, base alpha 128 with
        // alpha 0.5 gives 0.5 × (128/255) × 255 = 64.
        val baseAlpha = Color.alpha(baseColor) / 255f
        val finalAlpha = (alpha * baseAlpha * 255f).toInt().coerceIn(0, 255)
        return ColorUtils.setAlphaComponent(baseColor, finalAlpha)
    }

    /**
     * Уже размещённая вью считается измеренной только при ненулевой высоте
     */
    private fun isMeasured(view: View): Boolean {
        // A view that is not laid out yet counts as measured. Once laid out, zero height means it
        // is skipped.
        return if (view.isLaidOut) view.height > 0 else true
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        if (!isMeasured(view))
            return

        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter ?: return
        // NO_POSITION (-1) or a stale index would make getItemViewType fail or return the wrong
        // type.
        if (position < 0 || position >= adapter.itemCount)
            return

        val viewType = adapter.getItemViewType(position)
        val viewHolder = parent.getChildViewHolder(view)
        val item = config.getItem(position, viewType, viewHolder) ?: return

        // Offset = padding + margin. For example, padding 8 plus margin 4 gives 12, of which the 8
        // nearest the view is covered by the island color.
        outRect.left = item.paddings.left + item.margins.left
        outRect.top = item.paddings.top + item.margins.top
        outRect.right = item.paddings.right + item.margins.right
        outRect.bottom = item.paddings.bottom + item.margins.bottom
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        for (childIndex in 0..<parent.childCount) {
            val child = parent.getChildAt(childIndex)
            if (!isMeasured(child))
                continue

            val position = parent.getChildAdapterPosition(child)
            if (position < 0 || position >= adapter.itemCount)
                continue

            val staticViewType = adapter.getItemViewType(position)
            val viewHolder = parent.getChildViewHolder(child)
            val item = config.getItem(position, staticViewType, viewHolder) ?: continue
            // A transparent color means no island, so no background and no corner fill.
            if (item.color == Color.TRANSPARENT)
                continue

            parent.getDecoratedBoundsWithMargins(child, decoratedBounds)
            val alpha: Float
            // Only children tagged true carry their translation and alpha into the island. Other
            // children use the static layout position at full alpha.
            if (child.getTag(R.id.island_animation_flag) == true) {
                alpha = child.alpha
                val xOffset = child.translationX.toInt()
                val yOffset = child.translationY.toInt()
                decoratedBounds.offset(xOffset, yOffset)
            } else {
                alpha = 1.0f
            }
            // Margins are cut out of the decorated bounds, so that strip stays uncolored.
            decoratedBounds.left += item.margins.left
            decoratedBounds.top += item.margins.top
            decoratedBounds.right -= item.margins.right
            decoratedBounds.bottom -= item.margins.bottom

            getOrCreateIslandState(
                view = child,
                width = decoratedBounds.width(),
                height = decoratedBounds.height(),
                item = item,
            )

            paint.color = colorWithAlpha(item.color, alpha)
            canvas.drawRect(decoratedBounds, paint)
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        @ColorInt val cornerFillColor = config.cornerFillColor

        val adapter = parent.adapter ?: return
        for (childIndex in 0..<parent.childCount) {
            val child = parent.getChildAt(childIndex)
            if (!isMeasured(child))
                continue

            val position = parent.getChildAdapterPosition(child)
            if (position < 0 || position >= adapter.itemCount)
                continue

            val staticViewType = adapter.getItemViewType(position)
            val viewHolder = parent.getChildViewHolder(child)
            val item = config.getItem(position, staticViewType, viewHolder) ?: continue
            if (item.color == Color.TRANSPARENT)
                continue

            parent.getDecoratedBoundsWithMargins(child, decoratedBounds)
            val alpha: Float
            if (child.getTag(R.id.island_animation_flag) == true) {
                alpha = child.alpha
                val xOffset = child.translationX.toInt()
                val yOffset = child.translationY.toInt()
                decoratedBounds.offset(xOffset, yOffset)
            } else {
                alpha = 1.0f
            }
            decoratedBounds.left += item.margins.left
            decoratedBounds.top += item.margins.top
            decoratedBounds.right -= item.margins.right
            decoratedBounds.bottom -= item.margins.bottom

            val islandState = getOrCreateIslandState(
                view = child,
                width = decoratedBounds.width(),
                height = decoratedBounds.height(),
                item = item,
            )

            // An empty path leaves no corner region to fill for this child.
            if (islandState.inversePath.isEmpty)
                continue

            // The path is relative to the island's top-left, so the canvas is shifted to that
            // point.
            val offsetX = decoratedBounds.left.toFloat()
            val offsetY = decoratedBounds.top.toFloat()
            // Restoring in finally keeps the translation from carrying over to the next child.
            val restoreCount = canvas.save()
            try {
                canvas.translate(offsetX, offsetY)
                // The corner fill is either fully drawn or skipped, never faded. Only a child
                // alpha below 0.01 hides it.
                paint.color = colorWithAlpha(cornerFillColor, if (alpha < 0.01) 0f else 1f)
                canvas.drawPath(islandState.inversePath, paint)
            } finally {
                canvas.restoreToCount(restoreCount)
            }
        }
    }
}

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
