// Stand-in for the verification SDK copy's missing date input.
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import java.text.DateFormat

open class SNSDateInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextInputLayout(context, attrs) {

    /** The format the field's dates are shown in. */
    private var dateFormatter: DateFormat = DateFormat.getDateInstance()

    fun setDateFormatter(formatter: DateFormat) {
        dateFormatter = formatter
    }
}
