/*
 * Holds footer button settings: padding, MEDIUM unless given, plus an optional gradient.
 */
package com.selmetec.youla.design.component

import com.selmetec.youla.design.component.gradient.Gradient

class FooterButtonModel(
    val padding: FooterButtonComponent.Padding = FooterButtonComponent.Padding.MEDIUM,
    val customGradient: Gradient? = null,
)
