/*
 * Makes a CustomTextView styled by default through the theme's componentButtonPrimary attribute,
 * keeping the extra padding it adds at 17sp.
 */
package com.selmetec.youla.design_resources.component.button

import android.content.Context
import android.util.AttributeSet

import com.selmetec.youla.design_resources.R
import com.selmetec.youla.design_resources.component.CustomTextView

class PrimaryButtonComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CustomTextView(
    context,
    attrs,
    R.attr.componentButtonPrimary
)
