// Stand-in for the verification SDK copy's missing first-level heading text.
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet

open class SNSH1TextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SNSTextView(context, attrs)
