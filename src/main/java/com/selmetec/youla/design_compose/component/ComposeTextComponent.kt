package com.selmetec.youla.design_compose.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.selmetec.youla.design_compose.theme.AppTheme
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.ClickableText
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun ComposeTextComponent() {
    val list = AppTheme.typography.let {
        // Keyed on the typography object, so the list is rebuilt only when the theme supplies a
        // different typography.
        remember(it) {
            listOf(
                "Headline1" to it.headline1,
                "Header1" to it.header1,
                "Title1" to it.title1,
                "Title2" to it.title2,
                "Body1" to it.body1,
                "Body2" to it.body2,
                "Body3" to it.body3,
                "Body4" to it.body4,
                "Caption1" to it.caption1,
                "Caption2" to it.caption2,
                "Caption3" to it.caption3,
                "Caption4" to it.caption4,
                "Tiny1" to it.tiny1,
                "SpecificStatusLabel" to it.specificStatusLabel,
                "SpecificSmallCounter" to it.specificSmallCounter,
            )
        }
    }
    // Read once here so every row shares the primary text color.
    val color = AppTheme.colors.text.primary
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        // Names serve as item keys; LazyColumn rejects duplicate keys, so each name must stay
        // unique.
        items(
            list,
            key = { it.first }
        ) { (name, style) ->
            Text(text = name, style = style, color = color)
        }
    }
}

/**
 * Clickable text component wrapping [ClickableText] to dispatch clicks on [text] that contains
 * [AnnotatedString.Range] string annotations.
 *
 * This Composable supports Uppercase rendering
 *
 * @param text String to be styled and rendered.
 * Contains range items for clickable strings.
 * @param style Style to be applied to the entire string.
 * @param color Color override the [style] color.
 * @param modifier optional [Modifier] that will be applied for this Composable
 * @param onTextLayout callback to be called when the text layout results are calculated.
 * @param uppercase optional parameter to apply uppercase to the [text].
 * Defaults to `false`.
 * @param overflow how visual overflow is handled.
 * Defaults to [TextOverflow.Ellipsis].
 * @param softWrap controls whether the text should break at soft line breaks.
 * Defaults to `true`.
 * @param maxLines An optional maximum number of lines for the `text` layout.
 * Defaults to [Int.MAX_VALUE].
 * @param onClick callback invoked with the item of the first string annotation at the clicked offset.
 */
@Deprecated("Use ComposeTextComponent and pass an AnnotatedString that contains a LinkAnnotation")
@Composable
fun ComposeClickableTextComponent(
    text: AnnotatedString,
    style: TextStyle,
    color: Color,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    uppercase: Boolean = false,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE
) {
    // Keyed on both text and uppercase, so the uppercase copy is rebuilt only when one of them
    // changes.
    val displayText = remember(text, uppercase) { if (uppercase) text.toUpperCase() else text }
    // The color argument always replaces any color set in the given style.
    val style = remember(style, color) { style.copy(color = color) }

    // Annotations are looked up in the original text, while the click offset comes from the
    // laid-out displayText. Only the first annotation at that offset is passed on, and clicks
    // where no annotation covers the offset are ignored.
    ClickableText(
        text = displayText,
        modifier = modifier,
        style = style,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        onClick = { offset ->
            text.getStringAnnotations(offset, offset).firstOrNull()?.let { onClick(it.item) }
        }
    )
}

@Composable
fun ComposeTextComponent(
    text: String,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
    onTextLayout: ((TextLayoutResult) -> Unit)? = {},
    uppercase: Boolean = false,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
) {
    // The shadowing name means BasicText always receives the uppercased string when uppercase is
    // true.
    val text = remember(text, uppercase) { if (uppercase) text.uppercase() else text }
    val style = remember(style, color) { style.copy(color = color) }

    BasicText(
        text = text,
        modifier = modifier,
        style = style,
        onTextLayout = onTextLayout,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines
    )
}

@Composable
fun ComposeTextComponent(
    text: AnnotatedString,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
    onTextLayout: ((TextLayoutResult) -> Unit)? = {},
    uppercase: Boolean = false,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
) {
    val text = remember(text, uppercase) { if (uppercase) text.toUpperCase() else text }
    val style = remember(style, color) { style.copy(color = color) }

    // Only this overload shifts the text down by 2.dp. The offset is chained before the caller's
    // modifier.
    BasicText(
        text = text,
        modifier = Modifier.offset(y = 2.dp).then(modifier),

        style = style,
        onTextLayout = onTextLayout,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines
    )
}
