/*
 * Renders one editable confirmation row: a title and a right-aligned text field that reports edits
 * and focus loss upward, tagged with the row's key. The field shows item.value, so the caller owns
 * the text and must feed accepted edits back through the item. When focused, the field is brought
 * into view with an extra offset in pixels.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.confirmation.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.selmetec.youla.delivery.impl.internal.presentation.confirmation.model.DeliveryConfirmationItem
import com.selmetec.youla.design_compose.component.row.ComposeRowWithEditTextComponent
import com.selmetec.youla.design_compose.theme.AppTheme
import com.selmetec.youla.design_compose.utils.relocate
import com.selmetec.youla.design_compose.utils.rememberBringIntoViewRelocator

/**
 * The default offset is the footer button height plus 16.dp, which keeps the field clear of the
 * footer as well as the keyboard.
 */
@Composable
fun DeliveryConfirmationEditRow(
    item: DeliveryConfirmationItem.IslandItem.TextEditRow,
    onEditTextChange: (rowKey: String, text: String) -> Unit,
    onEditFieldFocusChange: (rowKey: String) -> Unit,
    modifier: Modifier = Modifier,
    offset: Dp = footerButtonHeight + 16.dp,
) {
    val density = LocalDensity.current
    // The offset is converted from dp to px with the current density; for example, 64.dp at
    // density 2 becomes 128f.
    val editFocusRelocatable = rememberBringIntoViewRelocator(defaultHeightOffset = with(density) { offset.toPx() })

    ComposeRowWithEditTextComponent(modifier = modifier) {
        // The title sits left of the edit field in the shared row layout.
        RowMiddleText(item.title)
        RowRightEditText(
            modifier = Modifier
                .fillMaxWidth()
                // Чтобы разместить поле ввода выше клавиатуры
                .relocate(editFocusRelocatable),
            text = item.value,
            // An erroneous value is shown in the error colour; input past maxLength is dropped.
            style = AppTheme.editText.defaultTextStyle.copy(
                textAlign = TextAlign.End
            ).let { if (item.error) it.copy(color = AppTheme.colors.text.error) else it },
            onValueChange = { text -> if (text.length <= item.maxLength) onEditTextChange(item.key, text) },
            onFocusChange = { focusChanged ->
                if (!focusChanged) {
                    // This runs only when the callback delivers false; true values are ignored, so
                    // the caller is notified once editing of this row ends.
                    onEditFieldFocusChange(item.key)
                }
            },
            visualTransformation = item.visualTransformation,
            keyboardType = item.keyboardType,
        )
    }
}
