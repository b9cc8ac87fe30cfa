/*
 * Draws a square discount badge: a filled triangle over the top-left half, with the discount text
 * rotated along its diagonal. The path and the text layout are built in drawWithCache, so they are
 * rebuilt only when the cache is invalidated, such as on a size change. onDrawBehind paints them
 * on each draw pass.
 */
package com.selmetec.youla.design_compose.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selmetec.youla.design_compose.theme.AppTheme
import com.selmetec.youla.design_compose.utils.testConfig

@Composable
fun ComposeBadgeDiscountComponent(
    discount: String,
    modifier: Modifier = Modifier,
    size: Dp = 48.dp,
    backgroundColor: Color = AppTheme.colors.ui.accent,
    textColor: Color = AppTheme.colors.text.contrast,
    style: TextStyle = AppTheme.typography.caption2,
) {
    // The measurer is remembered, so the same instance serves every recomposition and cache
    // rebuild.
    val textMeasurer = rememberTextMeasurer()
    Spacer(
        modifier = modifier
            .testConfig("badge_discount_component")
            .size(size)
            .drawWithCache {
                // Triangle in the top-left corner of the badge
                val rightTopPath = Path()
                rightTopPath.moveTo(0f, 0f)
                rightTopPath.lineTo(this.size.width, 0f)
                rightTopPath.lineTo(0f, this.size.height)
                rightTopPath.close()

                // Measuring here rather than in onDrawBehind keeps text layout out of each draw
                // pass.
                val percent = textMeasurer.measure(discount, style)

                onDrawBehind {
                    // Here size is the badge center as an Offset, and it shadows the Dp parameter.
                    val size = this.center

                    drawPath(rightTopPath, backgroundColor)
                    // At 48.dp and density 1 the center is (24, 24), so the pivot is (14, 30).
                    // Rotating by -45 degrees moves the text center to about (16.8, 18.7), inside
                    // the triangle.
                    val newPoint = size.copy(
                        y = size.y + 6.dp.toPx(),
                        x = size.x - 10.dp.toPx(),
                    )
                    // Text is drawn centered and rotated along the triangle's diagonal
                    withTransform({
                        rotate(-45f, newPoint)
                    }) {
                        drawText(
                            percent,
                            textColor,
                            topLeft = Offset(
                                x = size.x - percent.size.width / 2,
                                y = size.y - percent.size.height / 2
                            )
                        )
                    }
                }
            }
    )
}
