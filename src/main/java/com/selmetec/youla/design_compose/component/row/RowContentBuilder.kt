/*
 * Collects the content of a row's three slots: left, middle and right. Each composable setter
 * builds a remembered CellContent and stores it in its slot, so the setters must be called during
 * composition. A caller runs the setters it needs and then reads the three fields. If two setters
 * target the same slot, only the content from the last one called is kept. reset puts all three
 * slots back to CellContent.Empty.
 */
package com.selmetec.youla.design_compose.component.row

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.selmetec.youla.design_compose.component.row.cell.CellContent
import com.selmetec.youla.design_compose.component.row.cell.rememberArrowIconCellContent
import com.selmetec.youla.design_compose.component.row.cell.rememberEditCellContent
import com.selmetec.youla.design_compose.component.row.cell.rememberIconCellContent
import com.selmetec.youla.design_compose.component.row.cell.rememberSelectCellContent
import com.selmetec.youla.design_compose.component.row.cell.rememberSwitchCellContent
import com.selmetec.youla.design_compose.component.row.cell.rememberTextCellContent
import com.selmetec.youla.design_compose.theme.AppTheme

/**
 * The slots are plain vars rather than Compose state, so assigning one does not by itself cause a
 * reader to recompose.
 */
class RowContentBuilder {

    /**
     * Every slot starts as CellContent.Empty, and a slot that no setter touches stays empty.
     */
    var left: CellContent = CellContent.Empty

    /**
     * Filled by RowMiddleText or RowMiddleSelect, whichever ran last.
     */
    var middle: CellContent = CellContent.Empty

    /**
     * Filled by RightIconArrow, RowRightSwitch or RowRightEditText, whichever ran last.
     */
    var right: CellContent = CellContent.Empty

    /**
     * This is composable because rememberTextCellContent has to run inside composition, so the
     * cell is remembered across recompositions.
     */
    @Composable
    fun RowLeftText(
        title: String,
        subtitle: String? = null,
        showEllipsis: Boolean = true,
        titleStyle: TextStyle = AppTheme.typography.title1,
        subtitleStyle: TextStyle = AppTheme.typography.body3,
        titleTextColor: Color = AppTheme.colors.text.primary,
        subtitleTextColor: Color = AppTheme.colors.text.secondary,
        verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(4.dp),
    ) {
        // The titleTextColor and subtitleTextColor arguments are passed to the builder as
        // titleColor and subtitleColor.
        left = rememberTextCellContent(
            title = title,
            subtitle = subtitle,
            titleStyle = titleStyle,
            subtitleStyle = subtitleStyle,
            titleColor = titleTextColor,
            subtitleColor = subtitleTextColor,
            verticalArrangement = verticalArrangement
        )
    }

    /**
     * Only icon and tint reach the icon cell.
     */
    @Composable
    fun RowLeftIcon(
        icon: Painter,
        showDivider: Boolean = true,
        tint: Color = AppTheme.colors.icon.primary
    ) {
        left = rememberIconCellContent(
            icon = icon,
            tint = tint
        )
    }

    @Composable
    fun RowMiddleText(
        title: String,
        subtitle: String? = null,
        showEllipsis: Boolean = true,
        titleStyle: TextStyle = AppTheme.typography.title1,
        subtitleStyle: TextStyle = AppTheme.typography.body3,
        titleTextColor: Color = AppTheme.colors.text.primary,
        subtitleTextColor: Color = AppTheme.colors.text.secondary,
        verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(4.dp)
    ) {
        // This uses the same text cell builder as the left slot, so a middle text cell takes the
        // same styles and colors as a left one.
        middle = rememberTextCellContent(
            title = title,
            subtitle = subtitle,
            titleStyle = titleStyle,
            subtitleStyle = subtitleStyle,
            titleColor = titleTextColor,
            subtitleColor = subtitleTextColor,
            verticalArrangement = verticalArrangement
        )
    }

    @Composable
    fun RowMiddleSelect(
        text: String,
        enabled: Boolean = true,
        showEllipsis: Boolean = true,
        titleStyle: TextStyle = AppTheme.typography.title1,
        titleTextColor: Color = AppTheme.colors.text.link,
    ) {
        // showEllipsis is passed on as showArrow and enabled as active. The default title color
        // comes from the theme's link text color instead of the primary one.
        middle = rememberSelectCellContent(
            text = text,
            showArrow = showEllipsis,
            active = enabled,
            style = titleStyle,
            color = titleTextColor
        )
    }

    @Composable
    fun RightIconArrow(
        showDivider: Boolean = true
    ) {
        // It takes no arguments, so every arrow cell built here is the same.
        right = rememberArrowIconCellContent()
    }

    @Composable
    fun RowRightSwitch(
        checked: Boolean,
        enabled: Boolean = true,
        onCheckedChange: (Boolean) -> Unit,
    ) {
        // The checked value and callback are passed through unchanged, so the caller owns the
        // switch state and must feed back the new value.
        right = rememberSwitchCellContent(
            checked = checked,
            enabled = enabled,
            onCheckedChange = onCheckedChange
        )
    }

    @Composable
    fun RowRightEditText(
        text: String,
        modifier: Modifier  = Modifier,
        enabled: Boolean = true,
        readonly: Boolean = false,
        maxLines: Int = Int.MAX_VALUE,
        style: TextStyle = AppTheme.editText.defaultTextStyle,
        onValueChange: (String) -> Unit = {},
        onFocusChange: (Boolean) -> Unit = {},
        visualTransformation: VisualTransformation = VisualTransformation.None,
        keyboardType: KeyboardType = KeyboardType.Unspecified,
        imeAction: ImeAction = ImeAction.Default,
    ) {
        // Readonly turns the field off even when it is enabled: enabled = true with readonly =
        // true gives enabled = false, and only enabled = true with readonly = false leaves it
        // editable.
        right = rememberEditCellContent(
            modifier = modifier,
            text = text,
            enabled = enabled && !readonly,
            style = style,
            onValueChange = onValueChange,
            onFocusChange = onFocusChange,
            transformation = visualTransformation,
            keyboardType = keyboardType,
            imeAction = imeAction,
        )
    }

    /**
     * reset is not composable, so it can clear the slots outside composition.
     */
    fun reset() {
        left = CellContent.Empty
        middle = CellContent.Empty
        right = CellContent.Empty
    }
}
