/*
 * Makes a CustomTextView whose default style comes from the theme's componentButtonAccent
 * attribute, so it keeps the 17sp padding rule.
 */
package com.selmetec.youla.design_resources.component.button

import android.content.Context
import android.util.AttributeSet

import com.selmetec.youla.design_resources.R
import com.selmetec.youla.design_resources.component.CustomTextView

class AccentButtonComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CustomTextView(
    context,
    attrs,
    R.attr.componentButtonAccent
)
