/*
 * Previews every pairing of three button sizes with eight named button styles as a scrollable list
 * on the page background. The size and style lists are crossed into one flat list of pairs. The
 * lazy column renders that list one row at a time through ButtonComponentItem, and each style's
 * label becomes the button text.
 */
package com.selmetec.youla.design_compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selmetec.youla.design_compose.theme.AppTheme

@Composable
@Preview(name = "ButtonComponent")
private fun ButtonComponentPreview() {
    // The order here sets the outer grouping of the list: all small rows come first, then medium,
    // then large.
    val sizes = listOf(
        AppTheme.button.size.small,
        AppTheme.button.size.medium,
        AppTheme.button.size.large
    )

    // Each style is paired with the label shown on its button, and that label is also part of the
    // row key.
    val stylesPreview = listOf(
        "Primary" to AppTheme.button.style.primary,
        "Secondary" to AppTheme.button.style.secondary,
        "Flat" to AppTheme.button.style.flat,
        "White" to AppTheme.button.style.white,
        "Gray" to AppTheme.button.style.gray,
        "Muted" to AppTheme.button.style.muted,
        "Buy" to AppTheme.button.style.buy,
        "Gradient" to AppTheme.button.style.gradient,
    )

    val items = mutableListOf<Pair<ButtonComponentSize, Pair<String, ButtonComponentStyle>>>()

    // The cross product is size-major, so 3 sizes times 8 styles gives 24 rows; for example, rows
    // 1 to 8 are small and row 9 is medium with Primary.
    sizes.forEach { size ->
        stylesPreview.forEach { styles ->
            items.add(size to styles)
        }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background.page)
    ) {
        // The key joins the size's string form and the style label with a space, so each row keeps
        // its identity only while those strings differ for every pair.
        items(
            items = items,
            key = { item -> "${item.first} ${item.second.first}" },
        ) { item ->
            ButtonComponentItem(item = item)
        }
    }
}

/**
 * One row of the preview: a button of the item's size and style, labelled with the style's name.
 */
@Composable
private fun ButtonComponentItem(item: Pair<ButtonComponentSize, Pair<String, ButtonComponentStyle>>) {
    ComposeButtonComponent(
        text = item.second.first,
        buttonStyle = item.second.second,
        buttonSize = item.first,
        modifier = Modifier.padding(8.dp),
        onClick = {}
    )
}
