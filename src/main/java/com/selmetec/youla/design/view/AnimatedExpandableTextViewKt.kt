/*
 * Constants shared by AnimatedExpandableTextView's collapse height animation.
 */
package com.selmetec.youla.design.view

/**
 * ObjectAnimator resolves this name to the text view's setHeight setter.
 */
internal const val MAX_LINE_HEIGHT_PROPERTY = "height"
/**
 * Collapse animation length in milliseconds.
 */
internal const val ANIMATION_DURATION = 300L
