/*
 * Tracks, for one grid item at a time, which corners and edges of an island outline stay drawn:
 * every flag starts set, and each side that touches a neighbour in the same island is cleared.
 * startNewSection must run first for each item, because it resets all flags and drops the cached
 * neighbour span sizes. After that, nextIsWide and prevIsWide call sizeLookup at most once each
 * and count a span of 2 as wide.
 */
package com.selmetec.youla.features.feed.presentation.adapter.main_adapter

internal abstract class IslandSectionState {
    var position: Int = 0
    /**
     * -1 marks a span size not yet looked up for the current item. Any lookup result, including 0,
     * is kept until the next startNewSection.
     */
    private var nextSpanSize: Int = -1
    private var prevSpanSize: Int = -1

    val nextIsWide: Boolean
        get() {
            if (nextSpanSize < 0) {
                nextSpanSize = sizeLookup(position + 1)
            }
            return nextSpanSize == 2
        }
    val prevIsWide: Boolean
        get() {
            if (prevSpanSize < 0) {
                prevSpanSize = sizeLookup(position - 1)
            }
            return prevSpanSize == 2
        }

    var cornerTL: Boolean = false
    var cornerTR: Boolean = false
    var cornerBR: Boolean = false
    var cornerBL: Boolean = false
    var edgeL: Boolean = false
    var edgeT: Boolean = false
    var edgeR: Boolean = false
    var edgeB: Boolean = false

    abstract fun sizeLookup(position: Int): Int

    fun joinTop() {
        // top off
        cornerTL = false
        cornerTR = false
        edgeT = false
    }

    fun joinBot() {
        // bottom off
        cornerBR = false
        cornerBL = false
        edgeB = false
    }

    fun joinLeft() {
        // left off
        cornerTL = false
        cornerBL = false
        edgeL = false
    }

    fun joinRight() {
        // right off
        cornerTR = false
        cornerBR = false
        edgeR = false
    }

    fun startNewSection(position: Int) {
        this.position = position
        nextSpanSize = -1
        prevSpanSize = -1
        cornerTL = true
        cornerTR = true
        cornerBR = true
        cornerBL = true
        edgeL = true
        edgeT = true
        edgeR = true
        edgeB = true
    }
}
