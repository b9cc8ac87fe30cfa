/*
 * Default button size and style for the footer's button and its XML fallbacks.
 */
package com.selmetec.youla.design.component

internal val defaultButtonSize = ButtonComponent.ButtonSize.LARGE
internal val defaultButtonStyle = ButtonComponent.ButtonStyle.PRIMARY
