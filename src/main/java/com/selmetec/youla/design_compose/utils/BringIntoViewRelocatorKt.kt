@file:JvmName("BringIntoViewRelocatorKt")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package com.selmetec.youla.design_compose.utils

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.toSize
import kotlinx.coroutines.delay

@Composable
fun rememberBringIntoViewRelocator(defaultHeightOffset: Float = 0f): BringIntoViewRelocator {
    // Unkeyed, so later defaultHeightOffset values are ignored.
    return remember {
        BringIntoViewRelocatorImpl(
            defaultHeightOffset = defaultHeightOffset
        )
    }
}

/**
 * The *general* relocator (Compose's bring-into-view relocation)
 * can be insufficient in some cases.
 * Insufficiency can be moving a view to the top of the parent,
 * which should be scrolled under an IME.
 *
 *
 * This relocator enables you to customize the heightOffset, that value may be equal to the
 * part of your view, that should be scrolled under an IME
 * or any other manipulation with values to work around a platform issue.
 */
fun Modifier.relocate(relocator: BringIntoViewRelocator): Modifier = composed {
    // Any other BringIntoViewRelocator implementation throws ClassCastException here.
    relocator as BringIntoViewRelocatorImpl

    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coordinatesState = remember { mutableStateOf<LayoutCoordinates?>(null) }

    val isImeVisible = WindowInsets.isImeVisible
    val isFocusedState = remember { mutableStateOf(false) }
    val isFocused by isFocusedState

    // Read during composition so that a new offset recomposes this modifier and restarts the
    // effect below.
    val heightOffset = relocator.heightOffset

    // A key change cancels a pending run, so only the last change within 200 ms scrolls.
    LaunchedEffect(isImeVisible, isFocused, heightOffset) {
        if (isImeVisible && isFocused) {

            // Wait before requesting, then bring the element into view with the extra height offset
            delay(200)

            // Before the first layout the coordinates are null, and the whole element is brought
            // into view.
            bringIntoViewRequester.bringIntoView(
                coordinatesState.value?.getRectWithOffset(relocator.heightOffset.value),
            )
        }
    }

    onGloballyPositioned { coordinatesState.value = it }
        .bringIntoViewRequester(bringIntoViewRequester)
        .onFocusChanged { isFocusedState.value = it.isFocused }
}

/**
 * The rect starts at the local origin; a 100px-tall element with offset 48 yields height 148, and
 * a negative offset shrinks it.
 */
private fun LayoutCoordinates.getRectWithOffset(heightAdditionalOffset: Float): Rect? {
    return size
        .toSize()
        .copy(height = size.toSize().height + heightAdditionalOffset)
        .toRect()
}
