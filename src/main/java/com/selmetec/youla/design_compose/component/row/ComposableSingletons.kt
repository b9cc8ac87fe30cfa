/*
 * Builds a demo screen of rows on the theme's page background, using two composable lambdas. The
 * first lambda fills a column with two rows. Each row is set up by calling setters on a remembered
 * RowContentBuilder, reading its left, middle and right slots, and placing them in a Row where the
 * middle slot takes the leftover width. The column ends with ComposeRowWithEditTextComponent,
 * which is given the second lambda. That lambda runs with a RowContentBuilder receiver and sets a
 * middle text and an end-aligned editable right text.
 */
package com.selmetec.youla.design_compose.component.row

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.design_compose.component.row.cell.CellContent
import com.selmetec.youla.design_compose.theme.AppTheme

internal object ComposableSingletons {
    object ComposeRowComponentKt {
        /**
         * Holds the whole demo column; it has no parameters, so each composition draws the same
         * fixed sample content.
         */
        val rowDemoLambda: @Composable() () -> Unit = {
            run {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background.page)
                ) {
                    // remember keeps one builder instance across recompositions, while apply
                    // re-runs the setters on every composition, so the slots are refreshed each
                    // time rather than set only once.
                    val builder = remember { RowContentBuilder() }.apply {
                        RowLeftIcon_FNF3uiM(icon = painterResource(id = R.drawable.ic_close))
                        RowMiddleText_EVJuX4I(
                            text = "some text"
                        )
                        RightIconArrow()
                    }
                    // The slots are read only after apply has finished, so they reflect the three
                    // setters called above.
                    val left: CellContent = builder.left
                    val middle: CellContent = builder.middle
                    val right: CellContent = builder.right
                    // Both rows share the theme's item spacing and the island paddings with
                    // isSwitchEndContent set to true, so they line up with each other.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(
                            space = AppTheme.island.defaultSpaceBetweenItems
                        ),
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                values = AppTheme.island.islandRowContentPaddings(
                                    isSwitchEndContent = true
                                )
                            )
                    ) {
                        left.invoke()
                        // The weight of 1f gives the middle slot whatever width remains after the
                        // left and right slots are measured, which pushes the right slot to the
                        // end edge.
                        Box(
                            contentAlignment = Alignment.TopStart,
                            modifier = Modifier.weight(1.0f)
                        ) {
                            middle.invoke()
                        }
                        right.invoke()
                    }
                    // Only the left and middle setters are called here, so the right slot read
                    // below holds whatever the builder has when no right setter is used.
                    val builder2 = remember { RowContentBuilder() }.apply {
                        RowLeftText_EVJuX4I(
                            text = "Some text"
                        )
                        // Passes breakLines = true together with a long title to show how a long
                        // select value is laid out.
                        RowMiddleSelect_yrwZFoE(
                            text = "Очень длинное длинное название",
                            breakLines = true
                        )
                    }
                    val left2: CellContent = builder2.left
                    val middle2: CellContent = builder2.middle
                    val right2: CellContent = builder2.right
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(
                            space = AppTheme.island.defaultSpaceBetweenItems
                        ),
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                values = AppTheme.island.islandRowContentPaddings(
                                    isSwitchEndContent = true
                                )
                            )
                    ) {
                        left2.invoke()
                        Box(
                            contentAlignment = Alignment.TopStart,
                            modifier = Modifier.weight(1.0f)
                        ) {
                            middle2.invoke()
                        }
                        right2.invoke()
                    }
                    // The property is read here only when the lambda runs during composition,
                    // after the object has finished initialising, so the later declaration is
                    // already set.
                    ComposeRowWithEditTextComponent(
                        content = rowWithEditTextLambda
                    )
                }
            }
        }
        /**
         * Runs with the RowContentBuilder as receiver, so the setters fill the builder that
         * ComposeRowWithEditTextComponent supplies.
         */
        val rowWithEditTextLambda: @Composable RowContentBuilder.() -> Unit = {
            run {
                RowMiddleText_EVJuX4I(
                    text = "some text"
                )
                // Copies the theme's default edit-text style and changes only the alignment to
                // End; fillMaxWidth lets the text align against the row's end edge.
                RowRightEditText_A1rYqW4(
                    text = "some text",
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = false,
                    textStyle = AppTheme.editText.defaultTextStyle.copy(
                        textAlign = TextAlign.End
                    )
                )
            }
        }
    }
}
