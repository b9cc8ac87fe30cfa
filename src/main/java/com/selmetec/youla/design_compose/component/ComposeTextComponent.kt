package com.selmetec.youla.design_compose.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.selmetec.youla.design_compose.theme.AppTheme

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
