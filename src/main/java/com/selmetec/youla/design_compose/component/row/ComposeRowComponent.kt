package com.selmetec.youla.design_compose.component.row

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.selmetec.youla.design_compose.component.row.cell.CellContent
import com.selmetec.youla.design_compose.theme.AppTheme

/**
 * Composed row component.
 * The layout is used to compose three different elements in a row: left, middle, right.
 *
 * @param modifier modifier for the row
 * @param values paddings for the content
 * @param spacing content spacing between elements
 * @param vertical vertical alignment for elements
 * @param content build content block. Call one of left, middle, right to build content.
 */
@Composable
inline fun ComposeRowComponent(
    modifier: Modifier = Modifier,
    values: PaddingValues = AppTheme.island.islandRowContentPaddings(),
    spacing: Dp = AppTheme.island.defaultSpaceBetweenItems,
    vertical: Alignment.Vertical = Alignment.CenterVertically,
    content: @Composable RowContentBuilder.() -> Unit,
) {
    // A fresh builder is created and content() runs again on every composition, so
    // the slots read below come from the latest pass.
    val rowBuilder = RowContentBuilder().apply { content() }

    // Padding comes after fillMaxWidth, so it insets the content inside the full width instead of
    // adding to it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(values),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = vertical
    ) {
        // Gaps from spacedBy only appear between emitted children. With spacing 8 dp and all three
        // slots filled there are two gaps (16 dp); an empty left leaves one.
        rowBuilder.left.invoke()
        // Weight 1f gives the middle box whatever width left and right leave after measuring at
        // their own size. The box is always emitted, so right stays at the end edge even with an
        // empty middle.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
            content = { rowBuilder.middle.invoke() }
        )
        rowBuilder.right.invoke()
    }
}

/**
 * Slot-lambda form. Only middle is required, and left and right default to empty.
 */
@Composable
inline fun ComposeRowComponent(
    modifier: Modifier = Modifier,
    values: PaddingValues = AppTheme.island.islandRowContentPaddings(),
    spacing: Dp = AppTheme.island.defaultSpaceBetweenItems,
    vertical: Alignment.Vertical = Alignment.CenterVertically,
    noinline left: @Composable RowScope.() -> Unit = {},
    middle: @Composable BoxScope.() -> Unit,
    noinline right: @Composable RowScope.() -> Unit = {},
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(values),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = vertical
    ) {
        left()
        // Same weighting as above: middle fills the remaining width and starts at the top start.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
            content = middle
        )
        right()
    }
}

/**
 * Composed row component.
 * The layout is used to compose three different elements in a row: left, middle, right.
 *
 * @param middle main content composable
 * @param modifier modifier for the row
 * @param values paddings for the content
 * @param spacing content spacing between elements
 * @param vertical vertical alignment for elements
 * @param left left content composable
 * @param right right content composable
 */
@Composable
inline fun ComposeRowComponent(
    middle: CellContent,
    modifier: Modifier = Modifier,
    values: PaddingValues = AppTheme.island.islandRowContentPaddings(),
    spacing: Dp = AppTheme.island.defaultSpaceBetweenItems,
    vertical: Alignment.Vertical = Alignment.CenterVertically,
    left: CellContent = CellContent.Empty,
    right: CellContent = CellContent.Empty,
) = ComposeRowComponent(
    modifier = modifier,
    values = values,
    spacing = spacing,
    vertical = vertical,
    left = { left.invoke() },
    middle = { middle.invoke() },
    right = { right.invoke() },
)

/**
 * Composed row with edit text component.
 * The layout is used to compose three different elements in a row: container(left, middle), clear.
 *
 * @param modifier modifier for the row
 * @param values paddings for the content
 * @param content content of the row. Call [RowContentBuilder.left], [RowContentBuilder.middle] for construct container, [RowContentBuilder.right] for clear content
 */
@Composable
fun ComposeRowWithEditTextComponent(
    modifier: Modifier = Modifier,
    values: PaddingValues = AppTheme.island.islandRowContentPaddings(),
    content: @Composable RowContentBuilder.() -> Unit
) {
    val rowBuilder = RowContentBuilder().apply { content() }
    // One value serves both the inner gap and the spacer before right.
    val space = AppTheme.island.defaultSpaceBetweenItems
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(values),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left and middle are grouped so that SpaceBetween in the outer row pushes right to the
        // far end.
        Row(
            horizontalArrangement = Arrangement.spacedBy(space),
            verticalAlignment = Alignment.CenterVertically
        ) {
            rowBuilder.left.invoke()
            rowBuilder.middle.invoke()
        }
        // Keeps at least the item spacing between the group and right when the group is wide
        // enough to close the SpaceBetween gap.
        Spacer(Modifier.width(space))
        rowBuilder.right.invoke()
    }
}

/**
 * Composed row with edit text component.
 * The layout is used to compose three different elements in a row: container(left, middle), clear.
 *
 * @param modifier modifier for the row
 * @param values paddings for the content
 * @param spacing content spacing between elements
 * @param vertical vertical alignment for elements
 * @param left content of the row
 * @param middle edit text content
 * @param right clear button
 */
@Composable
inline fun ComposeRowWithEditTextComponent(
    modifier: Modifier = Modifier,
    values: PaddingValues = AppTheme.island.islandRowContentPaddings(),
    spacing: Dp = AppTheme.island.defaultSpaceBetweenItems,
    vertical: Alignment.Vertical = Alignment.CenterVertically,
    noinline left: @Composable RowScope.() -> Unit = {},
    middle: @Composable RowScope.() -> Unit,
    right: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(values),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = vertical
    ) {
        // Grouping left and middle lets SpaceBetween pin right to the end edge.
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = vertical
        ) {
            left()
            middle()
        }
        // Keeps a spacing-wide gap before right when the group grows toward it.
        Spacer(Modifier.width(spacing))
        right()
    }
}
