/*
 * Holds two Int values for card wrapper and big-border animation, both defaulting to 0.
 */
package com.selmetec.youla.models.domain

class PreviewCardAnimation(
    val cardWrapperAnimationRes: Int = 0,
    val cardBigBorderAnimationRes: Int = 0
)
