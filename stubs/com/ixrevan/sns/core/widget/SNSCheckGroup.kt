// Stand-in for the verification SDK copy's missing group of check boxes (yes/no questions).
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class SNSCheckGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
