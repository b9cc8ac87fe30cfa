/*
 * Animates the swap from one screen to the next. ScreenTransition runs an AnimatedContent driven
 * by a transition that follows the scope's screen. SlideTransition reuses it for stack navigation
 * and picks a spec for each change from calculateStackTransitionType, which compares the old and
 * new states held by the scope.
 */
package com.selmetec.youla.navigation.compose.animation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.with
import androidx.compose.animation.core.EaseInOutQuad
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selmetec.youla.navigation.compose.ComposeRendererScope
import com.selmetec.youla.navigation.compose.ComposeScreen
import com.selmetec.youla.navigation.compose.SaveableContent
import com.selmetec.youla.navigation.state.StackNavState

/**
 * By default the incoming screen fades in and grows from 92% scale over 220 ms after a 90 ms
 * delay. The outgoing screen fades out in 90 ms with no delay, so it is gone just as the new one
 * starts, and the whole change takes 310 ms. The default content draws each screen through
 * SaveableContent.
 */
@ExperimentalAnimationApi
@Composable
fun ComposeRendererScope<*>.ScreenTransition(
    modifier: Modifier = Modifier,
    transitionSpec:
        AnimatedContentTransitionScope<ComposeScreen>.() -> ContentTransform =
        {
            fadeIn(
                tween(
                    durationMillis = 220,
                    delayMillis = 90
                )
            ) + scaleIn(
                initialScale = 0.92f,
                animationSpec = tween(
                    durationMillis = 220,
                    delayMillis = 90
                )
            ) with fadeOut(
                animationSpec = tween(
                    durationMillis = 90,
                    delayMillis = 0
                )
            )
        },
    content: @Composable AnimatedVisibilityScope.(ComposeScreen) -> Unit = { it.SaveableContent() }
) {
    // The transition's target follows the scope's screen on each recomposition, and a change of it
    // starts the animation.
    val transition = updateTransition(screen, label = "ScreenTransition")

    // Screens are compared by screenKey, so a new screen value with the same key updates in place
    // without running transitionSpec.
    transition.AnimatedContent(
        contentKey = { it.screenKey },
        modifier = modifier,
        transitionSpec = transitionSpec,
        content = content,
    )
}

/**
 * Chooses a spec by stack direction. Every slide case runs its enter and exit together for 150 ms
 * with ease-in-out and no delay.
 */
@ExperimentalAnimationApi
@Composable
fun ComposeRendererScope<StackNavState>.SlideTransition() {
    // For Push, the new screen enters from the right, offset by a fifth of its width, while the
    // old one leaves to the left by a fifth. On a 1000 px wide screen that is a start at +200 px
    // and an end at -200 px, each with a fade.
    ScreenTransition(
        transitionSpec = {
            when (calculateStackTransitionType()) {
                // Idle falls back to the push animation
                StackTransitionType.Push, StackTransitionType.Idle ->
                    slideInHorizontally(
                        tween(
                            durationMillis = 150,
                            delayMillis = 0,
                            easing = EaseInOutQuad
                        )
                    ) { it / 5 } + fadeIn(
                        animationSpec = tween(
                            durationMillis = 150,
                            delayMillis = 0,
                            easing = EaseInOutQuad
                        )
                    ) with slideOutHorizontally(
                        animationSpec = tween(
                            durationMillis = 150,
                            delayMillis = 0,
                            easing = EaseInOutQuad
                        )
                    ) { -it / 5 } + fadeOut(
                        animationSpec = tween(
                            durationMillis = 150,
                            delayMillis = 0,
                            easing = EaseInOutQuad
                        )
                    )

                // Pop mirrors Push: the returning screen enters from -width/5 and the leaving one
                // slides right by width/5.
                StackTransitionType.Pop ->
                    slideInHorizontally(
                        tween(
                            durationMillis = 150,
                            delayMillis = 0,
                            easing = EaseInOutQuad
                        )
                    ) { -it / 5 } + fadeIn(
                        animationSpec = tween(
                            durationMillis = 150,
                            delayMillis = 0,
                            easing = EaseInOutQuad
                        )
                    ) with slideOutHorizontally(
                        animationSpec = tween(
                            durationMillis = 150,
                            delayMillis = 0,
                            easing = EaseInOutQuad
                        )
                    ) { it / 5 } + fadeOut(
                        animationSpec = tween(
                            durationMillis = 150,
                            delayMillis = 0,
                            easing = EaseInOutQuad
                        )
                    )

                // Replace uses the same fade-and-scale spec as the ScreenTransition default.
                StackTransitionType.Replace ->
                    fadeIn(
                        tween(
                            durationMillis = 220,
                            delayMillis = 90
                        )
                    ) + scaleIn(
                        initialScale = 0.92f,
                        animationSpec = tween(
                            durationMillis = 220,
                            delayMillis = 90
                        )
                    ) with fadeOut(
                        animationSpec = tween(
                            durationMillis = 90,
                            delayMillis = 0
                        )
                    )
            }
        },
    )
}
