// Stand-in for the verification SDK copy's missing second-level subtitle text.
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet

open class SNSSubtitle2TextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SNSTextView(context, attrs)
