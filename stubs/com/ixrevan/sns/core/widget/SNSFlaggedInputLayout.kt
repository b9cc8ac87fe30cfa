// Stand-in for the verification SDK copy's missing text input with a country flag (country and phone fields).
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.google.android.material.textfield.TextInputLayout

open class SNSFlaggedInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextInputLayout(context, attrs) {

    /** Shows the flag of the chosen country above the input. */
    val flagView: ImageView = ImageView(context).also { addView(it, 0) }
}
