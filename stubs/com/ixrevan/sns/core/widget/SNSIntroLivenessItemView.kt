// Stand-in for the verification SDK copy's missing intro header row with a picture (the liveness instructions); laid out as the plain intro row.
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet

open class SNSIntroLivenessItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SNSIntroItemView(context, attrs)
