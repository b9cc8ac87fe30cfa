// Stand-in for the verification SDK copy's missing code entry field drawn as squares; here it is the plain code field.
package com.ixrevan.sns.core.widget.pincode

import android.content.Context
import android.util.AttributeSet

open class SNSSquarePinField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : SNSPinField(context, attrs, defStyleAttr)
