/*
 * Gives one flag per side, all true by default, that tells applyToView which sides receive insets;
 * the companion presets cover common combinations.
 */
package com.selmetec.youla.base.utils

/**
 * Используется, чтобы запретить применять отступы в каком-то направлении.
 */
class InsetsSides(
  val left: Boolean = true,
  val top: Boolean = true,
  val right: Boolean = true,
  val bottom: Boolean = true,
) {
  companion object {
    val ALL = InsetsSides()

    /**
     * Sides that are not named keep the default true, so this preset keeps left and right only.
     */
    val HORIZONTAL = InsetsSides(top = false, bottom = false)

    val VERTICAL = InsetsSides(left =  false, right = false)

    val BOTTOM_ONLY = InsetsSides(left =  false, top = false, right = false)

    val TOP_ONLY = InsetsSides(left =  false, right = false, bottom = false)
  }
}
