/*
 * Adds window insets to a view's padding or margins. doOnApplyWindowInsets registers a listener
 * that passes each insets dispatch together with the view's padding and margins as they were when
 * it was called. applyInsets narrows the insets to the requested types. The sides overload then
 * hands them to applyToView, which writes the sums back to the view.
 */
package com.selmetec.youla.base.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * @param type - [WindowInsetsCompat.Type.systemBars]
 * | [WindowInsetsCompat.Type.displayCutout]...
 * */
fun View.applyInsets(
        type: Int = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(),
        f: (Insets, InitialPadding, InitialMargin) -> Unit
) {
    doOnApplyWindowInsets { insets, padding, margin ->
        insets.getInsets(type).apply {
            f.invoke(this, padding, margin)
        }
    }
}

/**
 * Применяет отступы к padding или margin на выбранных сторонах вью.
 * */
fun View.applyInsets(
        type: Int = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(),
        applyTo: InsetsApplyType = InsetsApplyType.PADDING,
        sides: InsetsSides = InsetsSides.ALL
) {
    applyInsets(type) { insets, padding, margin ->
        applyToView(applyTo, sides, insets, padding, margin)
    }
}

fun View.doOnApplyWindowInsets(
        f: (
                insets: WindowInsetsCompat,
                padding: InitialPadding,
                margin: InitialMargin
        ) -> Unit
) {
    // Captured once at call time rather than on each dispatch, so every dispatch adds the insets
    // to the original values instead of to values already enlarged by earlier dispatches.
    val initialPadding = InitialPadding(
            left = paddingLeft,
            top = paddingTop,
            right = paddingRight,
            bottom = paddingBottom
    )

    // Views whose layout params carry no margins start from zero margins.
    val marginParams = layoutParams as? ViewGroup.MarginLayoutParams
    val initialMargin = InitialMargin(
            left = marginParams?.leftMargin ?: 0,
            top = marginParams?.topMargin ?: 0,
            right = marginParams?.rightMargin ?: 0,
            bottom = marginParams?.bottomMargin ?: 0
    )

    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        f(insets, initialPadding, initialMargin)
        // The insets are returned unchanged rather than consumed.
        insets
    }
}

fun View.doOnApplyWindowSystemBarsInsets(
        action: (insets: Insets) -> Unit
) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        insets.getInsets(WindowInsetsCompat.Type.systemBars()).apply {
            action.invoke(this)
        }
        // Clears the listener after the first dispatch, so the action runs only once.
        setOnApplyWindowInsetsListener(null)
        insets
    }
}

private fun View.applyToView(
        applyTo: InsetsApplyType,
        sides: InsetsSides,
        insets: Insets,
        padding: InitialPadding,
        margin: InitialMargin
) {
    when (applyTo) {
        InsetsApplyType.MARGIN -> {
            // Margin mode requires MarginLayoutParams and throws otherwise.
            val marginLayoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams
                    ?: throw IllegalArgumentException("View ${this::class.java.simpleName} must have MarginLayoutParams to apply insets to margins")
            // For example, a top inset of 24 with a captured top margin of 8 gives a topMargin of
            // 32; sides that are turned off keep whatever margin they currently have.
            if (sides.left) marginLayoutParams.leftMargin = insets.left + margin.left
            if (sides.top) marginLayoutParams.topMargin = insets.top + margin.top
            if (sides.right) marginLayoutParams.rightMargin = insets.right + margin.right
            if (sides.bottom) marginLayoutParams.bottomMargin = insets.bottom + margin.bottom
            // Reassigning layoutParams makes the view lay out again, so the changed margins take
            // effect.
            this.layoutParams = marginLayoutParams
        }
        InsetsApplyType.PADDING -> {
            // Unlike margins, sides that are turned off are reset to their captured padding.
            this.updatePadding(
                    left = padding.left + if (sides.left) insets.left else 0,
                    top = padding.top + if (sides.top) insets.top else 0,
                    right = padding.right + if (sides.right) insets.right else 0,
                    bottom = padding.bottom + if (sides.bottom) insets.bottom else 0
            )
        }
    }
}
