// Stand-in for the verification SDK copy's missing date-and-time input.
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet

open class SNSDateTimeInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SNSDateInputLayout(context, attrs)
