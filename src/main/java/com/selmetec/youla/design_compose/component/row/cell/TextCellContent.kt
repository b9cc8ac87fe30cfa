/*
 * Holds a cell's text as Compose snapshot state and draws it as a column with a one-line title and
 * an optional subtitle below it. The companion invoke remembers one instance per call site. On
 * every recomposition it writes each argument back into that instance, so the object stays the
 * same while its state follows the latest arguments. Because every property is snapshot state, the
 * composable invoke() reruns whenever any of them changes.
 */
package com.selmetec.youla.design_compose.component.row.cell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

import com.selmetec.youla.design_compose.component.ComposeTextComponent
import com.selmetec.youla.design_compose.utils.disableBy

/**
 * The constructor is private, so code outside the class gets instances through the composable
 * companion invoke rather than building them directly.
 */
@Stable
class TextCellContent private constructor(
    title: String,
    subtitle: String?,
    active: Boolean,
    titleStyle: TextStyle,
    subtitleStyle: TextStyle,
    titleColor: Color,
    subtitleColor: Color,
    verticalArrangement: Arrangement.Vertical,
    subtitleMaxLines: Int
) : CellContent {

    //Title
    var title: String by mutableStateOf(title)
    var titleStyle: TextStyle by mutableStateOf(titleStyle)
    var titleColor: Color by mutableStateOf(titleColor)

    //Subtitle
    var subtitle: String? by mutableStateOf(subtitle)
    var subtitleStyle: TextStyle by mutableStateOf(subtitleStyle)
    var subtitleColor: Color by mutableStateOf(subtitleColor)
    /**
     * mutableIntStateOf keeps the line count as a primitive Int state without boxing it.
     */
    var subtitleMaxLines: Int by mutableIntStateOf(subtitleMaxLines)

    var verticalArrangement: Arrangement.Vertical by mutableStateOf(verticalArrangement)
    /**
     * When this is false, it is passed negated to disableBy for both the title and subtitle
     * colors.
     */
    var active: Boolean by mutableStateOf(active)

    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = verticalArrangement,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is capped at one line however long it is, while the subtitle's limit comes
            // from subtitleMaxLines.
            ComposeTextComponent(
                title,
                titleStyle,
                titleColor.disableBy(!active),
                maxLines = 1
            )
            // A null subtitle drops the second text entirely, so the column holds only the title
            // and the spacing has nothing to separate.
            if (subtitle != null) {
                // subtitle is a delegated var, so it cannot be smart-cast after the null check;
                // the empty-string fallback only satisfies the type.
                ComposeTextComponent(
                    subtitle ?: "",
                    subtitleStyle,
                    subtitleColor.disableBy(!active),
                    maxLines = subtitleMaxLines
                )
            }
        }
    }

    companion object {

        @Composable
        operator fun invoke(
            title: String,
            subtitle: String?,
            active: Boolean,
            titleStyle: TextStyle,
            subtitleStyle: TextStyle,
            titleColor: Color,
            subtitleColor: Color,
            verticalArrangement: Arrangement.Vertical,
            subtitleMaxLines: Int
        ): TextCellContent = remember {
            // remember has no keys, so the constructor arguments only matter on the first
            // composition; later values arrive through apply below.
            TextCellContent(
                title = title,
                subtitle = subtitle,
                active = active,
                titleStyle = titleStyle,
                subtitleStyle = subtitleStyle,
                titleColor = titleColor,
                subtitleColor = subtitleColor,
                verticalArrangement = verticalArrangement,
                subtitleMaxLines = subtitleMaxLines
            )
        }.apply {
            // These writes run on every recomposition; under the default structural equality
            // policy, writing an equal value does not invalidate readers.
            this.title = title
            this.subtitle = subtitle
            this.active = active
            this.titleStyle = titleStyle
            this.subtitleStyle = subtitleStyle
            this.titleColor = titleColor
            this.subtitleColor = subtitleColor
            this.verticalArrangement = verticalArrangement
            this.subtitleMaxLines = subtitleMaxLines
        }
    }
}
