/*
 * Decides, for one item of an island run in a two-column grid, which sides it shares with
 * neighbours in the same run, and clears those sides on output. The case depends on the run's
 * size, the item's place in the run and its SpanKind. nextIsWide and prevIsWide tell whether the
 * adjacent item fills a whole row, and spanKindOf reads the kind from the item's grid layout
 * params.
 */
package com.selmetec.youla.features.feed.presentation.adapter.main_adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal fun applySpanJoins(
    range: IntRange,
    output: IslandSectionState,
    position: Int,
    spanKind: SpanKind,
) {
    // A one-item run keeps every side, whatever its kind, since the wide branch below needs a size
    // other than 1.
    val size = range.last - range.first + 1
    // Wide items span the whole row, so they only join vertically
    if (size != 1 && spanKind == SpanKind.Wide) {
        when (position) {
            range.first -> output.joinBot()
            range.last -> output.joinTop()
            else -> {
                output.joinTop()
                output.joinBot()
            }
        }
        return
    }
    // In a two-item run, a Left first item joins its partner to the right, or below when the
    // partner is wide. A Right second item always joins left.
    when (size) {
        1 -> {}
        2 -> when {
            position == range.first -> when (spanKind) {
                SpanKind.Left -> {
                    if (output.nextIsWide) {
                        output.joinBot()
                    } else {
                        output.joinRight()
                    }
                }
                SpanKind.Right -> {
                    if (output.nextIsWide) {
                        output.joinBot()
                    }
                }
                else -> {} // nothing
            }
            else -> when (spanKind) {
                SpanKind.Left -> {
                    if (output.prevIsWide) {
                        output.joinTop()
                    }
                }
                SpanKind.Right -> {
                    output.joinLeft()
                }
                else -> {} // nothing
            }
        }
        else -> when {
            // Worked example, run 10..13 with Left, Right, Left, Right: 10 keeps only its top-left
            // corner, 11 its top-right, 12 its bottom-left and 13 its bottom-right, so the 2x2
            // block reads as one island. Branches are tried in order, so in a three-item run the
            // middle item takes the first + 1 branch, and last - 1 is reached only from four items
            // up.
            position == range.first -> when (spanKind) {
                SpanKind.Left -> {
                    output.joinBot()
                    if (!output.nextIsWide) {
                        output.joinRight()
                    }
                }
                SpanKind.Right -> {
                    output.joinBot()
                }
                else -> {} // nothing
            }
            position == range.first + 1 -> when (spanKind) {
                SpanKind.Left -> {
                    val prevIsWide = output.prevIsWide
                    if (prevIsWide) {
                        output.joinTop()
                    }
                    val nextIsWide = output.nextIsWide
                    if (!nextIsWide) {
                        output.joinRight()
                    }
                    // size > 3 means another row follows inside the run, so the bottom joins even
                    // when the next item is half-width.
                    if (nextIsWide || size > 3) {
                        output.joinBot()
                    }
                }
                SpanKind.Right -> {
                    if (!output.prevIsWide) {
                        output.joinLeft()
                        if (output.nextIsWide || size > 3) {
                            output.joinBot()
                        }
                    }
                }
                else -> {} // nothing
            }
            position == range.last -> when (spanKind) {
                SpanKind.Left -> {
                    output.joinTop()
                }
                SpanKind.Right -> {
                    output.joinTop()
                    if (!output.prevIsWide) {
                        output.joinLeft()
                    }
                }
                else -> {} // nothing
            }
            position == range.last - 1 -> when (spanKind) {
                SpanKind.Left -> {
                    if (output.prevIsWide || size > 3) {
                        output.joinTop()
                    }
                    if (output.nextIsWide) {
                        output.joinBot()
                    } else {
                        output.joinRight()
                    }
                }
                SpanKind.Right -> {
                    output.joinLeft()
                    output.joinTop()
                    if (output.nextIsWide) {
                        output.joinBot()
                    }
                }
                else -> {} // nothing
            }
            else -> {
                // Items strictly inside the run join above and below. A Left one also joins right
                // unless the next item is wide.
                output.joinTop()
                output.joinBot()
                when (spanKind) {
                    SpanKind.Left -> {
                        if (!output.nextIsWide) {
                            output.joinRight()
                        }
                    }
                    SpanKind.Right -> {
                        output.joinLeft()
                    }
                    else -> {} // nothing
                }
            }
        }
    }
}

internal fun RecyclerView.ViewHolder.spanKindOf(): SpanKind {
    // The item view must be laid out by a GridLayoutManager, or the cast throws. Span size 2 is
    // read as a full row, and any span index other than 0 as the right column.
    val lp = itemView.layoutParams as GridLayoutManager.LayoutParams
    return when {
        lp.spanSize == 2 -> SpanKind.Wide
        lp.spanIndex == 0 -> SpanKind.Left
        else -> SpanKind.Right
    }
}
