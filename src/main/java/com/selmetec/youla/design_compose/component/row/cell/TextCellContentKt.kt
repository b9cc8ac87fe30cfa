/*
 * Supplies theme-based defaults for a text cell and forwards every argument to the composable
 * companion invoke, which keeps one remembered instance per call site. The JvmName sets the class
 * name that Java callers see.
 */
@file:JvmName("TextCellContentKt")

package com.selmetec.youla.design_compose.component.row.cell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.selmetec.youla.design_compose.theme.AppTheme

/**
 * Passing only a title gives no subtitle, the active state, 4.dp spacing between the texts and a
 * subtitle limited to two lines.
 */
@Composable
fun rememberTextCellContent(
    title: String,
    subtitle: String? = null,
    active: Boolean = true,
    titleStyle: TextStyle = AppTheme.typography.title1,
    subtitleStyle: TextStyle = AppTheme.typography.body3,
    titleColor: Color = AppTheme.colors.text.primary,
    subtitleColor: Color = AppTheme.colors.text.secondary,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(4.dp),
    subtitleMaxLines: Int = 2
): TextCellContent = TextCellContent(
    title,
    subtitle,
    active,
    titleStyle,
    subtitleStyle,
    titleColor,
    subtitleColor,
    verticalArrangement,
    subtitleMaxLines
)
