/*
 * Draws a painter rotated by an angle that an infinite transition drives from 0 to 360 degrees
 * every second, tinting it only when a colour is given.
 */
package com.selmetec.youla.design_compose.component

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter

private const val SPIN_DURATION_MS = 1000

/**
 * The loading spinner: [painter] (one of AppTheme.spinner's icons) turning once a second;
 * [color] tints the mono icons, the gradient ones keep their own colours.
 */
@Composable
fun ComposeSpinnerComponent(
    painter: Painter,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
) {
    val transition = rememberInfiniteTransition(label = "spinner")
    // Linear easing with Restart keeps the speed constant, e.g. 250 ms in gives 90 degrees, and
    // the jump from 360 back to 0 lands on the same orientation, so no stutter shows.
    val angle = transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = SPIN_DURATION_MS, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "spinner_angle"
    )
    // Unspecified maps to no colour filter, so the painter keeps its own colours.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier.rotate(angle.value),
        colorFilter = if (color == Color.Unspecified) null else ColorFilter.tint(color)
    )
}
