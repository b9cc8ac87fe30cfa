/*
 * Paints list items as rounded cards in the RecyclerView background color. A per-position block
 * type bit set from the provider decides where each card begins, ends and gets corners.
 * getItemOffsets adds a gap below some items, and onDraw fills type 0 items. onDrawOver sorts the
 * visible children by top, walks them bottom-up merging items into one card rectangle, fills gap
 * strips, stamps corner pieces cut from a cached bitmap, then paints the parent's padding areas.
 * Every fill and the corner bitmap share one paint color, so changeTheme must refresh both.
 */
package com.vk.lists.decoration

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.ui.design.palette.R
import com.vk.core.ui.themes.Themable
import com.vk.lists.BlockTypeProvider
import com.vk.palette.VkThemeHelperBase
import kotlin.math.min

/**
 * Item decoration that draws cards with rounded corners.
 * The block types returned by [blockTypeProvider] define where a card starts and ends.
 *
 * @property cornerRadius Corner radius in px
 * @property gap Gap between elements in px
 * @property blockTypeProvider Item block type provider
 * @property bgColorRes Background color attribute
 */
open class RoundedCardItemDecoration @JvmOverloads constructor(
    private val cornerRadius: Float,
    protected val gap: Int,
    private val blockTypeProvider: BlockTypeProvider,
    @AttrRes private val bgColorRes: Int = R.attr.vk_ui_background
) : RecyclerView.ItemDecoration(), Themable {

    /**
     * Union of the items merged so far into the card being built in onDrawOver; while it is empty,
     * no card is open.
     */
    private val cardBounds = RectF()
    /**
     * Index 0 asks for top corners and index 1 for bottom corners of the open card; both are reset
     * after each card is closed.
     */
    private val cornerFlags = BooleanArray(2)

    /**
     * Source quadrant of the corner bitmap and its destination on the canvas, reused for every
     * corner rather than created per draw.
     */
    private val cornerSrcRect = Rect()
    private val cornerDstRect = Rect()

    protected val tempRectF = RectF()
    protected val tempRect = Rect()

    /**
     * Visible children sorted by top, refilled at the start of onDrawOver; the top and bottom
     * padding helpers read its first and last entries, so they only see current data after that
     * fill.
     */
    protected val children = ArrayList<View>()

    private var drawTopPadding = true
    private var drawBottomPadding = true

    private val childTopComparator = Comparator<View> { v1, v2 -> compareByTop(v1, v2) }

    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = getBackgroundColor()
    }

    /**
     * Must stay below paint: property initializers run in order, and the bitmap is drawn with
     * paint's color.
     */
    private var cornerBitmap = createCornerBitmap()

    private fun collectChildren(list: MutableList<View>, parent: RecyclerView, childCount: Int) {
        // Sorting happens only if some child's top is above the previous child's top: tops 0, 120,
        // 60 trigger a sort, while children already in order skip it.
        var prevTop = Int.MIN_VALUE
        var needSort = false
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i) ?: continue
            list.add(child)
            if (prevTop > child.top) {
                needSort = true
            }
            prevTop = child.top
        }
        if (needSort) {
            list.sortWith(childTopComparator)
        }
    }

    private fun compareByTop(v1: View, v2: View): Int {
        return v1.top.compareTo(v2.top)
    }

    private fun getBackgroundColor(): Int {
        return VkThemeHelperBase.resolveColor(bgColorRes)
    }

    private fun createCornerBitmap(): Bitmap {
        // Side of a square bitmap holding a full circle, rounded to whole pixels; cornerRadius 8f
        // gives 16.
        val r = (cornerRadius * 2 + 0.5f).toInt()
        val bmp = Bitmap.createBitmap(r, r, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        val path = Path()
        // The inverse fill paints everything outside the oval, so each quarter of the bitmap
        // becomes a background-colored corner mask around a transparent quarter circle.
        path.fillType = Path.FillType.INVERSE_WINDING
        path.addOval(0f, 0f, r.toFloat(), r.toFloat(), Path.Direction.CW)
        canvas.drawPath(path, paint)
        bmp.prepareToDraw()
        return bmp
    }

    private fun drawCorners(canvas: Canvas, bounds: RectF, flags: BooleanArray) {
        val hasTop = flags[0]
        val hasBottom = flags[1]
        if (!hasBottom && !hasTop) return
        // Half the bitmap side is the size of one corner piece; a 16 px bitmap gives 8×8 pieces.
        val r = cornerBitmap.width / 2
        val w = (bounds.width() + 0.5f).toInt()
        val h = (bounds.height() + 0.5f).toInt()
        cornerSrcRect.set(0, 0, r, r)
        cornerDstRect.set(cornerSrcRect)
        // i runs 0..3 as top-left, top-right, bottom-left, bottom-right. Right and bottom pieces
        // come from the far half of the bitmap and land r pixels in from the card's right or
        // bottom edge: a card at left 20 with width 100 and r 8 gets its right pieces at x 112.
        repeat(4) { i ->
            val left = (i % 2) == 0
            val top = (i / 2) == 0
            if (!top && !hasBottom) return@repeat
            if (top && !hasTop) return@repeat
            val offsetRoundX = if (left) 0 else cornerBitmap.width - r
            val offsetRoundY = if (top) 0 else cornerBitmap.height - r
            cornerSrcRect.offsetTo(offsetRoundX, offsetRoundY)

            val offsetCanvasX = if (left) 0 else w - r
            val offsetCanvasY = if (top) 0 else h - r
            cornerDstRect.offsetTo(offsetCanvasX, offsetCanvasY)
            cornerDstRect.offset(bounds.left.toInt(), bounds.top.toInt())
            canvas.drawBitmap(cornerBitmap, cornerSrcRect, cornerDstRect, null)
        }
    }

    override fun changeTheme() {
        paint.color = getBackgroundColor()
        // Rebuilt because the old bitmap has the previous color baked in; paint.color must be set
        // first, since the bitmap is drawn with it.
        cornerBitmap = createCornerBitmap()
    }

    protected fun hasFlag(flags: Int, flag: Int): Boolean {
        // True only when all bits of flag are set: flags 6 with flag 4 gives true, and flags 2
        // with flag 4 gives false.
        return (flags and flag) == flag
    }

    protected fun getBlockType(index: Int): Int {
        return blockTypeProvider.getBlockType(index)
    }

    open fun RecyclerView.getDecoratedBounds(view: View, bounds: RectF, position: Int? = null) {
        // These bounds include decoration offsets and margins, so the gap added in getItemOffsets
        // counts as part of the item; the view's translation is then added so cards follow items
        // that are being animated.
        getDecoratedBoundsWithMargins(view, tempRect)
        bounds.set(tempRect)
        bounds.offset(view.translationX, view.translationY)
        tempRect.setEmpty()
    }

    private fun drawPaddings(canvas: Canvas, parent: RecyclerView) {
        val adapter = parent.adapter ?: return
        if (adapter.itemCount == 0) return
        // The left and right strips cover the full height, while the top and bottom strips are
        // drawn between them.
        if (shouldDrawLeftPadding()) {
            drawLeftPadding(canvas, parent)
        }
        if (shouldDrawRightPadding()) {
            drawRightPadding(canvas, parent)
        }
        if (shouldDrawTopPadding()) {
            drawTopPadding(canvas, parent)
        }
        if (shouldDrawBottomPadding()) {
            onDrawBottomPadding(canvas, parent, adapter)
        }
    }

    private fun drawLeftPadding(canvas: Canvas, parent: RecyclerView) {
        val w = parent.paddingLeft
        if (w > 0) {
            tempRect.set(0, 0, w, parent.height)
            tempRectF.set(tempRect)
            canvas.drawRect(tempRectF, paint)
        }
    }

    private fun drawRightPadding(canvas: Canvas, parent: RecyclerView) {
        val w = parent.paddingRight
        if (w > 0) {
            tempRect.set(parent.width - w, 0, parent.width, parent.height)
            tempRectF.set(tempRect)
            canvas.drawRect(tempRectF, paint)
        }
    }

    private fun drawTopPadding(canvas: Canvas, parent: RecyclerView) {
        if (parent.paddingTop > 0 && children.isNotEmpty()) {
            val child = children.first()
            val position = parent.getChildAdapterPosition(child)
            parent.getDecoratedBounds(child, tempRectF)
            // The strip above the first item is filled, between the horizontal paddings, only when
            // the adapter's first item is the top visible child and starts below 0.
            if (position == 0 && tempRectF.top > 0f) {
                tempRect.set(parent.paddingLeft, 0, parent.width - parent.paddingRight, tempRectF.top.toInt())
                tempRectF.set(tempRect)
                canvas.drawRect(tempRectF, paint)
            }
        }
    }

    protected open fun onDrawBottomPadding(canvas: Canvas, parent: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        val child = children.lastOrNull() ?: return
        val position = parent.getChildAdapterPosition(child)
        // Nothing is drawn unless the last visible child is the adapter's last item.
        if (position != adapter.itemCount - 1) return
        parent.getDecoratedBounds(child, tempRectF)
        // Items with flag 4 carry the gap in their decorated bounds, so it is cut off and the fill
        // starts at the card's visible bottom and runs down to parent.bottom.
        if (hasFlag(getBlockType(position), 4)) {
            tempRectF.bottom -= gap.toFloat()
        }
        tempRect.set(parent.paddingLeft, tempRectF.bottom.toInt(), parent.width - parent.paddingRight, parent.bottom)
        tempRectF.set(tempRect)
        canvas.drawRect(tempRectF, paint)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount
        if (itemCount == 0) return
        val position = parent.getChildAdapterPosition(view)
        if (position < 0 || position >= itemCount) {
            return
        }
        val blockType = getBlockType(position)
        // Flag 128 overrides every other bit and leaves the offsets unchanged.
        if (hasFlag(blockType, 128)) {
            return
        }
        // Type 0, and any type with flag 4, gets the gap as its bottom offset; all other items
        // touch the next item directly.
        if (blockType == 0) {
            outRect.bottom = gap
        } else if (hasFlag(blockType, 4)) {
            outRect.bottom = gap
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount
        if (itemCount == 0) return
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index) ?: continue
            val position = parent.getChildAdapterPosition(child)
            if (position < 0 || position >= itemCount) {
                continue
            }
            val blockType = getBlockType(position)
            // Only type 0 items get a background fill from this method.
            if (blockType == 0) {
                parent.getDecoratedBounds(child, tempRectF, position)
                canvas.drawRect(tempRectF, paint)
            }
        }
    }

    // Walks the visible children bottom-up, merging the items of one card and rounding its corners.
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount
        if (itemCount == 0) return
        val childCount = parent.childCount
        cardBounds.setEmpty()
        cornerFlags.fill(false, 0, 2)
        children.clear()
        collectChildren(children, parent, childCount)

        // NaN marks the value as unset. It becomes the bottom of the lowest valid child, then the
        // top of each closed card, which keeps the next card up at least gap above it.
        var lastDrawnTop = Float.NaN
        var index = children.size - 1
        while (index >= 0) {
            val child = children[index]
            val position = parent.getChildAdapterPosition(child)
            if (position < 0 || position >= itemCount) {
                index--
                continue
            }
            parent.getDecoratedBounds(child, tempRectF)
            val blockType = getBlockType(position)
            val hasCornersFlag = hasFlag(blockType, 2)
            val hasBottomPadding = hasFlag(blockType, 4)
            if (lastDrawnTop.isNaN()) {
                lastDrawnTop = tempRectF.bottom
            }
            // The gap below this item is trimmed from its bounds so the card ends where the item's
            // visible content ends.
            if (hasBottomPadding) {
                tempRectF.bottom -= gap.toFloat()
            }
            if (cardBounds.isEmpty) {
                cardBounds.set(tempRectF)
            } else {
                cardBounds.union(tempRectF)
            }
            if (hasCornersFlag) {
                cornerFlags[0] = true
            }
            if (hasBottomPadding) {
                cornerFlags[1] = true
            }
            // Fills the strip from the card's bottom, or from lastDrawnTop - gap if that is
            // higher, down to lastDrawnTop: lastDrawnTop 500, gap 16 and card bottom 484 paint
            // 484..500.
            if (hasBottomPadding) {
                canvas.drawRect(
                    cardBounds.left,
                    min(cardBounds.bottom, lastDrawnTop - gap),
                    cardBounds.right,
                    lastDrawnTop,
                    paint
                )
            }
            // The card closes at type 0 or 1, at an item with flag 2, or at the topmost visible
            // child. Its bottom is clamped to lastDrawnTop - gap so it never overlaps the card
            // below, corners are stamped, and the state resets for the next card.
            if (blockType == 0 || blockType == 1 || hasCornersFlag || index == 0) {
                cardBounds.bottom = min(cardBounds.bottom, lastDrawnTop - gap)
                drawCorners(canvas, cardBounds, cornerFlags)
                lastDrawnTop = cardBounds.top
                cardBounds.setEmpty()
                cornerFlags.fill(false, 0, 2)
            }
            index--
        }
        // Runs after the loop because the padding helpers read the children list filled above.
        drawPaddings(canvas, parent)
    }

    protected open fun shouldDrawLeftPadding(): Boolean {
        return true
    }

    protected open fun shouldDrawRightPadding(): Boolean {
        return true
    }

    protected open fun shouldDrawTopPadding(): Boolean {
        return drawTopPadding
    }

    protected open fun shouldDrawBottomPadding(): Boolean {
        return drawBottomPadding
    }

    fun setShouldDrawTopPadding(shouldDraw: Boolean) {
        drawTopPadding = shouldDraw
    }

    fun setShouldDrawBottomPadding(shouldDraw: Boolean) {
        drawBottomPadding = shouldDraw
    }
}
